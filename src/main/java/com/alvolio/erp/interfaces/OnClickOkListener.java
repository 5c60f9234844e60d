/*
 * Single-callback listener for a confirm click that passes along a string.
 */
package com.alvolio.erp.interfaces;

public interface OnClickOkListener {
    void onCLickOk(String ok);
}
