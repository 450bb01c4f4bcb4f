/*
 * Holds one booked course entry with its coach, student, time slot, status codes and exam details,
 * filled through setters. Every String getter except getCourseType returns "" for null, and each
 * setter stores the same substitute, so text reads are non-null whether or not the field was set.
 * courseType falls back to "1" instead, so an entry without a type reads as a same-day course. The
 * int fields carry codes whose unset value 0 can itself be a listed code.
 */
package com.talmetor.jky.beans;

public class TodayCourseBean {
    private int id;
    private String createTime;//创建时间
    private int status;//状态
    private int schoolId;//学校ID
    private int studentId;//学生ID
    /**
     * Compare with -1 to detect hall bookings; an unset field reads 0, not -1.
     */
    private int coachId;//教练id 大厅id为-1
    private String coachName;//教练名称 大厅约课 大厅
    private String coachPhone ;//电话
    private String licenseNumber ;//教练证编号
    private String headPortrait ;//头像
    private String showCourse ;//上课地点
    private int coachScore ;//评分
    /**
     * Kept as text with no date parsing here; examDate is handled the same way.
     */
    private String trainDate ;//时间
    private String trainCode ;//时段
    private String trainInformation ;//时段类型
    /**
     * An unset field reads 0, which is outside the listed 1-4 codes.
     */
    private int courseStatus ;// 状态 1 已约课 2 赴约 3 取消 4 缺约
    /**
     * An unset field reads 0, the same value as the PC booking code.
     */
    private int reservationWay ;//0: PC约课 1: 大厅约课 2: 手机约课 3: 优请提前下载 4: 优请现场下载 5:分班
    private int serialNumber ;//序号
    /**
     * An unset field reads 0, which by the listed codes means printing is allowed.
     */
    private int isPrint;//是否可以打印约车凭证 0-可以 2-不可以
    /**
     * Held as text, unlike the int hoursNumber in TimeSlotsExcelBean, so it has to be parsed
     * before any arithmetic.
     */
    private String hoursNumber ;//课程时数
    private String licenseType ;//准驾车型
    private String courseSubject ;//课程科目
    /**
     * subjectName and this field both hold a course name and are stored separately; neither getter
     * falls back to the other.
     */
    private String courseSubjectName ;//课程名称
    private String subjectName ;//课程名称
    private String studentName ;//学生姓名
    private int studentGender;
    private String mobile;
    private String cardNo;
    private String examDate ;// 时间
    private int isEvaluated;
    private int isConfirmed;
    /**
     * An int here, while TimeSlotsExcelBean keeps trainGroup as a String.
     */
    private int trainGroup;// 期数
    /**
     * Only "1" and "2" are listed; the accessors turn null into "1", so a missing type counts as a
     * same-day course.
     */
    private String courseType;// 当前课程类型  1:当天课程  2:明天课程
    private int showCourseStatus ;//显示课程状态
    /**
     * Absent values read as "", so check for an empty string before loading the image.
     */
    private String qrCodeUrl;
    private String address ;//考试地点
    private String referrer;//介绍人手机号
    /**
     * The code and the trainStatus text are set separately, and nothing here keeps them in sync.
     */
    private int trainStatusCode ;//培训阶段
    private String trainStatus ;//培训阶段状态字典
    private String studentIdNum;//学生身份证号

    /**
     * Stores the argument as given, even null; getCourseType still reports "1" for null.
     */
    public TodayCourseBean(String courseType) {
        this.courseType = courseType;
    }

    /**
     * Leaves courseType null, which getCourseType reads as "1"; all other Strings read as "".
     */
    public TodayCourseBean( ) {
    }

    public String getAddress() {
        return null == address ? "" : address;
    }

    public void setAddress(String address) {
        this.address = null == address ? "" : address;
    }

    public String getExamDate() {
        return null == examDate ? "" : examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = null == examDate ? "" : examDate;
    }

    public String getSubjectName() {
        return null == subjectName ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = null == subjectName ? "" : subjectName;
    }

    public String getCourseType() {
        return null == courseType ? "1" : courseType;
    }

