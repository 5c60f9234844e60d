/*
 * Single-method callback a grid layout can query for each item position.
 */
package com.alvolio.erp.common.views.selectView;

public interface SpanSizeCallBack {
    /**
     *  根据postion返回当前位置的item占据多少列
     */
    int getSpanSize(int position);
}
