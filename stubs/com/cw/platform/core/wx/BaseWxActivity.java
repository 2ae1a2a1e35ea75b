package com.cw.platform.core.wx;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for WeChat's sign-in callback activity. WeChat's sign-in is an outside service and is
 * not rebuilt: the intent WeChat started it with is logged, and the activity finishes.
 */
public class BaseWxActivity extends Activity {

    public static final String TAG = "BaseWxActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "started with " + getIntent());
        finish();
    }
}
