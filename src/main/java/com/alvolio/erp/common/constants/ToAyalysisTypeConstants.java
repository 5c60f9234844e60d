/*
 * Two groups of int codes: 1 to 4 for kinds of exam and homework, and 1000 to 1008 for the screens
 * that lead to analysis. The second group is listed out of numeric order, with PRACTICE declared
 * late as 1000.
 */
package com.alvolio.erp.common.constants;

public class ToAyalysisTypeConstants {

    /**
     * These four take 1 to 4, far below the 1000-based group, so the two groups never share a
     * value.
     */
    public static final int SCHOOL_EXAM = 1;
    public static final int SCHOOL_STUDENT_EXAM = 2;
    public static final int STUDENT_HOMEWORK = 3;
    public static final int STUDENT_SELF_HOMEWORK = 4;

    /**
     * 成绩界面跳转分析
     */
    public static final int PERFORMANCE = 1001;

    /**
     * 作业界面跳转分析
     */
    public static final int HOMEWORK = 1002;

    /**
     * 模拟考试跳转分析
     */
    public static final int SIMULATION = 1003;

    /**
     * 练习到分析
     */
    public static final int PRACTICE = 1000;

    /**
     * 查看记录句子练习
     */
    public static final int RECORD_PRACTICE = 1004;
    /**
     * 查看记录模拟考试
     */
    public static final int RECORD_SIMULATION = 1005;


    /**
     * 小学生练习
     */
    public static final int PRIMARY = 1006;
    /**
     * 查看作业记录
     */
    public static final int RECORD_HOMEWORK = 1007;
    /**
     * 复习计划
     */
    public static final int REVIEW = 1008;
}
