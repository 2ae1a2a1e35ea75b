/*
 * Tests drive JSBridge's static entry points inside a Robolectric-built MainActivity and check
 * what reached the game's JavaScript, read back from log lines tagged ExportJavaFunction.TAG,
 * along with SDKManager's own log. setUp resets JSBridge's static init state and the SDKManager
 * singleton, builds a fresh activity, then clears the log. The helpers js and lastValue idle the
 * main looper before reading, so work posted to it is logged first. js() returns every call since
 * setUp, so indexes such as get(2) count all earlier calls in the same test.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mibetia.supersdk.openapi.SDKManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {

    /**
     * All three fields are ones SDKManager.init requires to be non-empty; the init test drops
     * appId or empties signKey to reach the failure paths.
     */
    private static final String INIT = "{\"appId\":\"1001\",\"signKey\":\"sk\",\"packetId\":\"p9\"}";
    /**
     * The closing brace is left off so callers can append fields such as roleVipLevel or close it
     * with "}"; PAY and the reportGameInfo payload close it with the first of their two trailing
     * braces.
     */
    private static final String ROLE = "{\"serverId\":\"1\",\"serverName\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"10\"";
    /**
     * roleInfo nests ROLE; the pay test renames this key to show that a payload without roleInfo
     * adds no JavaScript call.
     */
    private static final String PAY = "{\"amount\":\"6\",\"productName\":\"gem\",\"productCount\":1,\"productId\":\"g1\","
            + "\"orderNo\":\"o1\",\"sign\":\"s\",\"extend\":\"e\",\"roleInfo\":" + ROLE + "}}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Static JSBridge fields and the SDKManager singleton are reset so a test does not start
        // from init, login or payment state left by another test; releaseSDK(null) clears the
        // SDK's initData and login callback.
        JSBridge._InitData = null;
        JSBridge.hasInit = false;
        SDKManager.getInstance().releaseSDK(null);
        SDKManager.getInstance().setPayAllowed(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Drops whatever setup and the releaseSDK call above logged, so js() and sdkLog() see only
        // what the test triggers.
        ShadowLog.clear();
    }

    /** What reached the game's JavaScript: "function value" a call. */
    private static List<String> js() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExportJavaFunction.TAG)) {
            // Each message starts with JSBridge's fully qualified class name and one more
            // character; cutting name length plus one leaves "function value", e.g.
            // "initSuccessCall {...}".
            calls.add(item.msg.substring(JSBridge.class.getName().length() + 1));
        }
        return calls;
    }

    private static String sdkLog() {
        StringBuilder sb = new StringBuilder();
        // Unlike js(), this does not idle the main looper, so it sees only what was logged before
        // the call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SDKManager.TAG)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    private static JSONObject lastValue(String function) throws Exception {
        List<String> calls = js();
        // At least one call must have been logged, or get(-1) throws; the text after the function
        // name and its space must parse as a JSON object.
        String last = calls.get(calls.size() - 1);
        assertTrue(last, last.startsWith(function + " "));
        return new JSONObject(last.substring(function.length() + 1));
    }

    @Test
    public void startShowsTheSplashAndHandsTheActivityToJSBridge() {
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(activity.isLoadState());
    }

    @Test
    public void initAnswersTheInitDataAndASecondCallReplaysIt() throws Exception {
        // With appId missing, no JavaScript call at all is expected.
        JSBridge.doSDKInit("{\"signKey\":\"sk\",\"packetId\":\"p9\"}");
        assertTrue(js().isEmpty());
        // An empty signKey counts as missing for TextUtils.isEmpty, so SDKManager.init reports
        // code -1.
        JSBridge.doSDKInit("{\"appId\":\"1001\",\"signKey\":\"\",\"packetId\":\"p9\"}");
        assertEquals(-1, lastValue("initFailCall").getInt("code"));

        JSBridge.doSDKInit(INIT);
        JSONObject data = lastValue("initSuccessCall");
        assertEquals("1001", data.getString("appId"));
        assertEquals("p9", data.getString("packetId"));
        JSBridge.doSDKInit(INIT);
        // Index 2 is the third call (initFailCall, first initSuccessCall, then this one); it must
        // equal the stored _InitData, so a repeat init replays the saved data.
        assertEquals("initSuccessCall " + JSBridge._InitData, js().get(2));
        assertTrue(JSBridge.hasInit);
    }

    @Test
    public void loginFailsBeforeInitThenSucceedsAndLogoutAnswers() throws Exception {
        JSBridge.doSDKLogin();
        // Before init, SDKManager.login fails with code -2, and ErrorInfo's toString begins
        // "ErrorInfo{code=-2".
        assertTrue(js().get(0).startsWith("loginFailCall ErrorInfo{code=-2"));

        JSBridge.doSDKInit(INIT);
        JSBridge.doSDKLogin();
        JSONObject user = lastValue("loginSuccessCall");
        // SDKManager builds openId as packetId + "_" + its unique id, so with packetId p9 it
        // starts "p9_".
        assertTrue(user.getString("openId").startsWith("p9_"));
        assertFalse(user.getString("token").isEmpty());
        JSBridge.logout();
        // Index 3 follows loginFailCall, initSuccessCall and loginSuccessCall; the value after the
        // space is empty.
        assertEquals("onLogoutCall ", js().get(3));
    }

    @Test
    public void payAnswersUnpaidUnlessTheStandInIsSetToPay() throws Exception {
        // setUp left payAllowed false, so this first payment takes the failure path with code -3.
        JSBridge.doSDKPay(PAY);
        assertEquals("o1", lastValue("payFailCall").getString("orderNo"));
        SDKManager.getInstance().setPayAllowed(true);
        JSBridge.doSDKPay(PAY);
        assertEquals("o1", lastValue("paySuccessCall").getString("orderNo"));
        JSBridge.doSDKPay(PAY.replace("roleInfo", "role"));
        // The role-less payload adds nothing, leaving only the two earlier calls.
        assertEquals(2, js().size());
    }

    @Test
    public void dataInfoGivesTheUniqueIdAndGameInfoReachesTheSdk() {
        JSBridge.getDataInfo();
        // The value is the singleton's random UUID, fixed for as long as that instance lives.
        assertEquals(Arrays.asList("getDataInfoCall " + SDKManager.getInstance().getSdkUniqueId()), js());

        JSBridge.reportGameInfo("{\"eventType\":2,\"extend\":\"x\",\"roleInfo\":" + ROLE + "}}");
        assertTrue(sdkLog(), sdkLog().contains("reportGameInfo GameInfo{eventType=2, extend=x, roleInfo=RoleInfo{serverId=1"));
    }

    @Test
    public void exitReleasesTheSdkAndFinishes() {
        JSBridge.exit();
        // releaseSDK logs the activity's toString, so the log line must name this activity.
        assertTrue(sdkLog().contains("releaseSDK " + activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseAndResumeReachJsOnlyAfterInit() {
        controller.pause().resume();
        // Before init, pausing and resuming must reach JavaScript with nothing.
        assertTrue(js().isEmpty());

        JSBridge.doSDKInit(INIT);
        controller.pause().resume();
        List<String> calls = js();
        // subList(1) skips the initSuccessCall; the pause and the resume then add one call each,
        // both with an empty value.
        assertEquals(Arrays.asList("onApkPause ", "onApkResume "), calls.subList(1, calls.size()));
    }

    @Test
    public void splashCallsChangeWhatTheSplashShows() {
        // In the splash dialog, the first child of the content view is a layout holding the
        // percent text at index 0 and the tips at index 1.
        ViewGroup content = MainActivity.mSplashDialog.findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        TextView percent = (TextView) layout.getChildAt(0);
        TextView tips = (TextView) layout.getChildAt(1);

        JSBridge.loading(42.9);
        JSBridge.showTips("loading assets");
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.showTextInfo(false);
        shadowOf(Looper.getMainLooper()).idle();

        // 42.9 is shown as "42%", so the fraction is dropped rather than rounded up to 43.
        assertEquals("42%", percent.getText().toString());
        assertEquals("loading assets", tips.getText().toString());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getBackground()).getColor());
        assertEquals(View.GONE, percent.getVisibility());

        // Short #RGB forms must give the same full colors, e.g. #F00 as red and #0F0 as green.
        JSBridge.setFontColor("#F00");
        JSBridge.bgColor("#0F0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getBackground()).getColor());

        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void clipboardGetsTheText() {
        JSBridge.setClipboardData("invite-42");
        // A 1 after ClipboardDataCall reports that the text was stored.
        assertEquals(Arrays.asList("ClipboardDataCall 1"), js());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void notchInfoIsComputedOnTheRunningActivity() throws Exception {
        JSBridge.getNotchInfo();
        // Runs tasks posted up to two seconds ahead on the main looper before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Expected ratio is the top safe inset divided by the screen height in pixels; a top inset
        // of 0 gives 0.0. Compared within 1e-9.
        double ratio = NotchUtils.getSafeInsetRect(activity).top / (double) activity.getResources().getDisplayMetrics().heightPixels;
        assertEquals(ratio, lastValue("notchInfoCall").getDouble("ratio"), 1e-9);

        JSBridge.getNotchInfoCall();
        JSONObject info = lastValue("notchInfoCall");
        assertEquals(NotchUtils.isNotch(activity), info.getBoolean("hasNotch"));
        // 35 is the SDK level the suite runs at, the same value the next test restores.
        assertEquals(35, info.getInt("sdkVersion"));
    }

    @Test
    public void belowApi28TheProbesGoOnPastAnUnsetXiaomiProperty() throws Exception {
        // Faking API 27 takes the pre-28 probing path; the finally block restores 35 even if the
        // call throws, so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            JSBridge.getNotchInfoCall();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        JSONObject info = lastValue("notchInfoCall");
        // A true hasNotch shows the probing went on past the unset Xiaomi property to a later
        // probe, such as the OPPO class under com.oppo.util, whose hasNotchInScreen returns true.
        assertTrue(info.getBoolean("hasNotch"));
        assertEquals(88, info.getInt("notchHeight"));
    }

    @Test
    public void userCenterIsSupportedAndOpensWithAFullRole() {
        JSBridge.sdk_isUserCenterSupported();
        JSBridge.isUserCenterSupportedUpdate();
        JSBridge.sdk_OpenUserCenter(ROLE + ",\"roleVipLevel\":\"3\"}");
        // With roleVipLevel 3 appended, the full RoleInfo must reach the SDK.
        assertTrue(sdkLog().contains("enterUserCenter RoleInfo{serverId=1, serverName=s1, roleId=r1, roleName=hero, roleLevel=10, roleVipLevel=3}"));
        try {
            JSBridge.sdk_OpenUserCenter(ROLE + "}");
            // fail throws AssertionError, which the RuntimeException catch below does not take, so
            // the test fails if no exception comes.
            fail("a role without roleVipLevel throws");
        } catch (RuntimeException expected) {
            // js() idles first, so calls posted by either support query are counted; both
            // "isUserCenterSupported true" lines are expected ahead of the two
            // isUserCenterSupportedCall lines.
            assertEquals(Arrays.asList("isUserCenterSupported true", "isUserCenterSupported true",
                    "isUserCenterSupportedCall 1", "isUserCenterSupportedCall 0"), js());
        }
    }
}
