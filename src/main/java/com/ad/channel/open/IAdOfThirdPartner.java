/*
 * Base IAdChannel implementation. It gives every lifecycle, account and payment callback an empty
 * body and keeps a per-instance map of extra string data. It also reports fixed type, version and
 * code values. Subclasses override only the callbacks they handle, and Core uses an anonymous
 * subclass of it as the fallback channel. The map is not synchronized.
 */
package com.ad.channel.open;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ad.channel.interfaces.IAdChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:<br>
 * things：第三方联运，接入方式和对外的接口的抽象管理类<br>
 * <br><br>
 */
public abstract class IAdOfThirdPartner implements IAdChannel {

    /**
     * 额外参数容器
     */
    private final Map<String, String> extraData;

    public IAdOfThirdPartner() {

        // Created once per instance and never replaced; only its contents change.
        extraData = new HashMap<>();
    }

    @Override
    public void setExtraData(Map<String, String> data) {
        // The map is cleared before copying, so each call replaces the previous data instead of
        // merging into it.
        extraData.clear();
        // A null argument leaves the map empty.
        if (data != null) {
            extraData.putAll(data);
        }
    }


    @Override
    public String getExtraDataValue(String key) {
        // A null or empty key returns "" without looking in the map.
        if (TextUtils.isEmpty(key)) {

            return "";
        }
        String data = extraData.get(key);

        // The method never returns null; a missing key gives "".
        return data != null ? data : "";
    }

    @Override
    public void init(Context context, String appId, String appKey, String channelId, boolean isDebug) {

    }

    @Override
    public void initOfApp(Context context, String appId, String appKey, String channelId, boolean isDebug) {

    }

    @Override
    public void onRegister(String userId, int isNew) {

    }

    @Override
    public void onLogin(String userId, int isNew) {

    }

    @Override
    public void onPay(float amount) {

    }

    @Override
    public void onOrderSubmit(float amount) {

    }

    @Override
    public void onGameRoleInfo(int serverId, String serverName, String roleId, String roleName, String roleLev, int vipLev) {

    }

    @Override
    public void onStartApp(String appName) {

    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onRestart(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onDestroy(Context context) {

    }

    @Override
    public void onNewIntent(Context context, Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void commonApi1(Object... params) {

    }


    @Override
    public void commonApi2(Object... params) {

    }

    @Override
    public String getAdChannelType() {
        // Default type that is reported unless a subclass overrides it.
        return "0";
    }

    /**
     * @return 广告版本
     */
    @Override
    public String getAdChannelVersion() {
        return "1.0.4";
    }


    /**
     * @return 广告代码接入编号
     */
    @Override
    public String getAdChannelCode() {
        return "104";
    }
    @Override
    public Map<String, String> getTTConfig(Context context) {
        // Returns null by default, so callers must check for null unless the subclass overrides
        // this. Core's fallback overrides it to return an empty map.
        return null;
    }

    @Override
    public Map<String, String> getTTConfig(Context context, Map<String, String> map) {
        // The overload that also takes a map returns null as well and ignores the given map.
        return null;
    }

}
