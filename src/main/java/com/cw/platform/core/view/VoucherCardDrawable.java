package com.cw.platform.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A voucher card: one solid rounded shape, grey when the voucher is invalid. With an amount width
 * (dp), one divider line marks where the card's amount part ends.
 */
public class VoucherCardDrawable extends Drawable {

    private static final int VALID_COLOR = Color.parseColor("#FFF1E6");
    private static final int INVALID_COLOR = Color.parseColor("#EEEEEE");
    private static final int DIVIDER_COLOR = Color.parseColor("#D9D9D9");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean invalid;
    private final float density;
    private final float amountWidthDp;

    public VoucherCardDrawable(Context ctx, boolean invalid) {
        this(ctx, invalid, 0F);
    }

    public VoucherCardDrawable(Context ctx, boolean invalid, float amountWidthDp) {
        this.invalid = invalid;
        this.density = ctx.getResources().getDisplayMetrics().density;
        this.amountWidthDp = amountWidthDp;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = 6 * density;
        paint.setColor(invalid ? INVALID_COLOR : VALID_COLOR);
        canvas.drawRoundRect(new RectF(bounds), radius, radius, paint);
        if (amountWidthDp > 0) {
            float x = bounds.left + amountWidthDp * density;
            paint.setColor(DIVIDER_COLOR);
            paint.setStrokeWidth(density);
            canvas.drawLine(x, bounds.top + radius, x, bounds.bottom - radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
