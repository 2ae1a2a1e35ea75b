/*
 * An Application subclass that reads ad credentials and a log switch from manifest meta-data when
 * the process starts. When both credentials are non-empty, it initialises the ad platform once
 * with them. The results stay in static fields for the rest of the app to read.
 */
package cn.mibetia.supersdk.channel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.ad.channel.open.AdPlatform;
import com.ad.channel.open.StringUtil;

public class OwnApplication extends Application {

    public static String TAG = OwnApplication.class.getSimpleName();
    public static boolean isAdInited = false;
    public static boolean isOpenAdLog = false;

    public static String adAppid = "";
    public static String adAppkey = "";

    @Override
    public void onCreate() {
        Log.i(TAG, "OwnApplication onCreate--- ");
        super.onCreate();
        adAppid = ManifestInfo.getMetaValue(this, "AD_APPID");
        adAppkey = ManifestInfo.getMetaValue(this, "AD_APPKEY");
        // 是否开启调试
        String isOpen = ManifestInfo.getMetaValue(this, "OPEN_AD_LOG");
        // Only the exact, case-sensitive value true turns ad logging on.
        if (!StringUtil.isEmpty(isOpen) && isOpen.equals("true")) {
            Log.i(TAG, "open log");
            isOpenAdLog = true;
        }
        // init ad
        if (!StringUtil.isEmpty(adAppid) && !StringUtil.isEmpty(adAppkey)) {
            Log.i(TAG, "start AD init");
            // This is set before the init call, so it records that init was attempted, not that it
            // succeeded.
            isAdInited = true;
            AdPlatform.getInstance().initOfApp(OwnApplication.this, adAppid, adAppkey, "ewan", isOpenAdLog);
        }
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }
}
