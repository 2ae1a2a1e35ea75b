/*
 * Activity that inherits all of BaseWxActivity's behaviour and adds nothing.
 */
package com.welvezo.zcylt084.esj.wxapi;

import com.cw.platform.core.wx.BaseWxActivity;

public class WXEntryActivity extends BaseWxActivity {
}
