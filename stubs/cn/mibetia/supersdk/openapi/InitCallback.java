package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's init callback.
 */
public interface InitCallback {

    void onInitSuccess(InitData data);

    void onInitFailed(ErrorInfo error);
}
