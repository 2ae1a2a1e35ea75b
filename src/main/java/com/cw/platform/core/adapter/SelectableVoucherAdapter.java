package com.cw.platform.core.adapter;

/**
 * A voucher list whose selected row can be moved.
 */
public interface SelectableVoucherAdapter {

    void setPosition(int position);
}
