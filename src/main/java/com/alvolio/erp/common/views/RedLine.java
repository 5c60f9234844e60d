/*
 * Plain mutable data: public fields and no behaviour of its own.
 */
package com.alvolio.erp.common.views;

/**
 * One line of ClickLineView: its end points, its hit box (the j* fields) and how it may be
 * dragged (ClickLineView.HORIZONTAL_SCROLL or VERTICAL_SCROLL).
 */
public class RedLine {
    public float startX;
    public float startY;
    public float stopX;
    public float stopY;

    public float jStartX;
    public float jStartY;
    public float jStopX;
    public float jStopY;

    public int type;
}
