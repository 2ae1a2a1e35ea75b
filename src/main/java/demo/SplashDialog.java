package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen dialog over the game while it loads: a background, the load percent and a tips text.
 */
public class SplashDialog extends Dialog {

    private final LinearLayout layout;
    private final TextView percentTv;
    private final TextView tipsTv;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        percentTv = new TextView(context);
        tipsTv = new TextView(context);
        setFontColor(Color.WHITE);
        layout.addView(percentTv);
        layout.addView(tipsTv);
        setContentView(layout);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        percentTv.setTextColor(color);
        tipsTv.setTextColor(color);
    }

    public void showTips(String tips) {
        tipsTv.setText(tips);
    }

    public void setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        percentTv.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        percentTv.setVisibility(visibility);
        tipsTv.setVisibility(visibility);
    }
}
