package com.cw.platform.core.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * The two texts joined, each in its own size (dip, scaled to the screen). A null text is "".
     */
    public static Spannable toSizeSpannableStr(Context ctx, String first, int firstSize, String second, int secondSize) {
        if (TextUtils.isEmpty(first)) {
            first = "";
        }
        if (TextUtils.isEmpty(second)) {
            second = "";
        }
        Spannable spannable = new SpannableString(first + second);
        spannable.setSpan(new AbsoluteSizeSpan((int) SizeUtils.getScreenScaleDP(ctx, firstSize), true),
                0, first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan((int) SizeUtils.getScreenScaleDP(ctx, secondSize), true),
                first.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
