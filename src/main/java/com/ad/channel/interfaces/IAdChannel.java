package com.ad.channel.interfaces;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Description:<br>
 * things：第三方广告渠道的接口，Core 通过它调用加载的渠道，IAdOfThirdPartner 实现<br>
 * <br><br>
 */
public interface IAdChannel {

    void setExtraData(Map<String, String> data);

    String getExtraDataValue(String key);

    void init(Context context, String appId, String appKey, String channelId, boolean isDebug);

    void initOfApp(Context context, String appId, String appKey, String channelId, boolean isDebug);

    void onRegister(String userId, int isNew);

    void onLogin(String userId, int isNew);

    void onPay(float amount);

    void onOrderSubmit(float amount);

    void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev);

    void onStartApp(String appName);

    void onCreate(Context context);

    void onRestart(Context context);

    void onStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void commonApi1(Object... params);

    void commonApi2(Object... params);

    String getAdChannelType();

    String getAdChannelVersion();

    String getAdChannelCode();

    Map<String, String> getTTConfig(Context context);

    Map<String, String> getTTConfig(Context context, Map<String, String> map);
}
