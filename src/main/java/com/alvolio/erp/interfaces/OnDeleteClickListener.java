/*
 * Single no-argument callback fired when a delete control is clicked.
 */
package com.alvolio.erp.interfaces;

public interface OnDeleteClickListener {

    void onClickDelete();
}
