/*
 * Holds one booked training session as a flat bean that Android can pass between components
 * through a Parcel. Callers fill it through the setters. writeToParcel writes the superclass state
 * first and then every instance field in a fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Several String getters turn null into an
 * empty string so callers can use them without a null check, while the remaining getters return
 * whatever is stored, null included.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extends BaseEntity, whose own parcel data is written and read before any field declared here, so
 * the order below only lines up if the superclass keeps its own write and read in step.
 */
public class CourseRecord extends BaseEntity {

    private static final long serialVersionUID = -144287627331375831L;
    /**
     * 预约编号
     */
    private String reservationNumber;
    /**
     * 学员ID
     */
    private String studentId;
    /**
     * 教练ID
     */
    private Integer coachId;
    /**
     * 教练姓名
     */
    private String coachName;
    /**
     * 教练证号
     */
    private String licenseNumber;
    /**
     * 接车日期
     */
    private String trainDate;
    /**
     * 接车时段字典
     */
    private String trainCode;
    /**
     * 教练电话
     */
    private String coachPhone;
    /**
     * 接车信息
     */
    private String trainInformation;
    /**
     * 课程状态
     */
    private Integer courseStatus;
    /**
     * 描述
     */
    private String description;
    /**
     * 预约方式
     */
    private Integer reservationWay;
    /**
     * 序列号
     */
    private Integer serialNumber;
    /**
     * 学时
     */
    private String hoursNumber;
    /**
     * 是否已评价
     */
    private Integer isEvaluated;
    /**
     * 所属训练场地
     */
    private String trainingGroundName;
    /**
     * 学员姓名
     */
    private String studentName;
    /**
     * 学员身份证号
     */
    private String studentIdNum;
    /**
     * 准驾车型
     */
    private String licenseType;
    /**
     * 课程科目
     */
    private String courseSubject;
    /**
     * 课程科目名称
     */
    private String courseSubjectName;

    /**
     * headPortrait, coachScore, isConfirmed and trainGroup carry no description; each of their
     * getters returns an empty string when the field is null.
     */
    private String headPortrait;
    private String coachScore;
    private String isConfirmed;
    private String trainGroup;

    /**
     * 所选时间段是周末和节假日
     */
    private Integer dayOfWeekend;

    /**
     * 二维码地址
     */
    private String qrCodeUrl;

    /**
     * Primitive flag, so it starts false and is parceled as a single byte rather than as a
     * nullable value.
     */
    private boolean checkStatus;

    public Integer getIsEvaluated() {
        return isEvaluated;
    }

    public void setIsEvaluated(Integer isEvaluated) {
        this.isEvaluated = isEvaluated;
    }

    /**
     * Returns an empty string for a missing phone so callers can show or compare it without a null
     * check.
     */
    public String getCoachPhone() {
        return coachPhone == null ? "" : coachPhone;
    }

    public void setCoachPhone(String coachPhone) {
        this.coachPhone = coachPhone;
    }

    public String getTrainGroup() {
        return trainGroup == null ? "" : trainGroup;
    }

    /**
     * Unlike the other setters, this one stores null as an empty string; the getter still guards
     * null because a bean that never passed through this setter keeps null and parcels it as null.
     */
    public void setTrainGroup(String trainGroup) {
        this.trainGroup = trainGroup == null ? "" : trainGroup;
    }

    public String getIsConfirmed() {
        return isConfirmed == null ? "" : isConfirmed;
    }

