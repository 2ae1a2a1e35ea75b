package com.ad.channel.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ad.channel.open.IAdOfThirdPartner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad network's channel, which Core loads by this name. The ad service itself is
 * not rebuilt: each call that reaches it is logged with its arguments under one tag, so a run shows
 * what reached the ad network. Extra data and the channel's type, version and code come from
 * IAdOfThirdPartner.
 */
public class SuperThirdAdSdk extends IAdOfThirdPartner {

    public static final String TAG = "SuperThirdAdSdk";

    private String channelId = "";

    public SuperThirdAdSdk() {
    }

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.deepToString(args));
    }

    @Override
    public void init(Context context, String appId, String appKey, String channelId, boolean isDebug) {
        this.channelId = channelId;
        log("init", context, appId, appKey, channelId, isDebug);
    }

    @Override
    public void initOfApp(Context context, String appId, String appKey, String channelId, boolean isDebug) {
        this.channelId = channelId;
        log("initOfApp", context, appId, appKey, channelId, isDebug);
    }

    @Override
    public void onRegister(String userId, int isNew) {
        log("onRegister", userId, isNew);
    }

    @Override
    public void onLogin(String userId, int isNew) {
        log("onLogin", userId, isNew);
    }

    @Override
    public void onPay(float amount) {
        log("onPay", amount, getExtraDataValue("openId"), getExtraDataValue("orderNum"));
    }

    @Override
    public void onOrderSubmit(float amount) {
        log("onOrderSubmit", amount);
    }

    @Override
    public void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev) {
        log("onGameRoleInfo", serverId, serverName, roleId, roleName, roleLev, vipLev);
    }

    @Override
    public void onStartApp(String appName) {
        log("onStartApp", appName);
    }

    @Override
    public void onCreate(Context context) {
        log("onCreate", context);
    }

    @Override
    public void onRestart(Context context) {
        log("onRestart", context);
    }

    @Override
    public void onStart(Context context) {
        log("onStart", context);
    }

    @Override
    public void onResume(Context context) {
        log("onResume", context);
    }

    @Override
    public void onPause(Context context) {
        log("onPause", context);
    }

    @Override
    public void onStop(Context context) {
        log("onStop", context);
    }

    @Override
    public void onDestroy(Context context) {
        log("onDestroy", context);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        log("onNewIntent", context, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode, resultCode, data);
    }

    @Override
    public void commonApi1(Object... params) {
        log("commonApi1", params);
    }

    @Override
    public void commonApi2(Object... params) {
        log("commonApi2", params);
    }

    @Override
    public Map<String, String> getTTConfig(Context context) {
        Map<String, String> config = new HashMap<>();
        config.put("ttChannelNumber", channelId);
        config.put("ttChannelVersion", getAdChannelVersion());
        return config;
    }
}
