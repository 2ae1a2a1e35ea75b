package cn.mibetia.supersdk.channel.open;

import android.app.Activity;

import cn.mibetia.supersdk.open.Callback;

/**
 * Stand-in for the SDK server's pay report strategy query. It answers on the calling thread:
 * report what was paid (flag 1, the amount in yuan as fen, no split orders). A test's own call to
 * setNextStrategy or setNextFailure sets the answer of the next query only.
 */
public class SuperSdkUtil {

    private static boolean nextSet;
    private static PayReportStrategy nextStrategy;
    private static String nextFailure;

    public static void setNextStrategy(PayReportStrategy strategy) {
        nextSet = true;
        nextStrategy = strategy;
        nextFailure = null;
    }

    public static void setNextFailure(String msg) {
        nextSet = true;
        nextStrategy = null;
        nextFailure = msg;
    }

    public static void checkPayResult(Activity activity, String supOpenId, String channelOpenid, String superOrderNum, String amount, Callback<PayReportStrategy> callback) {
        if (nextSet) {
            nextSet = false;
            if (nextFailure != null) {
                callback.onFail(-1, nextFailure);
            } else {
                callback.onSuccess(nextStrategy);
            }
            return;
        }
        try {
            int payBill = (int) Math.round(Double.parseDouble(amount) * 100);
            callback.onSuccess(new PayReportStrategy(1, payBill, null));
        } catch (NumberFormatException e) {
            callback.onFail(-1, "amount is not a number: " + amount);
        }
    }
}
