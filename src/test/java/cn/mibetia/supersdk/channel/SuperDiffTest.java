package cn.mibetia.supersdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.mibetia.supersdk.channel.open.PayReportStrategy;
import cn.mibetia.supersdk.channel.open.SuperSdkUtil;
import cn.mibetia.supersdk.openapi.SDKManager;

import com.ad.channel.core.SuperThirdAdSdk;

import demo.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuperDiffTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        SuperDiff.isTest = false;
    }

    private void pay(int price) {
        SuperDiff.reportAdMeity(activity, "app1", "sup1", "chn1", "order1", price, 100L, 200L, "pid1");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag, String prefix) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                msgs.add(item.msg.substring(prefix.length()));
            }
        }
        return msgs;
    }

    private static List<String> events() {
        List<String> ids = new ArrayList<>();
        for (String event : logs(SDKManager.TAG, "reportBDCustomEvent ")) {
            ids.add(event.split(" ")[0]);
        }
        return ids;
    }

    private static List<String> adPays() {
        return logs(SuperThirdAdSdk.TAG, "onPay ");
    }

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aPaymentIsQueriedAndReportedToTheAdChannel() {
        pay(6);

        assertEquals(Arrays.asList("ad_order_query", "ad_order_response", "ad_order_report"), events());
        String report = logs(SDKManager.TAG, "reportBDCustomEvent ad_order_report").get(0);
        assertTrue(report, report.contains("return_report_amount=600") && report.contains("channel_appid=app1"));
        assertEquals(Arrays.asList("[6.0, sup1, order1]"), adPays());
    }

    @Test
    public void flagZeroReportsNothing() {
        SuperSdkUtil.setNextStrategy(new PayReportStrategy(0, 600, null));
        pay(6);

        assertEquals(Arrays.asList("ad_order_query", "ad_order_response"), events());
        assertTrue(adPays().isEmpty());
    }

    @Test
    public void splitOrdersAreReportedOneByOneInWholeYuan() {
        SuperSdkUtil.setNextStrategy(new PayReportStrategy(1, 0, Arrays.asList(300L, 1999L, 99L)));
        pay(23);
        assertEquals(Arrays.asList("[3.0, sup1, order1]"), adPays());

        advance(59);
        assertEquals(1, adPays().size());

        advance(15 * 60);
        assertEquals(Arrays.asList("[3.0, sup1, order1]", "[19.0, sup1, order1]"), adPays());
    }

    @Test
    public void flagTwoRetriesAfterThirtyAndSixtySecondsThenReportsThePayBill() {
        SuperSdkUtil.setNextStrategy(new PayReportStrategy(2, 800, null));
        pay(10);
        SuperSdkUtil.setNextStrategy(new PayReportStrategy(2, 800, null));
        advance(29);
        assertEquals(1, Collections.frequency(events(), "ad_order_response"));

        advance(1);
        SuperSdkUtil.setNextStrategy(new PayReportStrategy(2, 800, null));
        assertEquals(2, Collections.frequency(events(), "ad_order_response"));
        assertTrue(adPays().isEmpty());

        advance(60);
        assertEquals(3, Collections.frequency(events(), "ad_order_response"));
        assertEquals(Arrays.asList("[8.0, sup1, order1]"), adPays());
    }

    @Test
    public void aFailedQueryOrNoStrategyReportsTheFullPriceAtOnce() {
        SuperSdkUtil.setNextFailure("server down");
        pay(6);
        SuperSdkUtil.setNextStrategy(null);
        pay(7);

        assertTrue(logs(SDKManager.TAG, "reportBDCustomEvent ad_order_response").get(0).contains("server down"));
        assertEquals(Arrays.asList("[6.0, sup1, order1]", "[7.0, sup1, order1]"), adPays());
    }

    @Test
    public void aZeroAmountIsNotReported() {
        pay(0);

        assertEquals(Arrays.asList("ad_order_query", "ad_order_response"), events());
        assertTrue(adPays().isEmpty());
    }

    @Test
    public void testModeSendsTheEventsButDoesNotPay() {
        SuperDiff.isTest = true;
        pay(6);

        assertEquals(Arrays.asList("ad_order_query", "ad_order_response", "ad_order_report"), events());
        assertTrue(adPays().isEmpty());
    }
}
