package com.ad.channel.interfaces;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Description:<br>
 * things：广告平台对游戏（CP）提供的接口，AdPlatform 与 Core 实现<br>
 * <br><br>
 */
public interface IAdCp {

    void init(Context context, String appId, String appKey, String channelId, boolean isDebug);

    void initOfApp(Context context, String appId, String appKey, String channelId, boolean isDebug);

    void onRegister(String userId, int isNew);

    void onLogin(String userId, int isNew);

    void onPay(float amount);

    void setExtraData(Map<String, String> map);

    String getExtraDataValue(String key);

    void onOrderSubmit(float amount);

    void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev);

    void onStartApp(String appName);

    void onCreate(Context context);

    void onStart(Context context);

    void onRestart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void commonApi1(Object... params);

    void commonApi2(Object... params);

    String getAdType();

    String getAdVersion();

    String getAdCode();

    Map<String, String> getTTConfig(Context context);
}
