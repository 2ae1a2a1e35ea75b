package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's Java-to-JS bridge. The engine is not rebuilt: each callback
 * that would reach the game's JavaScript is logged with its class, function name and value.
 */
public class ExportJavaFunction {

    public static final String TAG = "ExportJavaFunction";

    public static void CallBackToJS(Class<?> clazz, String function, Object value) {
        Log.i(TAG, clazz.getName() + " " + function + " " + value);
    }
}
