package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's login callback.
 */
public interface LoginCallbackV2 {

    void onLoginSuccess(UserData data);

    void onLoginCancel();

    void onLoginFailed(ErrorInfo error);

    void onLogout();

    void onSwitchAccountSuccess(UserData data);
}
