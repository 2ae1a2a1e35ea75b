package cn.mibetia.supersdk.openapi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the login/pay SDK's entry point. Sign-in and billing are outside services and are
 * not rebuilt: answers are computed from the calls it gets. Payment answers unpaid unless a test's
 * own call to setPayAllowed(true) lets it pay.
 */
public class SDKManager {

    public static final String TAG = "SDKManager";

    private static SDKManager instance;

    private final String sdkUniqueId = UUID.randomUUID().toString();
    private InitData initData;
    private LoginCallbackV2 loginCallback;
    private boolean payAllowed;

    private SDKManager() {
    }

    public static synchronized SDKManager getInstance() {
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    /**
     * For tests only: whether the next payments complete.
     */
    public void setPayAllowed(boolean payAllowed) {
        this.payAllowed = payAllowed;
    }

    public void init(Activity activity, InitConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getSignKey()) || TextUtils.isEmpty(config.getPacketId())) {
            callback.onInitFailed(new ErrorInfo(-1, "appId, signKey and packetId are required"));
            return;
        }
        initData = new InitData(config.getAppId(), config.getPacketId());
        callback.onInitSuccess(initData);
    }

    public void login(Activity activity, LoginCallbackV2 callback) {
        loginCallback = callback;
        if (initData == null) {
            callback.onLoginFailed(new ErrorInfo(-2, "SDK is not initialized"));
            return;
        }
        callback.onLoginSuccess(new UserData(initData.getPacketId() + "_" + sdkUniqueId, UUID.randomUUID().toString()));
    }

    public boolean isSwitchAccountSupported(Activity activity) {
        return true;
    }

    public void logout(Activity activity) {
        if (loginCallback != null) {
            loginCallback.onLogout();
        }
    }

    public void pay(Activity activity, OrderInfo orderInfo, PaymentCallbackV2 callback) {
        if (payAllowed) {
            callback.onPaymentCompleted();
        } else {
            callback.onPaymentFailed(new ErrorInfo(-3, "order " + orderInfo.getOrderNo() + " is unpaid"));
        }
    }

    public String getSdkUniqueId() {
        return sdkUniqueId;
    }

    public void reportGameInfo(Activity activity, GameInfo gameInfo) {
        Log.i(TAG, "reportGameInfo " + gameInfo);
    }

    public void exit(Activity activity, ExitCallback callback) {
        callback.onExitGame();
    }

    /**
     * A released SDK needs a new init.
     */
    public void releaseSDK(Activity activity) {
        Log.i(TAG, "releaseSDK " + activity);
        initData = null;
        loginCallback = null;
    }

    public boolean isUserCenterSupported(Activity activity) {
        return true;
    }

    public void enterUserCenter(Activity activity, RoleInfo roleInfo) {
        Log.i(TAG, "enterUserCenter " + roleInfo);
    }

    public void reportBDCustomEvent(Activity activity, String eventId, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder("reportBDCustomEvent ").append(eventId);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
        }
        Log.i(TAG, sb.toString());
    }
}
