package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's exit callback.
 */
public interface ExitCallback {

    void onShowExitDialog();

    void onExitGame();
}
