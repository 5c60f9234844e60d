/*
 * Generic grid click callback that receives the clicked item of type T and its position.
 */
package com.alvolio.erp.interfaces;

public interface OnGridItemClickListener<T> {
    void onGridItemClick(T t, int position);
}
