package cn.mibetia.supersdk.open;

/**
 * Stand-in for the login/pay SDK's generic result callback (the SDK is not served by any registry).
 */
public interface Callback<T> {

    void onFail(int code, String msg);

    void onSuccess(T t);
}
