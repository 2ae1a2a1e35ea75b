package demo;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Display cutout (notch) helpers.
 */
public class NotchUtils {

    /**
     * The display cutout's safe insets; empty without a cutout or below API 28.
     */
    public static Rect getSafeInsetRect(Activity activity) {
        Rect rect = new Rect();
        DisplayCutout cutout = getCutout(activity);
        if (cutout != null) {
            rect.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
        }
        return rect;
    }

    /**
     * From API 28 a notch is a display cutout; below it, a status bar taller than the standard
     * 24dp marks one.
     */
    public static boolean isNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return getCutout(activity) != null;
        }
        return getSafeHeight(activity) > 24 * activity.getResources().getDisplayMetrics().density;
    }

    /**
     * The status bar height in pixels, 0 when the system does not give it.
     */
    public static int getSafeHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * The window's display cutout; null without one, before the insets are attached or below API 28.
     */
    private static DisplayCutout getCutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
