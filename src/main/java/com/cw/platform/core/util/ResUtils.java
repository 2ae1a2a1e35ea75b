package com.cw.platform.core.util;

import android.content.Context;

/**
 * Resource look-ups by name.
 */
public class ResUtils {

    private static int getIdentifier(Context ctx, String name, String type) {
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public static int getLayoutID(Context ctx, String name) {
        return getIdentifier(ctx, name, "layout");
    }

    public static int getViewID(Context ctx, String name) {
        return getIdentifier(ctx, name, "id");
    }

    public static int getDrawableID(Context ctx, String name) {
        return getIdentifier(ctx, name, "drawable");
    }

    public static String getString(Context ctx, String name) {
        return ctx.getString(getIdentifier(ctx, name, "string"));
    }

    public static int getColor(Context ctx, String name) {
        return ctx.getColor(getIdentifier(ctx, name, "color"));
    }
}
