/*
 * Renders a selectable list of vouchers as cards, each with an amount, a type label, a title, an
 * expiry, a description and a round check icon. The caller gives the initially checked row to the
 * constructor and changes it through setPosition. setPosition stores the index and calls
 * notifyDataSetChanged, so getView redraws every visible icon against selectedPosition. The amount
 * text depends on the voucher type: type 2 shows a discount from formatDiscount, type 4 shows a
 * bonus string with per-segment text sizes, and other types show the bill after a currency prefix.
 * A null list is treated as empty.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.platform.core.bean.Voucher;
import com.cw.platform.core.util.ResUtils;
import com.cw.platform.core.util.SizeUtils;
import com.cw.platform.core.util.StringUtils;
import com.cw.platform.core.util.ViewHolder;
import com.cw.platform.core.view.VoucherCardDrawable;

import java.util.List;
import java.util.Locale;

/**
 * eworld payment voucher list adapter.
 */
public class EworldPayVoucherListAdapter extends BaseAdapter implements SelectableVoucherAdapter {

    private final Context ctx;
    private final List<Voucher> voucherList;
    /**
     * Index of the checked row. Any value that matches no position, such as -1, leaves every row
     * showing the unchecked icon.
     */
    private int selectedPosition;
    /**
     * Both icon ids are resolved once in the constructor, so getView does not look them up for
     * each row.
     */
    private final int selectedIconResId;
    private final int unselectedIconResId;

    /**
     * Text sizes passed to StringUtils.toSizeSpannableStr and SizeUtils.getScreenScaleDP.
     * prefixSize is used for the small symbol or unit parts and suffixSize for the main number.
     */
    private int prefixSize = 11;
    private int suffixSize = 17;
    private int unitySize = 16;

    public EworldPayVoucherListAdapter(Context ctx, int selectedPosition, List<Voucher> voucherList) {
        this.ctx = ctx;
        this.selectedPosition = selectedPosition;
        this.voucherList = voucherList;
        this.selectedIconResId = ResUtils.getDrawableID(ctx, "cw_pay_voucher_round_checked");
        this.unselectedIconResId = ResUtils.getDrawableID(ctx, "cw_pay_voucher_round_unchecked");
    }

    @Override
    public void setPosition(int position) {
        // notifyDataSetChanged is required, because the check icons only change when getView
        // compares each position with selectedPosition.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.voucherList == null ? 0 : this.voucherList.size();
    }

    @Override
    public Voucher getItem(int position) {
        // A null list yields a null item, and getView handles that by returning the row without
        // binding it.
        return this.voucherList == null ? null : this.voucherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(this.ctx, convertView, parent,
                "cw_pay_voucher_list_item");
        final View contentView = holder.findView("cw_content_tv");
        final TextView balanceTv = (TextView) holder.findView("cw_balance_tv");
        final TextView stateTv = (TextView) holder.findView("cw_state_tv");
        final TextView titleTv = (TextView) holder.findView("cw_title_tv");
        final TextView expireTv = (TextView) holder.findView("cw_expire_tv");
        final TextView descTv = (TextView) holder.findView("cw_desc_tv");
        final ImageView cbIv = (ImageView) holder.findView("cw_cb_iv");
        final Voucher voucher = getItem(position);

        // A null element in the list returns the row as it came from the holder, with no fields
        // bound.
        if (voucher == null) {
            return holder.getConvertView();
        }

        // Each bind builds a new VoucherCardDrawable as the background of the content view.
        final VoucherCardDrawable drawable = new VoucherCardDrawable(this.ctx, false, 78.5F);
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
        // deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.setBackground(drawable);
        } else {
            contentView.setBackgroundDrawable(drawable);
        }

