/*
 * Single-callback listener for a cancel click that passes along a string.
 */
package com.alvolio.erp.interfaces;

public interface OnClickCancleListener {
    void onClickCancle(String cancle);
}