    public void setIsConfirmed(String isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public String getCourseSubjectName() {
        return courseSubjectName == null ? "" : courseSubjectName;
    }

    public void setCourseSubjectName(String courseSubjectName) {
        this.courseSubjectName = courseSubjectName;
    }

    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl == null ? "" : qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * Boxed and never defaulted, so this returns null until a value is set or unparceled.
     */
    public Integer getDayOfWeekend() {
        return dayOfWeekend;
    }

    public void setDayOfWeekend(Integer dayOfWeekend) {
        this.dayOfWeekend = dayOfWeekend;
    }

    public String getTrainingGroundName() {
        return trainingGroundName;
    }

    public void setTrainingGroundName(String trainingGroundName) {
        this.trainingGroundName = trainingGroundName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentIdNum() {
        return studentIdNum;
    }

    public void setStudentIdNum(String studentIdNum) {
        this.studentIdNum = studentIdNum;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getCourseSubject() {
        return courseSubject;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = courseSubject;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(String reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public String getStudentId() {
        return studentId == null ? "" : studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public Integer getCoachId() {
        return coachId;
    }

    public void setCoachId(Integer coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getTrainInformation() {
        return trainInformation;
    }

    public void setTrainInformation(String trainInformation) {
        this.trainInformation = trainInformation;
    }

    public Integer getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(Integer courseStatus) {
        this.courseStatus = courseStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getReservationWay() {
        return reservationWay;
    }

    public void setReservationWay(Integer reservationWay) {
        this.reservationWay = reservationWay;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getHoursNumber() {
        return hoursNumber;
    }

    public void setHoursNumber(String hoursNumber) {
        this.hoursNumber = hoursNumber;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCoachScore() {
        return coachScore == null ? "" : coachScore;
    }

    public void setCoachScore(String coachScore) {
        this.coachScore = coachScore;
    }

    /**
     * Leaves every field declared here null, and checkStatus false, until the setters or the
     * Parcel constructor fill them.
     */
    public CourseRecord() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must go first because the Parcel constructor calls super(in) before
        // reading any field of this class.
        super.writeToParcel(dest, flags);
        // From here the order is a wire format: each write must match the read at the same
        // position in CourseRecord(Parcel). It differs from declaration order (licenseType follows
        // isEvaluated, studentName follows isConfirmed), so a new field must be appended at the
        // same point in both lists.
        dest.writeString(this.reservationNumber);
        dest.writeString(this.studentId);
        // The Integer fields go through writeValue so that null survives the trip; writeInt would
        // throw when unboxing a null.
        dest.writeValue(this.coachId);
        dest.writeString(this.coachName);
        dest.writeString(this.licenseNumber);
        dest.writeString(this.trainDate);
        dest.writeString(this.trainCode);
        dest.writeString(this.coachPhone);
        dest.writeString(this.trainInformation);
        dest.writeValue(this.courseStatus);
        dest.writeString(this.description);
        dest.writeValue(this.reservationWay);
        dest.writeValue(this.serialNumber);
        dest.writeString(this.hoursNumber);
        dest.writeValue(this.isEvaluated);
        dest.writeString(this.licenseType);
        dest.writeString(this.courseSubject);
        dest.writeString(this.courseSubjectName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.coachScore);
        dest.writeString(this.isConfirmed);
        dest.writeString(this.studentName);
        dest.writeString(this.studentIdNum);
        dest.writeString(this.trainingGroundName);
        dest.writeString(this.qrCodeUrl);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.checkStatus ? (byte) 1 : (byte) 0);
        dest.writeValue(this.dayOfWeekend);
        dest.writeString(this.trainGroup);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Dropping one read shifts
     * every later field: without the reservationNumber read, studentId would receive the
     * reservation number and each following field the value meant for the one before it.
     */
    protected CourseRecord(Parcel in) {
        super(in);
        this.reservationNumber = in.readString();
        this.studentId = in.readString();
        // readValue yields null when writeValue was given null, so a missing coachId stays null
        // instead of turning into 0.
        this.coachId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coachName = in.readString();
        this.licenseNumber = in.readString();
        this.trainDate = in.readString();
        this.trainCode = in.readString();
        this.coachPhone = in.readString();
        this.trainInformation = in.readString();
        this.courseStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.description = in.readString();
        this.reservationWay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serialNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hoursNumber = in.readString();
        this.isEvaluated = (Integer) in.readValue(Integer.class.getClassLoader());
        this.licenseType = in.readString();
        this.courseSubject = in.readString();
        this.courseSubjectName = in.readString();
        this.headPortrait = in.readString();
        this.coachScore = in.readString();
        this.isConfirmed = in.readString();
        this.studentName = in.readString();
        this.studentIdNum = in.readString();
        this.trainingGroundName = in.readString();
        this.qrCodeUrl = in.readString();
        this.checkStatus = in.readByte() != 0;
        this.dayOfWeekend = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainGroup = in.readString();
    }

    /**
     * Static accessor for the fixed serialVersionUID declared at the top of the class.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the special content this flag
        // reports.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the object. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<CourseRecord> CREATOR = new Parcelable.Creator<CourseRecord>() {
        @Override
        public CourseRecord createFromParcel(Parcel source) {
            return new CourseRecord(source);
        }

        @Override
        public CourseRecord[] newArray(int size) {
            return new CourseRecord[size];
        }
    };
}
