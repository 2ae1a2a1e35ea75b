package com.cw.platform.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes scaled to the screen.
 */
public class SizeUtils {

    /**
     * Screen width, in dp, that the sizes are designed for.
     */
    private static final float DESIGN_WIDTH_DP = 360F;

    /**
     * A dp size scaled by the screen's shorter side against the design width.
     */
    public static float getScreenScaleDP(Context ctx, float dp) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        float shortSideDp = Math.min(dm.widthPixels, dm.heightPixels) / dm.density;
        return dp * shortSideDp / DESIGN_WIDTH_DP;
    }
}