    public void setCourseType(String courseType) {
        // Applies the same "1" fallback, so after any set call the field itself is non-null.
        this.courseType = null == courseType ? "1" : courseType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return null == createTime ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = null == createTime ? "" : createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return null == coachName ? "" : coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = null == coachName ? "" : coachName;
    }

    public String getCoachPhone() {
        return null == coachPhone ? "" : coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = null == coachPhone ? "" : coachPhone;
    }

    public String getLicenseNumber() {
        return null == licenseNumber ? "" : licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = null == licenseNumber ? "" : licenseNumber;
    }

    public String getHeadPortrait() {
        return null == headPortrait ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = null == headPortrait ? "" : headPortrait;
    }

    public int getCoachScore() {
        return coachScore;
    }

    public void setCoachScore(int coachScore) {
        this.coachScore = coachScore;
    }

    public String getTrainDate() {
        return null == trainDate ? "" : trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = null == trainDate ? "" : trainDate;
    }

    public String getTrainCode() {
        return null == trainCode ? "" : trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = null == trainCode ? "" : trainCode;
    }

    public String getTrainInformation() {
        return null == trainInformation ? "" : trainInformation;
    }

    public void setTrainInformation(String trainInformation) {
        this.trainInformation = null == trainInformation ? "" : trainInformation;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getReservationWay() {
        return reservationWay;
    }

    public void setReservationWay(int reservationWay) {
        this.reservationWay = reservationWay;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getHoursNumber() {
        return null == hoursNumber ? "" : hoursNumber;
    }

    public void setHoursNumber(String hoursNumber) {
        this.hoursNumber = null == hoursNumber ? "" : hoursNumber;
    }

    public String getLicenseType() {
        return null == licenseType ? "" : licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = null == licenseType ? "" : licenseType;
    }

    public String getCourseSubject() {
        return null == courseSubject ? "" : courseSubject;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = null == courseSubject ? "" : courseSubject;
    }

    public String getCourseSubjectName() {
        return null == courseSubjectName ? "" : courseSubjectName;
    }

    public void setCourseSubjectName(String courseSubjectName) {
        this.courseSubjectName = null == courseSubjectName ? "" : courseSubjectName;
    }

    public String getStudentName() {
        return null == studentName ? "" : studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = null == studentName ? "" : studentName;
    }

    public int getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(int studentGender) {
        this.studentGender = studentGender;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = null == mobile ? "" : mobile;
    }

    public String getCardNo() {
        return null == cardNo ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = null == cardNo ? "" : cardNo;
    }

    public int getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(int isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public int getTrainGroup() {
        return trainGroup;
    }

    public void setTrainGroup(int trainGroup) {
        this.trainGroup = trainGroup;
    }

    public String getShowCourse() {
        return null == showCourse ? "" : showCourse;
    }

    public void setShowCourse(String showCourse) {
        this.showCourse = null == showCourse ? "" : showCourse;
    }

    public int getShowCourseStatus() {
        return showCourseStatus;
    }

    public void setShowCourseStatus(int showCourseStatus) {
        this.showCourseStatus = showCourseStatus;
    }

    public String getQrCodeUrl() {
        return null == qrCodeUrl ? "" : qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = null == qrCodeUrl ? "" : qrCodeUrl;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public String getReferrer() {
        return null == referrer ? "" : referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = null == referrer ? "" : referrer;
    }

    public int getTrainStatusCode() {
        return trainStatusCode;
    }

    public void setTrainStatusCode(int trainStatusCode) {
        this.trainStatusCode = trainStatusCode;
    }

    public String getTrainStatus() {
        return null == trainStatus ? "" : trainStatus;
    }

    public void setTrainStatus(String trainStatus) {
        this.trainStatus = null == trainStatus ? "" : trainStatus;
    }

    public String getStudentIdNum() {
        return null == studentIdNum ? "" : studentIdNum;
    }

    public void setStudentIdNum(String studentIdNum) {
        this.studentIdNum = null == studentIdNum ? "" : studentIdNum;
    }
}
