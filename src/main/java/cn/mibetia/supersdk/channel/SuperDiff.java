/*
 * Reports a finished payment to analytics and to the ad platform. The public entry point stores
 * the activity and app id in statics, logs an order-query event, and then asks the server for a
 * report strategy. The strategy decides whether to skip the order, report the paid bill once,
 * report it as several delayed splits, or query again later. Every analytics event goes through
 * one helper that adds the stored app id and a fresh trace id. So reportAdMeity must run first, or
 * the statics that helper and repportAdMeity read are still unset. Prices arrive as whole units
 * and are sent to analytics multiplied by 100.
 */
package cn.mibetia.supersdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.mibetia.supersdk.channel.open.PayReportStrategy;
import cn.mibetia.supersdk.channel.open.SuperSdkUtil;
import cn.mibetia.supersdk.open.Callback;
import cn.mibetia.supersdk.openapi.SDKManager;

import com.ad.channel.open.AdPlatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class SuperDiff {

    private static String TAG = "SuperThirdSdk";
    /**
     * Each reportAdMeity call overwrites these, and delayed reports read them later. Orders that
     * overlap therefore share the most recent activity and app id.
     */
    private static Activity mAct;
    public static String mCwPid;
    private static String mCwAppid;

    /**
     * When true, shows toasts and extra logs. repportAdMeity also returns after its analytics
     * event and never reaches the ad platform.
     */
    public static boolean isTest = false;

    /**
     * Returns the price unchanged as a decimal string, so 6 becomes "6".
     */
    public static String getAdMonty(int billing) {
        return billing + "";
    }

    public static void reportAdMeity(Activity act, String appid, String supOpenId, String channelOpenid, String superOrderNum, final int price, final long orderCreateTime, final long orderPayTime, String pid) {
        mCwAppid = appid;
        mCwPid = pid;
        mAct = act;
        Log.i(TAG, "reportAdMeity start----");
        if (isTest) {
            Log.i(TAG, "reportAdMeity start----" + supOpenId + " - " + channelOpenid + " - " + superOrderNum + " - " + price + " - " + orderCreateTime + " - " + orderPayTime);
        }
        // 渠道订单查询上报
        reportCheckOrder(channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, supOpenId);

        // The first strategy query starts with retry count 0, which allows up to two delayed
        // retries.
        reportAdMeityInternal(act, supOpenId, channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, 0);
    }

    /**
     * 获取广告上报策略并上报
     *
     */
    private static void reportAdMeityInternal(final Activity act, final String supOpenId, final String channelOpenid, final String superOrderNum, final int price,
                                              final long orderCreateTime, final long orderPayTime, final int retryCountOld) {
        // In every branch, the callback logs an ad_order_response event before it acts. On a
        // failed request or a null strategy, it reports the original price straight away.
        SuperSdkUtil.checkPayResult(act, supOpenId, channelOpenid, superOrderNum, getAdMonty(price), new Callback<PayReportStrategy>() {
            @Override
            public void onFail(int code, String msg) {
                String onFailMsg = "request reportAdMeity payResult onFail code:" + code + "  msg:" + msg;
                Log.i(TAG, onFailMsg);
                reportCheckOrderResult(price + "", channelOpenid, superOrderNum, orderCreateTime, orderPayTime, null, supOpenId, onFailMsg);
                if (isTest) {
                    Toast.makeText(act, "请求失败，立即上报： " + price, Toast.LENGTH_LONG).show();
                }
                repportAdMeity(channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, supOpenId);
            }

            @Override
            public void onSuccess(final PayReportStrategy payReportStrategy) {
                Log.i(TAG, "reportAdMeity onSuccess, payReportStrategy:" + payReportStrategy);
                if (payReportStrategy != null) {
                    Log.i(TAG, "repportAdMeity payReportStrategy： " + payReportStrategy.toString());
                    // A flag other than 0, 1 or 2 matches no case, so the order is logged but
                    // nothing is reported.
                    int flag = payReportStrategy.getReportFlag();
                    reportCheckOrderResult(price + "", channelOpenid, superOrderNum, orderCreateTime, orderPayTime, payReportStrategy, supOpenId, "");
                    switch (flag) {
                        case 0:// 不上报
                            Log.d(TAG, "not repportAdMeity");
                            if (isTest) {
                                Toast.makeText(act, "不上报媒体 ", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case 1:// 按照正确的充值金额上报
                            Log.i(TAG, "repportAdMeity bills:" + payReportStrategy.getPayBill());
                            // A non-empty split list replaces the single pay bill with one delayed
                            // report per split.
                            if (payReportStrategy.getSplitOrders()!=null && !payReportStrategy.getSplitOrders().isEmpty()) {
                                List<Long> list = payReportStrategy.getSplitOrders();
                                // A Handler built with no arguments binds to the current thread's
                                // Looper, so this callback must run on a thread that has one. Each
                                // posted report runs on that thread.
                                Handler handler = new Handler();
                                Random random = new Random();
                                long delay = 0;
                                long lastDelay = 0;
                                for (int i = 0; i < list.size(); i++) {
                                    // After the first split, each one waits a random 1 to 5
                                    // minutes after the one before: nextInt(5) gives 0 to 4, plus
                                    // 1, times 60000 ms. The first split fires at once. Delays add
                                    // up, so draws of 3 and then 1 fire three splits at 0, 180000
                                    // and 240000 ms.
                                    delay = (random.nextInt(5) + 1) * 60 * 1000;
                                    if (i == 0) {
                                        delay = 0;
                                    }
                                    delay = delay + lastDelay;
                                    final long finalDelay = delay;
                                    // Split values are in hundredths, and integer division
                                    // truncates them. So 650 becomes 6, and a split under 100
                                    // becomes 0, which repportAdMeity then skips.
                                    final int paybillPrice = (int)(list.get(i) / 100);
                                    if (isTest) {
                                        Toast.makeText(act, "切割后的金额： " + "间隔:" + finalDelay / 1000 + " 秒, price:" + paybillPrice, Toast.LENGTH_LONG).show();
                                    }
                                    Log.i(TAG, "splitOrders： " + "time:" + finalDelay / 1000 + " s, price:" + paybillPrice);
                                    // A one-based index, used only for the test toast.
                                    final int finalI = i + 1;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isTest) {
                                                Toast.makeText(act, "第 " + finalI+ "笔订单，价格: " + paybillPrice + " ,间隔： " + finalDelay / 1000 + " 秒", Toast.LENGTH_LONG).show();
                                            }
                                            Log.i(TAG, "splitOrder repportAdMeity, delay:" + finalDelay + "ms, price:" + paybillPrice);
                                            repportAdMeity(channelOpenid, superOrderNum, paybillPrice, orderCreateTime, orderPayTime, supOpenId);
                                        }
                                    }, finalDelay);
                                    lastDelay = finalDelay;
                                }
                            } else {
                                if (isTest) {
                                    Toast.makeText(act, "上报金额： " + payReportStrategy.getPayBill(), Toast.LENGTH_LONG).show();
                                }
                                // The pay bill is in hundredths; dividing by 100 drops any
                                // remainder.
                                repportAdMeity(channelOpenid, superOrderNum, payReportStrategy.getPayBill() / 100, orderCreateTime, orderPayTime, supOpenId);
                            }
                            break;
                        case 2:// 延迟重试，最多两次
                            // Retry 1 waits 30000 ms and retry 2 waits 60000 ms. If the strategy
                            // still says 2 when the count is already 2, the pay bill is reported
                            // at once. Trace: count 0 is answered with 2, so query again after 30
                            // s with count 1; answered with 2 again, so query after 60 s with
                            // count 2; answered with 2 a third time, so report the bill now.
                            int retryCount = retryCountOld;
                            if (retryCountOld < 2) {
                                retryCount = retryCountOld + 1;
                                int retryTime = 60000;
                                if (retryCount == 1) {
                                    retryTime = 30000;
                                }
                                Log.d(TAG, "retry repportAdMeity, retryCount:" + retryCount + ", time:" + retryTime);
                                if (isTest) {
                                    Toast.makeText(act, "开始重试计时： " + retryCount + " - 间隔: " + retryTime, Toast.LENGTH_LONG).show();
                                }
                                final int finalRetryCount = retryCount;
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The retry queries with the original price, not the
                                        // strategy's bill. It also logs another ad_order_response
                                        // event.
                                        reportAdMeityInternal(act, supOpenId, channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, finalRetryCount);
                                    }
                                }, retryTime);
                            } else {
                                if (isTest) {
                                    Toast.makeText(act, "重试两次后立即上报： " + payReportStrategy.getPayBill(), Toast.LENGTH_LONG).show();
                                }
                                Log.d(TAG, "retry max reached, repportAdMeity directly");
                                repportAdMeity(channelOpenid, superOrderNum, payReportStrategy.getPayBill() / 100, orderCreateTime, orderPayTime, supOpenId);
                            }
                            break;
                    }
                } else {
                    Log.i(TAG, "request reportAdMeity other error. ");
                    if (isTest) {
                        Toast.makeText(act, "请求失败，立即上报： " + price, Toast.LENGTH_LONG).show();
                    }
                    reportCheckOrderResult(price + "", channelOpenid, superOrderNum, orderCreateTime, orderPayTime, null, supOpenId, "");
                    repportAdMeity(channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, supOpenId);
                }
            }
        });
    }

    public static void repportAdMeity(String channelOpenid, String superOrderNum, int price, long orderCreateTime, long orderPayTime, String supOpenId) {
        // A zero price sends nothing, including splits that were truncated to zero. It returns
        // before any analytics or ad platform call.
        if (price == 0) {
            if (isTest) {
                Toast.makeText(mAct, "金额为0，不上报", Toast.LENGTH_LONG).show();
            }
            Log.i(TAG, "金额为0，不上报");
            return;
        }
        // The ad_order_report event is sent even in test mode. Only the ad platform calls below
        // are skipped.
        report2AD(channelOpenid, superOrderNum, price, orderCreateTime, orderPayTime, supOpenId);
        if (isTest) {
            Log.i(TAG, "repportAdMeity,is test return, price:" + price);
            return;
        }
        Map<String, String> data = new HashMap<String, String>();
        data.put("openId", supOpenId);
        data.put("orderNum", superOrderNum);
        // The open id and order number are handed to the shared platform instance just before
        // onPay reports the amount for this order.
        AdPlatform.getInstance().setExtraData(data);
        AdPlatform.getInstance().onPay(price);
        Log.i(TAG, "repportAdMeity----- price:" + price);
    }

    /**
     * Logs the order as received, before any strategy is known. The amount is price times 100, so
     * 6 becomes "600".
     */
    private static void reportCheckOrder(String channelOpenid, String superOrderNum, int price, long orderCreateTime, long orderPayTime, String supOpenId) {
        HashMap<String, Object> msg = new HashMap<>();
        msg.put("chnuid", channelOpenid);
        msg.put("orderid", superOrderNum);
        msg.put("amount", price * 100 + "");
        msg.put("order_time", orderCreateTime + "");
        msg.put("pay_time", orderPayTime + "");
        msg.put("uid", supOpenId);
        reportBD("ad_order_query", msg);
    }

    private static void reportCheckOrderResult(String price, String channelOpenid, String superOrderNum, long orderCreateTime, long orderPayTime, PayReportStrategy payReportStrategy, String supOpenId, String errMsg) {
        // Without a strategy, the defaults are decision 1, one report, and the price (in yuan)
        // sent as fen, like the strategy's pay bill.
        int returnOrderDecision = 1;
        String returnOrderReportAmount = Integer.parseInt(price) * 100 + "";
        int returnOrderReportCount = 1;
        if (payReportStrategy != null) {
            returnOrderDecision = payReportStrategy.getReportFlag();
            // The count becomes the number of splits when there are any, and otherwise stays 1.
            // The amount becomes the strategy's pay bill, which is already in hundredths and
            // replaces the computed default.
            if (payReportStrategy.getSplitOrders() != null && !payReportStrategy.getSplitOrders().isEmpty()) {
                returnOrderReportCount = payReportStrategy.getSplitOrders().size();
            }
            returnOrderReportAmount = payReportStrategy.getPayBill() + "";
        }
        HashMap<String, Object> msg = new HashMap<>();
        msg.put("chnuid", channelOpenid);// 渠道uid
        msg.put("orderid", superOrderNum);// 订单号
        msg.put("order_time", orderCreateTime + "");// 下单时间
        msg.put("pay_time", orderPayTime + ""); // 支付时间
        msg.put("order_decision", returnOrderDecision + "");//0-不上报；1-上报；2-入队列
        msg.put("return_report_amount", returnOrderReportAmount); // 回传上报金额(单位：分)
        msg.put("return_report_count", returnOrderReportCount);// 回传上报次数
        msg.put("uid", supOpenId);// uid
        msg.put("msg", errMsg); // 错误消息
        reportBD("ad_order_response", msg);
    }

    /**
     * Logs one ad_order_report per actual report, each with count "1". So an order split three
     * ways produces three of these events, each with its own amount.
     */
    private static void report2AD(String channelOpenid, String superOrderNum, int price, long orderCreateTime, long orderPayTime, String supOpenId) {
        HashMap<String, Object> msg = new HashMap<>();
        msg.put("chnuid", channelOpenid); // 渠道uid
        msg.put("super_orderid", superOrderNum); // 订单号
        msg.put("order_time", orderCreateTime + "");// 下单时间
        msg.put("pay_time", orderPayTime + ""); // 支付成功时间
        msg.put("return_report_amount", price * 100 + ""); // 回传上报金额(单位：分)
        msg.put("return_report_count", "1");// 回传上报次数
        msg.put("uid", supOpenId);// uid
        reportBD("ad_order_report", msg);
    }

    /**
     * Mutates the caller's map. It adds the app id from the last reportAdMeity call, a fixed
     * sdktype of 2 and a new random UUID. So even events for the same order never share a trace
     * id. The event is sent with the activity stored by that same call.
     */
    private static void reportBD(String eventId, Map<String, Object> msg) {
        String orderTraceid = UUID.randomUUID().toString();
        msg.put("channel_appid", mCwAppid);
        msg.put("sdktype", 2);
        msg.put("order_traceid", orderTraceid);
        SDKManager.getInstance().reportBDCustomEvent(mAct, eventId, msg);
    }

}