        balanceTv.setText(getDisplayAmountText(voucher));
        stateTv.setText(getDisplayTypeText(voucher));
        titleTv.setText(voucher.getTitle());
        expireTv.setText(getExpirationText(voucher));
        descTv.setText(getDescriptionText(voucher));
        cbIv.setImageResource(this.selectedPosition == position
                ? this.selectedIconResId : this.unselectedIconResId);
        return holder.getConvertView();
    }

    private Spannable getDisplayAmountText(Voucher voucher) {
        int type = voucher.getType();
        // Type 2 reads the balance as a discount value, shown large and followed by a fixed unit
        // text in the small size. For example, a balance of "85" is shown as "8.5".
        if (type == 2) {
            String amount = formatDiscount(voucher.getBalance());
            return StringUtils.toSizeSpannableStr(this.ctx, amount, this.suffixSize,
                    "\u6298", this.prefixSize);
        }
        if (type == 4) {
            return toBonusAmountText(voucher.getBill());
        }

        // Every type other than 2 and 4 shows the fixed symbol in the small size, followed by the
        // bill in the large size.
        final String symbol = "\uffe5";
        return StringUtils.toSizeSpannableStr(this.ctx, symbol, this.prefixSize,
                voucher.getBill(), this.suffixSize);
    }

    private Spannable toBonusAmountText(String amount) {
        // A null or empty amount becomes "" so that the span offsets below stay valid; the text is
        // then just "+" and the fixed two-character suffix.
        if (TextUtils.isEmpty(amount)) {
            amount = "";
        }

        String content = "+" + amount + "\u4ee3\u5e01";
        Spannable spannable = new SpannableString(content);
        // Sizes are scaled through getScreenScaleDP and truncated to int, then applied with
        // dip=true in AbsoluteSizeSpan.
        int prefix = (int) SizeUtils.getScreenScaleDP(ctx, prefixSize);
        int suffix = (int) SizeUtils.getScreenScaleDP(ctx, suffixSize);
        // There are three spans: "+" at [0,1), the amount at [1,1+len) and the suffix after it.
        // For amount "50", the content has 5 characters, so "+" covers [0,1), "50" covers [1,3)
        // and the suffix covers [3,5).
        spannable.setSpan(new AbsoluteSizeSpan(prefix, true),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(suffix, true),
                1, 1 + amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(prefix, true),
                1 + amount.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private String getDisplayTypeText(Voucher voucher) {
        int type = voucher.getType();
        if (type == 2) {
            return "\u6298\u6263";
        }
        if (type == 3) {
            return "\u6ee1\u51cf";
        }
        if (type == 4) {
            return "\u6ee1\u8d60";
        }
        // Any type other than 2, 3 or 4 gets the same label as type 3.
        return "\u6ee1\u51cf";
    }

    /**
     * Builds the same discount-or-bill layout with fixed sizes of 18 and 12. The unit and symbol
     * come from the string resources cw_discount and cw_money_symbol.
     */
    private Spannable getAmountText(Voucher voucher) {
        if (voucher.getType() == 2) {
            String amount = formatDiscount(voucher.getBalance());
            return StringUtils.toSizeSpannableStr(this.ctx, amount, 18,
                    ResUtils.getString(this.ctx, "cw_discount"), 12);
        }

        final String symbol =
                ResUtils.getString(this.ctx, "cw_money_symbol");
        return StringUtils.toSizeSpannableStr(this.ctx, symbol, 12, voucher.getBill(), 18);
    }

    /**
     * Type 2 takes its label from the cw_discount resource, and every other type takes the fixed
     * label.
     */
    private String getTypeText(Voucher voucher) {
        if (voucher.getType() == 2) {
            return ResUtils.getString(this.ctx, "cw_discount");
        }
        return "\u6ee1\u51cf";
    }

    private String getExpirationText(Voucher voucher) {
        final String expiration = voucher.getExpiration();
        return TextUtils.isEmpty(expiration) ? "" : expiration;
    }

    /**
     * When the description is null or empty, getDesc is returned as it is, which may itself be
     * null or empty.
     */
    private String getDescriptionText(Voucher voucher) {
        final String description = voucher.getDescription();
        if (!TextUtils.isEmpty(description)) {
            return description;
        }
        return voucher.getDesc();
    }

    /**
     * Converts discount amount into the compact display value used in voucher cards.
     */
    private String formatDiscount(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return "";
        }

        try {
            // The value is divided by 10 and formatted with one decimal; Locale.US guarantees a
            // "." separator, so the ".0" check works. For example, "85" gives "8.5", and "90"
            // gives "9.0", which is trimmed to "9".
            final float value = Float.parseFloat(discount) / 10f;
            final String text = String.format(Locale.US, "%.1f", value);
            if (text.endsWith(".0")) {
                return text.substring(0, text.length() - 2);
            }
            return text;
        } catch (NumberFormatException e) {
            // A value that cannot be parsed is shown unchanged.
            return discount;
        }
    }
}
