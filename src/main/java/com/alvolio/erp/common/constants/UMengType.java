/*
 * Event-name strings, each with a comment above it naming the page it marks, and each value being
 * "goto" followed by a camel-case page name.
 */
package com.alvolio.erp.common.constants;

/**
 * The fields are public static but not final, so any code can reassign them and every later reader
 * sees the new value. Because they are not compile-time constants, they also cannot be used as
 * switch case labels.
 */
public class UMengType {
    //Banner-detail
    public static String GOTO_Banner_detail = "gotoBannerDetail";
    //人脸考勤首页
    public static String GOTO_Attendance = "gotoAttendance";
    //人脸考勤详情
    public static String GOTO_Attendance_detail = "gotoAttendanceDetail";
    //人脸考勤筛选
    public static String GOTO_Attendance_filter = "gotoAttendanceFilter";
    //人脸考勤创建
    public static String GOTO_Attendance_creat = "gotoAttendanceCreat";
    //轻阅考试首页
    public static String GOTO_Exam = "gotoExam";
    //轻阅考试首页筛选
    public static String GOTO_Exam_filter = "gotoExamFilter";
    //轻阅作业首页
    public static String GOTO_Homework = "gotoHomework";
    //轻阅作业档案列表
    public static String GOTO_Homework_layout = "gotoHomeworkLayout";
    //轻阅作业首页筛选
    public static String GOTO_Homework_filter = "gotoHomeworkFilter";
    //中度成长首页
    public static String GOTO_Growup = "gotoGrowup";
    //中度成测试首页
    public static String GOTO_Test = "gotoTest";
    //中度成评测首页
    public static String GOTO_Review = "gotoReview";
    //中度成记录首页
    public static String GOTO_Record = "gotoRecord";
    //资讯首页
    public static String GOTO_Information = "gotoInformation";
    //系统通知
    public static String GOTO_Information_system = "gotoInformationSystem";
    //资讯详情
    public static String GOTO_Information_detail = "gotoInformationDetail";
    //主页
    public static String GOTO_Home = "gotoHome";
    //艺术活动
    public static String GOTO_Art_activity = "gotoArtActivity";
    //艺术活动筛选
    public static String GOTO_Art_filter = "gotoArtFilter";
    //创建活动
    public static String GOTO_Art_creat = "gotoArtCreat";
    //活动详情
    public static String GOTO_Art_detail = "gotoArtDetail";
    //参与班级
    public static String GOTO_Art_join = "gotoArtJoin";
    //个人主页
    public static String GOTO_Personal = "gotoPersonal";
    //个人主页进入班级信息
    public static String GOTO_Personal_class = "gotoPersonalClass";
    //绑定账号
    public static String GOTO_Personal_bind = "gotoPersonalBind";
    //兑换积分
    public static String GOTO_Personal_point = "gotoPersonalPoint";
    //设置
    public static String GOTO_Personal_set = "gotoPersonalSet";
    //退出登录
    public static String GOTO_Personal_logout = "gotoPersonalLogout";
}
