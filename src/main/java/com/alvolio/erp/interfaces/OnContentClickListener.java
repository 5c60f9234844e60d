/*
 * Single no-argument callback fired when a content area is clicked.
 */
package com.alvolio.erp.interfaces;

public interface OnContentClickListener {
    void onContentClick();
}
