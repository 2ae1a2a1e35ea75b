package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The launcher: hosts the game's view, shows the splash while the game loads and hands itself to
 * JSBridge, through which the game's JavaScript reaches the SDK.
 */
public class MainActivity extends Activity {

    public static SplashDialog mSplashDialog;

    /**
     * True once the game view is up; JSBridge tells JS about pause and resume only then.
     */
    private boolean isLoad = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();
        // The engine draws the game into this view.
        setContentView(new FrameLayout(this));
        isLoad = true;
    }

    public boolean isLoadState() {
        return isLoad;
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.onResume();
    }

    public void exitGame() {
        finish();
    }
}
