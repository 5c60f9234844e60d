/*
 * Defines LEFT = 0 and RIGHT = 1 alongside two callbacks; type and pointType come in opposite
 * orders in the two signatures, so implementers must match them carefully.
 */
package com.alvolio.erp.interfaces;

import android.view.View;
import android.widget.ImageView;

public interface OnItemClickListener {
    static final int LEFT = 0;
    static final int RIGHT = 1;

    void onItemClick(View view, int type, int pointType);
    void onConnectionPointClick(View view, ImageView connection, int pointType,int type);

}
