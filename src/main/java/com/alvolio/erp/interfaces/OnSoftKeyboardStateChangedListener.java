/*
 * Callback for the soft keyboard being shown or hidden, with the keyboard height.
 */
package com.alvolio.erp.interfaces;

public interface OnSoftKeyboardStateChangedListener {

    void  OnSoftKeyboardStateChanged(boolean isShow, int kyeboardHeight);

}
