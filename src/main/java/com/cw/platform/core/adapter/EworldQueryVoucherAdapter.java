/*
 * Renders a read-only list of vouchers as cards, greying out invalid ones and overlaying a status
 * badge. getView marks a voucher invalid when its status is 2 or its state is 1 or 2; that flag
 * chooses the card drawable and the text colours. It then fills the amount, type label, title,
 * expiry and description through private helpers and picks the badge in setStatusImage. The amount
 * follows the voucher type: a discount for type 2, bonus text for type 4, and otherwise a currency
 * prefix and the bill. A null list is treated as empty.
 */
package com.cw.platform.core.adapter;

import android.content.Context;
import android.graphics.Color;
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
 * voucher adapter.
 */
public class EworldQueryVoucherAdapter extends BaseAdapter {

    private static final String LAYOUT_EWORLD_VOUCHER_LIST = "cw_item_eworld_voucher_list";

    private final Context ctx;
    private final List<Voucher> voucherList;

    public EworldQueryVoucherAdapter(Context ctx, List<Voucher> voucherList) {
        this.ctx = ctx;
        this.voucherList = voucherList;
    }

    @Override
    public int getCount() {
        return this.voucherList == null ? 0 : this.voucherList.size();
    }

    @Override
    public Voucher getItem(int position) {
        return this.voucherList == null ? null : this.voucherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(this.ctx, convertView, parent,
                LAYOUT_EWORLD_VOUCHER_LIST);
        // The holder's root view is both the target of the card background and the returned row.
        final View itemView = holder.getConvertView();
        final TextView balanceTv = (TextView) holder.findView("cw_balance_tv");
        final TextView stateTv = (TextView) holder.findView("cw_state_tv");
        final TextView titleTv = (TextView) holder.findView("cw_title_tv");
        final TextView expireTv = (TextView) holder.findView("cw_expire_tv");
        final TextView descTv = (TextView) holder.findView("cw_desc_tv");
        final ImageView statusIv = (ImageView) holder.findView("cw_voucher_status_iv");
        final Voucher voucher = getItem(position);

        // Only a null element in a non-null list reaches this early return, and the row is then
        // returned without binding.
        if (voucher == null) {
            return itemView;
        }

        // Status and state are separate fields, and either one can mark a voucher invalid. Status
        // 2 also selects a badge in setStatusImage.
        final boolean isInvalid = voucher.getStatus() == 2 || voucher.getState() == 1
                || voucher.getState() == 2;
        // The invalid flag is passed to the drawable, so the card background follows the same rule
        // as the text colours.
        final VoucherCardDrawable drawable = new VoucherCardDrawable(this.ctx, isInvalid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            itemView.setBackground(drawable);
        } else {
            itemView.setBackgroundDrawable(drawable);
        }

        // Active amounts use the fixed colour #FF4C4C and invalid ones use the gray resource. All
        // colours are reset on every bind because a reused row may have been styled for the other
        // state.
        final int textColor = isInvalid
                ? ResUtils.getColor(this.ctx, "cw_gray_a6a5aa") : Color.parseColor("#FF4C4C");
        final int contentTextColor = ResUtils.getColor(this.ctx,
                isInvalid ? "cw_gray_a6a5aa" : "cw_color_text_content");
        final int grayColor = ResUtils.getColor(this.ctx, "cw_gray_a6a5aa");
        balanceTv.setTextColor(textColor);
        stateTv.setTextColor(contentTextColor);
        titleTv.setTextColor(contentTextColor);
        // Expiry and description stay gray whether or not the voucher is valid.
        expireTv.setTextColor(grayColor);
        descTv.setTextColor(grayColor);
        balanceTv.setText(getDisplayAmountText(voucher));
        stateTv.setText(getDisplayTypeText(voucher));
        titleTv.setText(voucher.getTitle());
        expireTv.setText(getExpirationText(voucher));
        descTv.setText(getDescriptionText(voucher));
        setStatusImage(statusIv, voucher.getStatus());
        return itemView;
    }

