/*
 * Routes every IAdCp call to one IAdChannel, which is created by reflection from a fixed class
 * name the first time it is needed. getAdChannel is the single point where the channel is
 * resolved. It caches the channel once loading succeeds; until then it returns mNoChannel, an
 * IAdOfThirdPartner subclass whose callbacks do nothing and whose getters return fixed defaults. A
 * failed load is retried on the next call. Calls made while the fallback is active are not
 * replayed to a channel that is loaded later.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.Intent;

import com.ad.channel.interfaces.IAdChannel;
import com.ad.channel.interfaces.IAdCp;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:<br>
 * things：中转广告平台和第三方联运的SDK，通过反射加载具体的渠道实现。<br>
 * <br><br>
 */
public class Core implements IAdCp {

    private static Core mInstance;
    /**
     * Stays null until reflection succeeds, and is never reset after that.
     */
    private IAdChannel mAdChannel;
    /**
     * Stands in while no channel can be loaded: every call does nothing and the config is empty.
     */
    private final IAdChannel mNoChannel = new IAdOfThirdPartner() {
        @Override
        public Map<String, String> getTTConfig(Context context) {
            // A new map is built on each call, so changes a caller makes to it never show up in
            // later results.
            return new HashMap<>();
        }
    };

    /**
     * Same double-checked pattern as AdPlatform.getInstance. Only the first null check runs
     * outside the lock.
     */
    public static Core getInstance() {
        if (mInstance == null) {
            synchronized (Core.class) {
                if (mInstance == null) {
                    mInstance = new Core();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized on the Core instance, so concurrent first calls cannot each load a separate
     * channel.
     */
    public synchronized IAdChannel getAdChannel() {
        if (mAdChannel == null) {
            try {
                // The named class must be present at run time. Class.newInstance also needs an
                // accessible no-argument constructor, or one of the caught exceptions is thrown.
                Class<?> clazz = Class.forName("com.ad.channel.core.SuperThirdAdSdk");
                // The loaded object is cast to IAdChannel, and only after the cast is it stored.
                mAdChannel = (IAdChannel) clazz.newInstance();
            } catch (IllegalAccessException e) {
                // On any of these failures the stack trace is printed, mAdChannel stays null and
                // mNoChannel is returned; the next call tries to load again.
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Callers never receive null: either the loaded channel or the no-op fallback is returned.
        return mAdChannel != null ? mAdChannel : mNoChannel;
    }

    @Override
    public String getAdType() {
        return  getAdChannel().getAdChannelType();
    }

    @Override
    public String getAdVersion() {
        return getAdChannel().getAdChannelVersion();
    }

    @Override
    public String getAdCode() {
        return getAdChannel().getAdChannelCode();
    }

    @Override
    public Map<String, String> getTTConfig(Context context) {
        // With the fallback channel, this returns an empty map, not the null that the base class
        // returns.
        return getAdChannel().getTTConfig(context);
    }

    @Override
    public void init(Context context, final String appId, final String appKey, final String channelId, final boolean isDebug) {
        // Every forwarding method re-enters the synchronized getAdChannel, so each call takes the
        // lock once.
        getAdChannel().init(context, appId, appKey, channelId, isDebug);
    }

    @Override
    public void initOfApp(Context context, final String appId, final String appKey, final String channelId, final boolean isDebug) {
        getAdChannel().initOfApp(context, appId, appKey, channelId, isDebug);
    }

    @Override
    public void onRegister(final String userId, int isNew) {
        getAdChannel().onRegister(userId, isNew);
    }


    @Override
    public void onLogin(final String userId, int isNew) {
        getAdChannel().onLogin(userId, isNew);
    }


    @Override
    public void onPay(float amount) {
        getAdChannel().onPay(amount);
    }


    @Override
    public void setExtraData(Map<String, String> map) {
        getAdChannel().setExtraData(map);
    }


    @Override
    public String getExtraDataValue(String key) {
        return  getAdChannel().getExtraDataValue(key);
    }

    @Override
    public void onOrderSubmit(float amount) {
        getAdChannel().onOrderSubmit(amount);
    }

    @Override
    public void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev) {
        getAdChannel().onGameRoleInfo(serverId, serverName, roleId, roleName, roleLev, vipLev);
    }

    @Override
    public void onStartApp(String appName) {
        getAdChannel().onStartApp(appName);
    }

    @Override
    public void onCreate(final Context context) {
        getAdChannel().onCreate(context);
    }

    @Override
    public void onStart(final Context context) {
        getAdChannel().onStart(context);
    }

    @Override
    public void onRestart(final Context context) {
        getAdChannel().onRestart(context);
    }

    @Override
    public void onResume(final Context context) {
        getAdChannel().onResume(context);
    }

    @Override
    public void onPause(final Context context) {
        getAdChannel().onPause(context);
    }

    @Override
    public void onStop(final Context context) {
        getAdChannel().onStop(context);
    }

    @Override
    public void onDestroy(final Context context) {
        getAdChannel().onDestroy(context);
    }

    @Override
    public void onNewIntent(final Context context, final Intent intent) {
        getAdChannel().onNewIntent(context, intent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        getAdChannel().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void commonApi1(Object... params) {
        getAdChannel().commonApi1(params);
    }

    @Override
    public void commonApi2(Object... params) {
        getAdChannel().commonApi2(params);
    }
}
