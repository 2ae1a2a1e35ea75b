package com.cw.platform.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk._$$Lambda$x$_AD3F1hoAFp6DxCeBpy7GNylKfc;
import com.chuanglan.shanyan_sdk.x;
import com.cw.platform.core.bean.AccountInfo;
import com.cw.platform.core.bean.UserAccount;
import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.util.ResUtils;
import com.cw.platform.core.view.CwAccountListView;
import com.cw.platform.core.wx.BaseWxActivity;
import com.welvezo.zcylt084.esj.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {

    private Activity activity;
    private ListView listView;
    private final List<Object> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listView = new ListView(activity);
        activity.setContentView(listView);
    }

    private void bind(ListAdapter adapter) {
        listView.setAdapter(adapter);
        relayout();
    }

    private void relayout() {
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 4000);
    }

    private View row(int position, String idName) {
        return ((ViewGroup) listView.getChildAt(position)).findViewById(ResUtils.getViewID(activity, idName));
    }

    private String text(int position, String idName) {
        return ((TextView) row(position, idName)).getText().toString();
    }

    private int iconId(int position, String idName) {
        return shadowOf(((ImageView) row(position, idName)).getDrawable()).getCreatedFromResId();
    }

    private static Voucher voucher(int type, String balance, String bill, int status, int state) {
        Voucher voucher = new Voucher();
        voucher.setType(type);
        voucher.setBalance(balance);
        voucher.setBill(bill);
        voucher.setTitle("title" + type);
        voucher.setExpiration("2027-01-0" + type);
        voucher.setDescription("about" + type);
        voucher.setStatus(status);
        voucher.setState(state);
        return voucher;
    }

    @Test
    public void accountListShowsNamesAndReportsTaps() {
        AccountInfo first = new AccountInfo("alice");
        AccountInfo second = new AccountInfo("bob");
        AccountListAdapter adapter = new AccountListAdapter(activity, Arrays.asList(first, second),
                new CwAccountListView.AccountListListener() {
                    @Override
                    public void onAccountClick(AccountInfo accountInfo) {
                        clicks.add("name " + accountInfo.getUsername());
                    }

                    @Override
                    public void onDeleteBtnClick(AccountInfo accountInfo) {
                        clicks.add("delete " + accountInfo.getUsername());
                    }
                });
        bind(adapter);

        assertEquals("bob", text(1, "cw_account_tv"));
        assertEquals(View.GONE, row(0, "cw_delete_iv").getVisibility());
        assertEquals(View.VISIBLE, row(1, "cw_delete_iv").getVisibility());
        row(1, "cw_account_tv").performClick();
        row(1, "cw_delete_iv").performClick();
        assertEquals(Arrays.asList("name bob", "delete bob"), clicks);

        adapter.setAccountList(Arrays.asList(new AccountInfo("carol")));
        adapter.notifyDataSetChanged();
        relayout();
        assertEquals(1, listView.getChildCount());
        assertEquals("carol", text(0, "cw_account_tv"));
    }

    @Test
    public void multiAccountListTipsTheLastLoginAndReportsTaps() {
        bind(new MultiAccountListAdapter(activity, Arrays.asList(new UserAccount("u1"), new UserAccount("u2")),
                account -> clicks.add(account.getUserName())));

        assertEquals("u2", text(1, "cw_account_tv"));
        assertEquals(View.VISIBLE, row(0, "cw_last_login_tips_tv").getVisibility());
        assertEquals(View.GONE, row(1, "cw_last_login_tips_tv").getVisibility());
        row(1, "cw_account_tv").performClick();
        assertEquals(Arrays.asList("u2"), clicks);
    }

    @Test
    public void payVoucherListShowsEachTypeAndMovesTheCheck() {
        Voucher bonus = voucher(4, null, "50", 1, 0);
        bonus.setDescription("");
        bonus.setDesc("fallback");
        EworldPayVoucherListAdapter adapter = new EworldPayVoucherListAdapter(activity, 0,
                Arrays.asList(voucher(2, "85", "30", 1, 0), voucher(3, "100", "10", 1, 0), bonus, voucher(9, null, "5", 1, 0)));
        bind(adapter);

        assertEquals("8.5\u6298", text(0, "cw_balance_tv"));
        assertEquals("\u6298\u6263", text(0, "cw_state_tv"));
        assertEquals("\uffe510", text(1, "cw_balance_tv"));
        assertEquals("\u6ee1\u51cf", text(1, "cw_state_tv"));
        assertEquals("+50\u4ee3\u5e01", text(2, "cw_balance_tv"));
        assertEquals("\u6ee1\u8d60", text(2, "cw_state_tv"));
        assertEquals("\u6ee1\u51cf", text(3, "cw_state_tv"));
        assertEquals("title3", text(1, "cw_title_tv"));
        assertEquals("2027-01-03", text(1, "cw_expire_tv"));
        assertEquals("about3", text(1, "cw_desc_tv"));
        assertEquals("fallback", text(2, "cw_desc_tv"));
        int checked = ResUtils.getDrawableID(activity, "cw_pay_voucher_round_checked");
        int unchecked = ResUtils.getDrawableID(activity, "cw_pay_voucher_round_unchecked");
        assertEquals(checked, iconId(0, "cw_cb_iv"));
        assertEquals(unchecked, iconId(1, "cw_cb_iv"));

        adapter.setPosition(1);
        relayout();
        assertEquals(unchecked, iconId(0, "cw_cb_iv"));
        assertEquals(checked, iconId(1, "cw_cb_iv"));
    }

    @Test
    public void discountsAreShownInTenthsAndOtherTextStaysAsItCame() {
        bind(new EworldPayVoucherListAdapter(activity, -1, Arrays.asList(
                voucher(2, "80", null, 1, 0), voucher(2, "abc", null, 1, 0), voucher(2, "", null, 1, 0), null)));

        assertEquals("8\u6298", text(0, "cw_balance_tv"));
        assertEquals("abc\u6298", text(1, "cw_balance_tv"));
        assertEquals("\u6298", text(2, "cw_balance_tv"));
        assertEquals("", text(3, "cw_balance_tv"));
        assertNull(((ImageView) row(3, "cw_cb_iv")).getDrawable());
    }

    @Test
    public void queryListShowsStatusIconsAndGreysInvalidVouchers() {
        bind(new EworldQueryVoucherAdapter(activity, Arrays.asList(voucher(2, "75", "20", 2, 0),
                voucher(3, "100", "10", 3, 0), voucher(4, null, "50", 4, 0), voucher(3, "100", "10", 5, 1),
                voucher(3, "100", "10", 1, 0), voucher(3, "100", "10", 1, 2), null)));

        assertEquals("7.5\u6298", text(0, "cw_balance_tv"));
        assertEquals("\u6ee1\u8d60", text(2, "cw_state_tv"));
        String[] icons = {"cw_voucher_frozen", "cw_voucher_verified", "cw_voucher_expired", "cw_voucher_voided"};
        for (int i = 0; i < icons.length; i++) {
            assertEquals(View.VISIBLE, row(i, "cw_voucher_status_iv").getVisibility());
            assertEquals(ResUtils.getDrawableID(activity, icons[i]), iconId(i, "cw_voucher_status_iv"));
        }
        assertEquals(View.GONE, row(4, "cw_voucher_status_iv").getVisibility());

        int gray = ResUtils.getColor(activity, "cw_gray_a6a5aa");
        int[] balanceColors = {gray, Color.parseColor("#FF4C4C"), Color.parseColor("#FF4C4C"), gray, Color.parseColor("#FF4C4C"), gray};
        for (int i = 0; i < balanceColors.length; i++) {
            assertEquals("row " + i, balanceColors[i], ((TextView) row(i, "cw_balance_tv")).getCurrentTextColor());
        }
        assertEquals(gray, ((TextView) row(5, "cw_title_tv")).getCurrentTextColor());
        assertEquals(ResUtils.getColor(activity, "cw_color_text_content"), ((TextView) row(4, "cw_title_tv")).getCurrentTextColor());
        assertEquals("", text(6, "cw_title_tv"));
    }

    @Test
    public void weChatEntryStartsAndFinishes() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag(BaseWxActivity.TAG).size());
    }

    @Test
    public void oneKeyLoginRunnableHandsItsValuesOnInOrder() {
        x owner = new x();
        new _$$Lambda$x$_AD3F1hoAFp6DxCeBpy7GNylKfc(owner, 1, 2, "a", "b", "c", 3, 4, 5, 6L, 7L, 8L, true, 9).run();
        assertEquals(owner + " 1 2 a b c 3 4 5 6 7 8 true 9", ShadowLog.getLogsForTag(x.TAG).get(0).msg);
    }
}