    private void setStatusImage(ImageView imageView, int status) {
        // resId stays 0 for any status outside 2 to 5, and the check below then hides the badge.
        int resId = 0;
        if (status == 2) {
            resId = ResUtils.getDrawableID(this.ctx, "cw_voucher_frozen");
        } else if (status == 3) {
            resId = ResUtils.getDrawableID(this.ctx, "cw_voucher_verified");
        } else if (status == 4) {
            resId = ResUtils.getDrawableID(this.ctx, "cw_voucher_expired");
        } else if (status == 5) {
            resId = ResUtils.getDrawableID(this.ctx, "cw_voucher_voided");
        }

        if (resId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setImageResource(resId);
        // Visibility is set explicitly because a reused row may have had its badge hidden for an
        // earlier voucher.
        imageView.setVisibility(View.VISIBLE);
    }

    private Spannable getDisplayAmountText(Voucher voucher) {
        int type = voucher.getType();
        if (type == 2) {
            String amount = formatDiscount(voucher.getBalance());
            // Type 2 shows the discount at size 34 with the fixed unit at 14. Other non-bonus
            // types show the symbol at 12 and the bill at 24.
            return StringUtils.toSizeSpannableStr(this.ctx, amount, 34, "\u6298", 14);
        }
        if (type == 4) {
            return toBonusAmountText(voucher.getBill());
        }

        return StringUtils.toSizeSpannableStr(this.ctx, "\uffe5", 12, voucher.getBill(), 24);
    }

    private Spannable toBonusAmountText(String amount) {
        if (TextUtils.isEmpty(amount)) {
            amount = "";
        }

        String content = "+" + amount + "\u4ee3\u5e01";
        Spannable spannable = new SpannableString(content);
        // The fixed sizes 12 and 24 match the symbol and bill sizes of the currency branch above.
        int prefix = (int) SizeUtils.getScreenScaleDP(this.ctx, 12F);
        int suffix = (int) SizeUtils.getScreenScaleDP(this.ctx, 24F);
        spannable.setSpan(new AbsoluteSizeSpan(prefix, true),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For amount "100", the content has 6 characters: "+" covers [0,1), "100" covers [1,4) and
        // the two-character suffix covers [4,6).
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
        return "\u6ee1\u51cf";
    }

    /**
     * Builds an alternative amount layout: the same discount sizes, but the symbol at 18 and the
     * bill at 34 for other types.
     */
    private Spannable getAmountText(Voucher voucher) {
        if (voucher.getType() == 2) {
            String amount = formatDiscount(voucher.getBalance());
            return StringUtils.toSizeSpannableStr(this.ctx, amount, 34, "\u6298", 14);
        }

        return StringUtils.toSizeSpannableStr(this.ctx, "\uffe5", 18, voucher.getBill(), 34);
    }

    private String getTypeText(Voucher voucher) {
        if (voucher.getType() == 2) {
            return "\u6298\u6263";
        }
        return "\u6ee1\u51cf";
    }

    private String getExpirationText(Voucher voucher) {
        final String expiration = voucher.getExpiration();
        return TextUtils.isEmpty(expiration) ? "" : expiration;
    }

    private String getDescriptionText(Voucher voucher) {
        final String description = voucher.getDescription();
        // A null or empty description becomes "", with no fallback to another field.
        return TextUtils.isEmpty(description) ? "" : description;
    }

    /**
     * Builds the usage condition text of a voucher, empty when the amounts are missing.
     */
    private String getConditionText(Voucher voucher) {
        // Type 2 uses only the bill, wrapped in fixed text. Other types need both balance and
        // bill: for example, balance "100" and bill "10" give the fixed text with 100 and 10
        // placed inside, while a missing value gives "".
        if (voucher.getType() == 2) {
            final String bill = voucher.getBill();
            return TextUtils.isEmpty(bill) ? "" : ("\u6700\u591a\u53ef\u62b5" + bill + "\u5143");
        }

        final String balance = voucher.getBalance();
        final String bill = voucher.getBill();
        if (TextUtils.isEmpty(balance) || TextUtils.isEmpty(bill)) {
            return "";
        }
        return "\u6ee1" + balance + "\u5143\u51cf" + bill + "\u5143";
    }

    /**
     * Converts discount amount into the compact display value used in voucher cards.
     */
    private String formatDiscount(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return "";
        }

        try {
            // Divides by 10 and keeps one decimal under Locale.US, so the ".0" check sees a "."
            // separator. For example, "75" gives "7.5", and "80" gives "8.0", which is trimmed to
            // "8".
            final float value = Float.parseFloat(discount) / 10f;
            final String text = String.format(Locale.US, "%.1f", value);
            if (text.endsWith(".0")) {
                return text.substring(0, text.length() - 2);
            }
            return text;
        } catch (NumberFormatException e) {
            // Non-numeric input is shown as it was given.
            return discount;
        }
    }
}
