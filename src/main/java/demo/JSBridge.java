/*
 * Connects the game's JavaScript side to a native login, payment and reporting SDK, and answers
 * device queries such as notch size and clipboard writes. Each public static method takes a string
 * or number from JS, calls the SDK or Android APIs, and sends results back through
 * ExportJavaFunction.CallBackToJS, naming a JS callback and passing a payload. SDK objects are
 * often turned into JSON by the reflective toJsonByGetters. Shared static state ties the calls
 * together: mMainActivity must be set before any of them runs, and a successful init sets hasInit
 * and _InitData, which gate repeated init calls and pause/resume forwarding. Work that touches
 * views or the clipboard is posted to the main-thread handler.
 */
package demo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import cn.mibetia.supersdk.openapi.ErrorInfo;
import cn.mibetia.supersdk.openapi.ExitCallback;
import cn.mibetia.supersdk.openapi.GameInfo;
import cn.mibetia.supersdk.openapi.InitCallback;
import cn.mibetia.supersdk.openapi.InitConfig;
import cn.mibetia.supersdk.openapi.InitData;
import cn.mibetia.supersdk.openapi.LoginCallbackV2;
import cn.mibetia.supersdk.openapi.OrderInfo;
import cn.mibetia.supersdk.openapi.PaymentCallbackV2;
import cn.mibetia.supersdk.openapi.RoleInfo;
import cn.mibetia.supersdk.openapi.SDKManager;
import cn.mibetia.supersdk.openapi.UserData;

