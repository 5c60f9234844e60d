/*
 * Item click callback that receives only the position, without a view or an item.
 */
package com.alvolio.erp.interfaces;

public interface OnItemClickListener1 {

    void onItemClick( int position);
}
