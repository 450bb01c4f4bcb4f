/*
 * Maps each server response code to a named constant, storing the code as a string so that callers
 * can match a code returned by an endpoint. The codes are grouped by leading digit: 1xxxx for
 * login and registration, 2xxxx for enrolment, orders and course arrangement, 6xxxx and 7xxxx for
 * time slots, 8xxxx for payment and 0000x for customer kind.
 */
package com.talmetor.jky.bean;

/**
 * Description: 接口返回码-返回状态
 */

public enum ReturnStatus {
    //接口成功
    Success("0"),
    //接口失败
    Failure("-1"),

    //根据用户名获取客户信息(无该用户)
    FailureUserNotExist("10001"),
    //根据用户名获取客户信息（密码非法）
    FailurePsdIncorrect("10002"),
    //注册时，已存在该用户
    FailureUserAlreadyExist("10003"),

    //报名判断（允许报名）
    AllowEnrolment("20001"),
    //报名判断（不允许报名）
    NotAllowEnrolment("20002"),
    //当前没有进行中订单，请先报名
    CurrentOrderNotExit("20003"),
    //取消订单失败
    FailureCancelOrder("20004"),
    //提交订单失败
    FailureSubmitOrder("20005"),
    //驾校Json解析错误
    Parse("20006"),
    // 当前订单有分离意向，但是没有提交分离申请
    AllowSeparation("20007"),
    //不需要学员住宿分离
    NotNeedHostelSeparation("20008"),
    //不需要学员班车分离
    NotNeedShuttleSeparation("20009"),
    //不需要学员用餐分离
    NotNeedMealSeparation("20010"),
    //允许座位安排（可安排课程）
    CourseScheuleAvailable("20011"),
    //不允许座位安排（不可安排课程）
    CourseScheuleNotAvailable("20012"),
    //已有座位安排申请，请耐心等待
    StudentRequestExist("20013"),
    // 系统地址的课程以学完，不可安排
    NoLeftLocalCourse("20014"),
    // 系统地址+详细地址的课程以学完，不可安排
    NoLeftAgentCourse("20015"),
    // 暂无课程进度，不可安排
    NoCourseProgress("20016"),
    // 暂无早晚班剩余，不可安排
    NoLeftCourseAtThisDay("20017"),
    // 未预约的学期内课程取消排期-当前时间段内没有可取消排期的课程表
    NoCourseSchedulesCanBeDismissed("20018"),
    // 已预约的学期内课程为确认状态-当前无已确认课程表
    NoConfirmedCourseSchedule("20019"),
    // 已预约的学期内课程为待确认或正在取消灰色状态-当前无已预约课程表
    NoConfirmingCourseSchedule("20020"),
    // 时间段－可用
    TimeSlotEnable("60001"),
    // 时间段不可用
    TimeSlotNotEnable("60002"),
    // 时间段参数错误
    TimeSlotParamError("60003"),
    // 时间段已存在
    TimeSlotAlreadyExist("60004"),
    // 无有效的驾校信息
    DriverSchoolNotExist("60005"),
    // 预约评估测试时间段可用
    PreExamTimeSlotEnable("70001"),
    // 预约评估测试时间段不可用
    PreExamTimeSlotNotEnable("70002"),
    // 时间段设置接口控制台不入库参数
    PreExamTimeSlotParamError("70003"),
    // 当前时间段已经有人预约
    PreExamTimeSlotAlreadyExist("70004"),
    // 参数为空
    NullParam("70005"),
    // 课程表未支付
    CourseScheduleNotPay("80001"),

    // 新客户
    New("00001"),
    // 持证学员
    OldWithIdCard("00002"),
    // 非持证学员
    OldWithoutIdCard("00003");

    /**
     * Codes are compared as strings, so "00001" (New) and "0" (Success) are different values, and
     * a leading zero matters.
     */
    private String code;
    /**
     * No constructor sets this, so it stays null until setName is called.
     */
    private String name;

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so setting a name here changes it for every user
     * of this constant for the rest of the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    ReturnStatus(String code) {
        this.code = code;
    }

    public String getCode() {

        return code;
    }

    /**
     * Like setName, this mutates the shared constant, so changing Success's code would change what
     * every later comparison against Success matches.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