import java.lang.reflect.Method;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    /**
     * Used as the tag for every android.util.Log call in this class.
     */
    public static final String TAG = "MainActivity";


    private static final Log log = LogFactory.getLog(JSBridge.class);


    /**
     * Bound to the main looper, so methods that post here can be called from any thread; the
     * posted work runs later, after the method has returned.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Passed to every SDK call and dereferenced by the UI helpers, so it has to be assigned before
     * any bridge method runs.
     */
    public static MainActivity mMainActivity = null;
    // Record the initialization
    public static Boolean hasInit = false;


    // Initialization
    public static void doSDKInit(String str) {
        // A repeat call after a successful init skips the SDK and replays the cached data to
        // initSuccessCall, so JS may call init more than once.
        if (_InitData != null) {
            android.util.Log.d(TAG, "已经初始化了，直接返回初始化");
            ExportJavaFunction.CallBackToJS(JSBridge.class, "initSuccessCall", _InitData.toString());
            hasInit = true;
            return;
        }

        try {
            JSONObject sdkInitJson = new JSONObject(str);
            // Set SDK initialization parameters
            InitConfig initConfig = new InitConfig();
            // getString throws JSONException when a key is missing; the catch below only logs, so
            // the SDK is never called and neither initSuccessCall nor initFailCall fires.
            initConfig.setAppId(sdkInitJson.getString("appId"));
            initConfig.setSignKey(sdkInitJson.getString("signKey"));
            initConfig.setPacketId(sdkInitJson.getString("packetId"));
            // Landscape is fixed to false whatever the incoming JSON holds.
            initConfig.setLandscape(false);
            android.util.Log.d(TAG, "-----sdk-----InitConfig " + str);


            SDKManager.getInstance().init(mMainActivity, initConfig, new InitCallback() {
                @Override
                public void onInitSuccess(InitData data) {
                    android.util.Log.d(TAG, "-----sdk-----初始化成功");
                    // hasInit and _InitData are set before JS is told, so a later doSDKInit takes
                    // the cached path and onPause/onResume start forwarding.
                    hasInit = true;
                    _InitData = data;
                    // The payload is built from the InitData getters; for example, a getter
                    // getAppId() returning "x" becomes {"appId":"x"}.
                    String datajson = toJsonByGetters(data);
                    android.util.Log.d(TAG, "-----sdk-----初始化成功" + datajson);
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "initSuccessCall", datajson);
                }

                @Override
                public void onInitFailed(ErrorInfo error) {
                    android.util.Log.d(TAG, "-----sdk-----初始化失败");
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "initFailCall", toJsonByGetters(error));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.d(TAG, "-----sdk-----初始化发送的数据解析失败");
        }

    }

    // SDK login
    public static void doSDKLogin() {
        // Call the login interface
        android.util.Log.d(TAG, "-----sdk-----调用登录页啊");
        // This callback gets the result of the login and also later logout and account-switch
        // events, and each goes to its own JS callback name.
        SDKManager.getInstance().login(mMainActivity, new LoginCallbackV2() {

            @Override
            public void onLoginSuccess(UserData data) {
                String datajson = toJsonByGetters(data);
                android.util.Log.d(TAG, "-----sdk-----登录成功" + datajson);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loginSuccessCall", datajson);
            }

            @Override
            public void onLoginCancel() {
                android.util.Log.d(TAG, "-----sdk-----登录取消");
                // JS must register this exact name, which differs in case from the other login
                // callback names.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "LoginCancelCall", "");
            }

            @Override
            public void onLoginFailed(ErrorInfo error) {
                android.util.Log.d(TAG, "-----sdk-----登录失败");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "loginFailCall", error.toString());
            }

            @Override
            public void onLogout() {
                android.util.Log.d(TAG, "-----sdk-----登出");
                ExportJavaFunction.CallBackToJS(JSBridge.class, "onLogoutCall", "");
            }

            @Override
            public void onSwitchAccountSuccess(UserData data) {
                String datajson = toJsonByGetters(data);
                android.util.Log.d(TAG, "-----sdk-----切换成功" + datajson);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "onSwitchCall", datajson);

            }
        });
    }

    public static void logout(){
        // When switching is not supported, only a log line is written and the SDK logout is not
        // called.
        Boolean isSupport = SDKManager.getInstance().isSwitchAccountSupported(mMainActivity);
        if(!isSupport){
            android.util.Log.d(TAG, "不支持退出账号/切换账号");
        } else {
            SDKManager.getInstance().logout(mMainActivity);
        }
    }


    // SDK pay
    public static void doSDKPay(String str) {
        try {
            // Every field read with getString or getInt is required; a missing key or wrong type
            // throws before pay is called, and the catch only logs, so JS gets no pay callback at
            // all.
            JSONObject payInfo = new JSONObject(str);
            android.util.Log.d(TAG, "-----sdk-----请求支付:" + str);
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setAmount(payInfo.getString("amount"));
            orderInfo.setProductName(payInfo.getString("productName"));
            // getInt accepts a number or a numeric string, for example 1 or "1"; any other value
            // throws.
            orderInfo.setProductCount(payInfo.getInt("productCount"));
            orderInfo.setProductId(payInfo.getString("productId"));
            orderInfo.setOrderNo(payInfo.getString("orderNo"));
            orderInfo.setSign(payInfo.getString("sign"));
            orderInfo.setExtend(payInfo.getString("extend"));
            // roleInfo must be a JSON object; inside it only roleLevel is required (see
            // getRoleInfo).
            orderInfo.setRoleInfo(getRoleInfo(payInfo.getJSONObject("roleInfo")));

            SDKManager.getInstance().pay(mMainActivity, orderInfo, new PaymentCallbackV2() {
                @Override
                public void onPaymentCompleted() {
                    android.util.Log.d(TAG, "-----sdk-----支付成功");
                    // Each payment callback sends back the original request JSON, not SDK data, so
                    // JS matches results by its own fields such as orderNo.
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "paySuccessCall", payInfo.toString());
                }

                // Payment canceled
                @Override
                public void onPaymentCanceled() {
                    android.util.Log.d(TAG, "-----sdk-----支付取消");
                    // Cancel and failure send identical payloads to payFailCall, and the ErrorInfo
                    // of a failure is not passed on.
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "payFailCall", payInfo.toString());
                }

                // Payment failed
                @Override
                public void onPaymentFailed(ErrorInfo error) {
                    android.util.Log.d(TAG, "-----sdk-----支付失败");
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "payFailCall", payInfo.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.d(TAG, "-----sdk-----支付发送的数据解析失败");
        }
    }


    public static void getDataInfo() {
        // The unique id string is sent as it is, not wrapped in JSON.
        String sdkUniqueId = SDKManager.getInstance().getSdkUniqueId();
        android.util.Log.d(TAG, "-----sdk-----获取设备id:" + sdkUniqueId);
        ExportJavaFunction.CallBackToJS(JSBridge.class, "getDataInfoCall", sdkUniqueId);
    }


    public static void reportGameInfo(String str) {
        try {
            JSONObject gameInfoJson = new JSONObject(str);
            // Report game user data
            GameInfo gameInfo = new GameInfo();
            // eventType, extend and roleInfo are required; a missing one throws before
            // reportGameInfo, so nothing is reported, and JS gets no callback either way.
            gameInfo.setEventType(gameInfoJson.getInt("eventType"));
            gameInfo.setExtend(gameInfoJson.getString("extend"));
            android.util.Log.d(TAG, "-----sdk-----发送玩家信息:" + gameInfoJson.getJSONObject("roleInfo").toString());
            gameInfo.setRoleInfo(getRoleInfo(gameInfoJson.getJSONObject("roleInfo")));
            SDKManager.getInstance().reportGameInfo(mMainActivity, gameInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.d(TAG, "-----sdk-----发送玩家数据信息解析失败");
        }

    }


    /**
     * The game announces the exit
     */
    public static void exit() {
        // Both exit callbacks run the same teardown: the SDK is released first, then exitGame runs
        // on the activity.
        SDKManager.getInstance().exit(mMainActivity, new ExitCallback() {

            @Override
            public void onShowExitDialog() {
                SDKManager.getInstance().releaseSDK(mMainActivity);
                android.util.Log.d(TAG, "-----sdk-----已经退出成功");
                mMainActivity.exitGame();
            }

            @Override
            public void onExitGame() {
                SDKManager.getInstance().releaseSDK(mMainActivity);
                android.util.Log.d(TAG, "-----sdk-----已经退出成功");
                mMainActivity.exitGame();
            }
        });
    }

    private static RoleInfo getRoleInfo(JSONObject jsonObject) {
        RoleInfo roleInfo = new RoleInfo();
        try {
            // optString returns "" for a missing key, so these reads never throw.
            roleInfo.setServerId(jsonObject.optString("serverId"));
            roleInfo.setServerName(jsonObject.optString("serverName"));
            roleInfo.setRoleId(jsonObject.optString("roleId"));
            String roleName = jsonObject.optString("roleName");
            roleInfo.setRoleName(roleName == null ? " " : roleName);
            // roleLevel uses getString, so a missing key throws; the catch then returns a RoleInfo
            // holding only the fields set above it.
            roleInfo.setRoleLevel(jsonObject.getString("roleLevel"));
            return roleInfo;
        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.d(TAG, "-----sdk-----roleInfo发送的数据解析失败");
        }
        return roleInfo;
    }

    //切后台
    public static void onPause() {
        android.util.Log.d(TAG, "-----sdk-----切后台");
        // Forwarded only after a successful init and while the activity reports its load state;
        // otherwise the pause is only logged.
        if (hasInit) {
            if (mMainActivity.isLoadState()) {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "onApkPause", "");
            }
        }

    }
    //后台切回来
    public static void onResume() {
        android.util.Log.d(TAG, "-----sdk-----后台切回来");
        // Gated like onPause, so resume events that come before init are dropped.
        if (hasInit) {
            if (mMainActivity.isLoadState()) {
                ExportJavaFunction.CallBackToJS(JSBridge.class, "onApkResume", "");
            }
        }

    }

    /**
     * Cached result of the first successful init; it stays null until then, and doSDKInit uses it
     * to tell a first call from a repeat.
     */
    public static InitData _InitData;

    public static void hideSplash() {
        // The dismissal runs on the main thread through m_Handler.
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(String colorStr) {
        m_Handler.post(new Runnable() {
            public void run() {
                // Color.parseColor throws IllegalArgumentException on an unrecognized string, e.g.
                // "#RRGGBB" and "#AARRGGBB" are accepted. It is caught here, on the main thread,
                // and the colour stays as it was.
                try {
                    MainActivity.mSplashDialog.setFontColor(Color.parseColor(colorStr));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void showTips(String tipsStr) {
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTips(tipsStr);
            }
        });
    }
    /**
     * This splash helper checks for a null dialog before use; a colour string that does not parse
     * is caught and the background is left unchanged.
     */
    public static void bgColor(String color){
        m_Handler.post(new Runnable() {
            public void run() {
                if (MainActivity.mSplashDialog != null) {
                    try {
                        MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public static void loading(double percent) {
        m_Handler.post(new Runnable() {
            public void run() {
                // The cast truncates toward zero, so 45.9 gives 45 and -0.5 gives 0.
                MainActivity.mSplashDialog.setPercent( (int)percent);
            }
        });
    }

    public static void showTextInfo(boolean bl){
        m_Handler.post(new Runnable() {
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(bl);
            }
        });
    }

    /**
     * Only success is reported to JS, as "1"; a failure is only logged and JS gets no reply.
     */
    public static void setClipboardData(String text) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Get the system clipboard manager
                    ClipboardManager clipboard = (ClipboardManager) mMainActivity.getSystemService(Context.CLIPBOARD_SERVICE);

                    // Create a clip data object
                    ClipData clip = ClipData.newPlainText("Copied Text", text);

                    // Set the clipboard content
                    clipboard.setPrimaryClip(clip);

                    android.util.Log.d(TAG, "-----sdk-----字符串已复制到剪切板: " + text);

                    // Sent only after setPrimaryClip returns without throwing.
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "ClipboardDataCall", "1");
                } catch (Exception e) {
                    e.printStackTrace();
                    android.util.Log.d(TAG, "-----sdk-----复制到剪切板失败: " + e.getMessage());
                }
            }
        });
    }

    public static void getNotchInfo() {
        m_Handler.post(new Runnable() {
            // These fields keep state across reposts of the same Runnable: the activity captured
            // on the first run, the retry count, and whether that capture has happened.
            private Activity activity;
            private int retries;
            private boolean started;

            @Override
            public void run() {
                double ratio = 0;
                try {
                    // The activity is captured once, so if mMainActivity is replaced between
                    // retries the identity check below fails and the reported ratio is 0.
                    if (!started) {
                        activity = mMainActivity;
                        started = true;
                    }
                    if (activity != null && activity == mMainActivity
                            && !activity.isFinishing() && !activity.isDestroyed()) {
                        boolean ready = true;
                        // Below API 28 there is no inset check, so ready stays true and the ratio
                        // is computed on the first run.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                            ready = insets != null;
                        }
                        // Insets not attached yet: retry a limited number of times
                        if (!ready && retries < 20) {
                            retries++;
                            if (m_Handler.postDelayed(this, 50)) {
                                // Returning here skips the callback, so each getNotchInfo call
                                // sends notchInfoCall once, from its last run.
                                return;
                            }
                        }
                        if (ready) {
                            ratio = getTopNotchRatio(activity);
                        }
                    }
                } catch (Exception e) {
                    android.util.Log.e(TAG, "getNotchInfo failed", e);
                    ratio = 0;
                }
                // NaN and Infinity are not valid JSON numbers and are sent as 0; a ratio of 0.05
                // gives {"ratio":0.05}.
                String ratioValue = Double.isNaN(ratio) || Double.isInfinite(ratio) ? "0" : String.valueOf(ratio);
                try {
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "notchInfoCall", "{\"ratio\":" + ratioValue + "}");
                } catch (Exception e) {
                    android.util.Log.e(TAG, "notchInfoCall failed", e);
                }
            }
        });
    }

    private static double getTopNotchRatio(Activity activity) {
        try {
            if (activity == null) {
                return 0;
            }
            // A negative top inset is clamped to 0.
            int topNotchHeight = Math.max(0, NotchUtils.getSafeInsetRect(activity).top);
            // Below API 28, when there is no top inset but isNotch is true, getSafeHeight supplies
            // the height instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && topNotchHeight <= 0 && NotchUtils.isNotch(activity)) {
                topNotchHeight = Math.max(0, NotchUtils.getSafeHeight(activity));
            }
            int screenHeight = getScreenHeight(activity);
            if (screenHeight <= 0 || topNotchHeight <= 0) {
                return 0;
            }

            // A top inset of 120 px on a display whose long side is 2400 px gives 0.05; the min
            // below keeps the result at most 1.0.
            double ratio = (double) topNotchHeight / screenHeight;

            double clampedRatio = Math.min(1.0, ratio);
            android.util.Log.d(TAG, "getTopNotchRatio " + clampedRatio);
            return clampedRatio;
        } catch (Exception e) {
            android.util.Log.e(TAG, "getTopNotchRatio failed", e);
            return 0;
        }
    }

    private static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Uses the long side of the real display, so the denominator is the same in portrait and
        // landscape; 1080x2400 gives 2400.
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Runs on the calling thread and reads the insets once with no retry, then sends the full
     * cutout detail under the same notchInfoCall name that getNotchInfo uses.
     */
    public static void getNotchInfoCall() {
        JSONObject jsonObject=new JSONObject();
        try {
            int leftInsets = 0;
            int rightInsets = 0;
            int topInsets = 0;
            int bottomInsets = 0;
            // Size of the notch
            int notchWidth=0;
            int notchHeight=0;
            // Whether the screen has a notch
            boolean hasNotch=false;
            // Safe inset at the top (not the notch height)
            int safeTop=0;
            int safeBottom=0;
            // SDK version
            int sdkVersion=Build.VERSION.SDK_INT;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowInsets windowInsets = mMainActivity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> rects = displayCutout.getBoundingRects();
                        // Only the first bounding rect is used, and its height and width become
                        // the notch size.
                        Rect cutoutRect = rects.get(0);
                        notchHeight = cutoutRect.height();
                        notchWidth = cutoutRect.width();
                        safeTop = displayCutout.getSafeInsetTop();
                        safeBottom = displayCutout.getSafeInsetBottom();

                        // These four are the first cutout rect's edge coordinates in pixels, not
                        // inset distances; a notch centred on a 1080 px wide screen could give
                        // left 420 and right 660.
                        topInsets = cutoutRect.top;
                        leftInsets = cutoutRect.left;
                        rightInsets = cutoutRect.right;
                        bottomInsets = cutoutRect.bottom;

                        hasNotch = true;
                    }
                }
            } else {
                // Below API 28 only hasNotch, notchHeight and notchWidth are filled; safeTop,
                // safeBottom and the four edge fields stay 0.
                hasNotch =hasNotchInScreen();
                if(hasNotch){
                    notchHeight= getNotchHeight();
                    notchWidth=getNotchWidth();
                }
            }
            jsonObject.put("hasNotch", hasNotch);
            jsonObject.put("notchHeight", notchHeight);
            jsonObject.put("notchWidth", notchWidth);
            jsonObject.put("safeTop", safeTop);
            jsonObject.put("safeBottom", safeBottom);
            jsonObject.put("left",leftInsets);
            jsonObject.put("right",rightInsets);
            jsonObject.put("top",topInsets);
            jsonObject.put("bottom",bottomInsets);
            jsonObject.put("sdkVersion", sdkVersion);

            android.util.Log.d(TAG, "-----sdk-----刘海屏信息: " + jsonObject.toString());
            ExportJavaFunction.CallBackToJS(JSBridge.class, "notchInfoCall", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            android.util.Log.d(TAG, "-----sdk-----刘海屏信息解析失败: " + e.getMessage());
        }
    }
    /**
     * Probes platform-specific classes by reflection in a fixed order. The first that resolves
     * decides (the Xiaomi probe only where its property is set), and any failure moves on to the
     * next probe. If none resolve, the result is false.
     */
    private static boolean hasNotchInScreen() {
        try {
            // Huawei
            Class<?> HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            // The cast expects a Boolean result; a missing class or method, or a result of another
            // type, throws and passes control to the next probe.
            return (Boolean) HwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(null);
        } catch (Exception e) {
            try {
                // Xiaomi
                Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
                String miuiNotch = (String) SystemProperties.getMethod("get", String.class).invoke(SystemProperties, "ro.miui.notch");
                // The property is empty on other makers' devices, so the next probe decides.
                if (miuiNotch.isEmpty()) {
                    // Throwing moves control to the next probe instead of returning false.
                    throw new IllegalStateException("ro.miui.notch is not set");
                }
                // Only the exact value "1" counts as a notch; any other non-empty value returns
                // false without trying the later probes.
                return "1".equals(miuiNotch);
            } catch (Exception e1) {
                try {
                    // vivo
                    Class<?> FtFeature = Class.forName("android.util.FtFeature");
                    return (Boolean) FtFeature.getMethod("isFeatureSupport", int.class).invoke(null, 32);
                } catch (Exception e2) {
                    try {
                        // OPPO
                        Class<?> OppoNotchSizeUtil = Class.forName("com.oppo.util.OppoNotchSizeUtil");
                        return (Boolean) OppoNotchSizeUtil.getMethod("hasNotchInScreen").invoke(null);
                    } catch (Exception e3) {
                        // Reached only when every probe has thrown.
                        return false;
                    }
                }
            }
        }
    }

    private static int getNotchHeight() {
        try {
            Class<?> HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            // Index 1 of the returned array is used as the height and index 0 as the width (see
            // getNotchWidth); if the probe fails, 88 is returned.
            int[] notchSize = (int[]) HwNotchSizeUtil.getMethod("getNotchSize").invoke(null);
            return notchSize[1]; // Height of notch
        } catch (Exception e) {
            // Fallback to common notch height if reflection fails
            return 88;
        }
    }

    private static int getNotchWidth() {
        try {
            // Makes the same reflective call as getNotchHeight, so a failure there normally fails
            // here too, and the pair falls back to 320 wide by 88 high.
            Class<?> HwNotchSizeUtil = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            int[] notchSize = (int[]) HwNotchSizeUtil.getMethod("getNotchSize").invoke(null);
            return notchSize[0]; // Width of notch
        } catch (Exception e) {
            // Fallback to common notch width if reflection fails
            return 320;
        }
    }

    private static String toJsonByGetters(Object obj) {
        // A null root yields the literal text "null", while null getter values inside an object
        // are stored as JSONObject.NULL.
        if (obj == null) return "null";
        try {
            JSONObject json = new JSONObject();
            Method[] methods = obj.getClass().getMethods();
            for (Method m : methods) {
                String name = m.getName();
                try {
                    // getClass is excluded; the key drops "get" and lower-cases the next letter,
                    // so getRoleId becomes roleId, and a method named only "get" makes substring
                    // throw and is skipped by the inner catch.
                    if (!name.equals("getClass") && name.startsWith("get") && m.getParameterTypes().length == 0 && !void.class.equals(m.getReturnType())) {
                        String key = name.substring(3);
                        key = key.substring(0, 1).toLowerCase() + key.substring(1);
                        Object v = m.invoke(obj);
                        if (v == null) { json.put(key, JSONObject.NULL); continue; }
                        // Leaf values are stored as they are; any other value is serialized by a
                        // recursive call and parsed back into a nested JSONObject.
                        json.put(key, isPrimitive(v) ? v : new JSONObject(toJsonByGetters(v)));
                    } else if (name.startsWith("is") && m.getParameterTypes().length == 0 && (boolean.class.equals(m.getReturnType()) || Boolean.class.equals(m.getReturnType()))) {
                        String key = name.substring(2);
                        key = key.substring(0, 1).toLowerCase() + key.substring(1);
                        Object v = m.invoke(obj);
                        if (v != null) json.put(key, v); else json.put(key, JSONObject.NULL);
                    }
                } catch (Exception ex) { android.util.Log.d(TAG, "toJsonByGetters skip: " + name); }
            }
            return json.toString();
        } catch (Exception e) { android.util.Log.e(TAG, "toJsonByGetters error: " + e.getMessage()); return "{}"; }
    }
    /**
     * Only String, Number, Boolean and Character count as leaves; every other value is walked
     * through its own getters.
     */
    private static boolean isPrimitive(Object v) {
        return v instanceof String || v instanceof Number || v instanceof Boolean || v instanceof Character;
    }


    /**
     * Catches every Throwable, including NoSuchMethodError when the SDK present at run time lacks
     * the method, so JS always gets a reply, which is false on any failure.
     */
    public static void sdk_isUserCenterSupported() {
        boolean isUserCenterSupported = false;
        try {
            isUserCenterSupported = SDKManager.getInstance().isUserCenterSupported(mMainActivity);
        } catch (NoSuchMethodError e) {
            android.util.Log.d(TAG, "运行时找不到isUserCenterSupported方法", e);
        } catch (Throwable t) {
            android.util.Log.d(TAG, "调用SDK接口出现未知崩溃", t);
        }
        android.util.Log.d(TAG, String.format("sdk_isUserCenterSupported结果----：%b", isUserCenterSupported));

        ExportJavaFunction.CallBackToJS(JSBridge.class, "isUserCenterSupported", isUserCenterSupported);
    }

    public static void isUserCenterSupportedUpdate() {
        // Reports true without asking the SDK, on the same callback name that
        // sdk_isUserCenterSupported uses.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "isUserCenterSupported", true);
    }

    public static void sdk_OpenUserCenter(String roleInfo) {
        try {
            RoleInfo tempRoleInfo = new RoleInfo();
            // All six keys are required through getString, which is stricter than getRoleInfo.
            JSONObject userCenterInfo = new JSONObject(roleInfo);
            tempRoleInfo.setServerId(userCenterInfo.getString("serverId"));
            tempRoleInfo.setServerName(userCenterInfo.getString("serverName"));
            tempRoleInfo.setRoleId(userCenterInfo.getString("roleId"));
            tempRoleInfo.setRoleName(userCenterInfo.getString("roleName"));
            tempRoleInfo.setRoleLevel(userCenterInfo.getString("roleLevel"));
            tempRoleInfo.setRoleVipLevel(userCenterInfo.getString("roleVipLevel"));
            SDKManager.getInstance().enterUserCenter(mMainActivity, tempRoleInfo);


            // Sent as soon as enterUserCenter returns, so it means the call was made, not anything
            // about what then happens in the user center.
            ExportJavaFunction.CallBackToJS(JSBridge.class, "isUserCenterSupportedCall", 1);
        } catch (JSONException e) {
            // JS receives 0 first, then the exception leaves the method wrapped in a
            // RuntimeException.
            ExportJavaFunction.CallBackToJS(JSBridge.class, "isUserCenterSupportedCall", 0);
            throw new RuntimeException(e);
        }

    }
}
