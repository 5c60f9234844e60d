/*
 * Contract for selectable items with a readable and writable selected flag; the two mode constants
 * are distinct bit values, 1 and 2.
 */
package com.alvolio.erp.common.views.selectView.model;

public interface ISelect {

    /**
     * 单选模式
     */
    static final int SINGLE_MODE = 1;
    /**
     * 多选模式
     */
    static final int MULTIPLE_MODE = 1 << 1;

    /**
     * 判断当前是否已经被选择
     */
    boolean isSelected();

    void setSelected(boolean isSelected);


}
