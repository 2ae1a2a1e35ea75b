package cn.mibetia.supersdk.openapi;

/**
 * Stand-in for the login/pay SDK's payment callback.
 */
public interface PaymentCallbackV2 {

    void onPaymentCompleted();

    void onPaymentCanceled();

    void onPaymentFailed(ErrorInfo error);
}
