/*
 * Distinct integer codes 1 through 8, one for each study mode named in the Javadoc below, passed
 * around and compared as plain ints; a new mode needs an unused value.
 */
package com.alvolio.erp.common.constants;

public class ComeInTypeConstants {
    /**
     * 练习
     */
    public static final int PRACTICE = 1;
    /**
     * 模拟考试
     */
    public static final int SIMULATION = 2;

    /**
     * 错题库
     */
    public static final int ERRORLIBRARY = 3;
    /**
     * 收藏夹
     */
    public static final int COLLECTION = 4;
    /**
     * 成绩
     */
    public static final int PERFORMANCE = 5;

    /**
     * 小学生
     */
    public static final int PRIMARY = 6;

    /**
     * 家庭作业
     */
    public static final int HOMEWORKING = 7;

    /**
     * 复习计划
     */
    public static final int REVIEW = 8;

}
