/*
 * TYPE_ALL equals TYPE_MUSIC | TYPE_PAINTING (1 | 2 = 3), so the values combine as bit flags.
 */
package com.alvolio.erp.common.constants;

public class PracticeType {
    /**
     * 默认
     */
    public static final int TYPE_NONE = 0;
    /**
     * 音乐
     */
    public static final int TYPE_MUSIC = 1;
    /**
     * 绘画
     */
    public static final int TYPE_PAINTING = 2;
    /**
     * 音乐和绘画
     */
    public static final int TYPE_ALL = 3;
}
