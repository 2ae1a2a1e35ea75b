/*
 * Public entry point of the ad platform. Each IAdCp call is logged at info level under TAG and
 * then passed unchanged to the Core singleton, and any result Core returns is handed back
 * directly. No state is kept here except the lazily created singleton. This class enforces no call
 * order; it behaves exactly as the channel that Core resolves for each call.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ad.channel.interfaces.IAdCp;

import java.util.Map;

/**
 * Description:<br>
 * things：广告平台对外的API，所有调用转交给 Core<br>
 * <br><br>
 */
public class AdPlatform implements IAdCp {

    /**
     * Log tag shared by every forwarding method below, so all calls appear under one filter.
     */
    private static final String TAG = "AdPlatform";

    /**
     * Holds the single instance; only getInstance assigns it, and only once.
     */
    private static AdPlatform adPlatform;



    /**
     * Private so that instances can only come from getInstance.
     */
    private AdPlatform() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static AdPlatform getInstance() {
        if (adPlatform == null) {
            synchronized (AdPlatform.class) {
                if (adPlatform == null) {
                    adPlatform = new AdPlatform();
                }
            }
        }
        return adPlatform;
    }

    @Override
    public void init(final Context context, final String appId, final String appKey, final String channelId, final boolean isDebug) {
        Log.i(TAG,"==init==");
        // Core resolves its channel on every call. If the channel class cannot be loaded, this
        // init reaches the do-nothing fallback and is not replayed when a later call does load the
        // channel.
        Core.getInstance().init(context, appId, appKey, channelId, isDebug);
    }


    @Override
    public void initOfApp(Context context, String appId, final String appKey, final String channelId, final boolean isDebug) {
        Log.i(TAG,"==initOfApp==");
        // Forwarded the same way as init, and subject to the same fallback.
        Core.getInstance().initOfApp(context, appId, appKey, channelId, isDebug);
    }

    @Override
    public void onRegister(String userId, int isNew) {
        Log.i(TAG,"==onRegister==");
        // The isNew flag is passed through as an int without any check of its value.
        Core.getInstance().onRegister(userId, isNew);
    }


    @Override
    public void onLogin(String userId, int isNew) {
        Log.i(TAG,"==onLogin==");
        Core.getInstance().onLogin(userId, isNew);
    }

    @Override
    public void onPay(float amount) {
        Log.i(TAG,"==onPay==");
        // The amount is passed as a float, unchanged.
        Core.getInstance().onPay(amount);
    }


    @Override
    public void setExtraData(final Map<String, String> map) {
        Log.i(TAG,"==setExtraData==");
        // Under IAdOfThirdPartner's handling, this replaces the whole stored map rather than
        // merging into it, and passing null clears it.
        Core.getInstance().setExtraData(map);
    }


    @Override
    public String getExtraDataValue(final String key) {
        Log.i(TAG,"==getExtraDataValue==");
        // Under IAdOfThirdPartner's handling, an empty key or a key with no entry yields "" rather
        // than null.
        return Core.getInstance().getExtraDataValue(key);
    }


    @Override
    public void onOrderSubmit(float amount) {
        Log.i(TAG,"==onOrderSubmit==");
        Core.getInstance().onOrderSubmit(amount);
    }

    @Override
    public void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev) {
        Log.i(TAG,"==onGameRoleInfo==");
        Core.getInstance().onGameRoleInfo(serverId, serverName, roleId, roleName, roleLev, vipLev);
    }

    @Override
    public void onStartApp(final String appName) {
        Log.i(TAG,"==onStartApp==");
        Core.getInstance().onStartApp(appName);
    }

    @Override
    public void onCreate(final Context context) {
        Log.i(TAG,"==onCreate==");
        Core.getInstance().onCreate(context);
    }

    @Override
    public void onStart(final Context context) {
        Log.i(TAG,"==onStart==");
        Core.getInstance().onStart(context);
    }

    @Override
    public void onRestart(final Context context) {
        Log.i(TAG,"==onRestart==");
        Core.getInstance().onRestart(context);
    }

    @Override
    public void onResume(final Context context) {
        Log.i(TAG,"==onResume==");
        Core.getInstance().onResume(context);
    }

    @Override
    public void onPause(final Context context) {
        Log.i(TAG,"==onPause==");
        Core.getInstance().onPause(context);
    }

    @Override
    public void onStop(final Context context) {
        Log.i(TAG,"==onStop==");
        Core.getInstance().onStop(context);
    }

    @Override
    public void onDestroy(final Context context) {
        Log.i(TAG,"==onDestroy==");
        Core.getInstance().onDestroy(context);
    }

    @Override
    public void onNewIntent(final Context context, final Intent intent) {
        Log.i(TAG,"==onNewIntent==");
        Core.getInstance().onNewIntent(context,intent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.i(TAG,"==onActivityResult==");
        Core.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void commonApi1(Object... params) {
        Log.i(TAG,"==commonApi1==");
        // The varargs array is passed on as is, so the channel receives the caller's array rather
        // than a copy.
        Core.getInstance().commonApi1(params);
    }

    @Override
    public void commonApi2(Object... params) {
        Log.i(TAG,"==commonApi2==");
        Core.getInstance().commonApi2(params);
    }

    @Override
    public String getAdType() {
        Log.i(TAG,"==getAdType==");
        // While only the fallback channel is available, this returns "0".
        return Core.getInstance().getAdType();
    }

    @Override
    public String getAdVersion() {
        Log.i(TAG,"==getAdVersion==");
        // While only the fallback channel is available, this returns "1.0.4".
        return  Core.getInstance().getAdVersion();
    }

    @Override
    public String getAdCode() {
        Log.i(TAG,"==getAdCode==");
        // While only the fallback channel is available, this returns "104".
        return  Core.getInstance().getAdCode();
    }

    @Override
    public Map<String, String> getTTConfig(Context context) {
        // The log line fetches the config once for each of the two logged keys, and the return
        // statement fetches it again. Each call therefore asks the channel for its config three
        // times. With the fallback channel, both logged values print as null because its map is
        // empty.
        Log.i(TAG,"ad getTTConfig ttChannelNumber ="+ Core.getInstance().getTTConfig(context).get("ttChannelNumber") +";" + "ttChannelVersion = " + Core.getInstance().getTTConfig(context).get("ttChannelVersion"));
        return Core.getInstance().getTTConfig(context);
    }
}
