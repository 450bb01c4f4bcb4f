/*
 * Describes one coach's schedule entry, covering coach identity, group, subject and validity,
 * together with that coach's list of TimeSlotVO slots, and can be passed between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor, used through
 * CREATOR, handle the same fields in the same order. The slot list is read back into a freshly
 * created ArrayList.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练排班VO BEAN
 */

public class CourseSchedulesForCoachVO implements Parcelable {

    /**
     * 头像
     */
    private String headPortrait;
    /**
     * 教练证号
     */
    private String licenseNumber;
    /**
     * 教练分组
     */
    private String coachGroup;
    /**
     * 教练分组名称
     */
    private String coachGroupName;
    /**
     * 教练ID
     */
    private Integer coachId;
    /**
     * 教练姓名
     */
    private String coachName;
    /** 课程科目 */
    private String courseSubject;
    /** 课程科目名称 */
    private String courseSubjectName;

    /** 是否有效 */
    private boolean isCoachValid;
    /**
     * writeList writes each element through writeValue, so every TimeSlotVO in this list must be a
     * type that Parcel can store.
     */
    private List<TimeSlotVO> timeSlotVOList;

    /**
     * Only the headPortrait and licenseNumber getters return an empty string when unset; the other
     * getters return null as stored.
     */
    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getLicenseNumber() {
        return licenseNumber == null ? "" : licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getCoachGroup() {
        return coachGroup;
    }

    public void setCoachGroup(String coachGroup) {
        this.coachGroup = coachGroup;
    }

    public String getCoachGroupName() {
        return coachGroupName;
    }

    public void setCoachGroupName(String coachGroupName) {
        this.coachGroupName = coachGroupName;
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

    public String getCourseSubject() {
        return courseSubject;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = courseSubject;
    }

    public String getCourseSubjectName() {
        return courseSubjectName;
    }

    public void setCourseSubjectName(String courseSubjectName) {
        this.courseSubjectName = courseSubjectName;
    }

    public boolean isCoachValid() {
        return isCoachValid;
    }

    public void setCoachValid(boolean coachValid) {
        isCoachValid = coachValid;
    }

    public List<TimeSlotVO> getTimeSlotVOList() {
        return timeSlotVOList;
    }

    public void setTimeSlotVOList(List<TimeSlotVO> timeSlotVOList) {
        this.timeSlotVOList = timeSlotVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format read by CourseSchedulesForCoachVO(Parcel): coachId,
        // coachName, coachGroup, coachGroupName, courseSubject, courseSubjectName, isCoachValid,
        // timeSlotVOList. coachId goes through writeValue so that a null Integer survives.
        dest.writeValue(this.coachId);
        dest.writeString(this.coachName);
        dest.writeString(this.coachGroup);
        dest.writeString(this.coachGroupName);
        dest.writeString(this.courseSubject);
        dest.writeString(this.courseSubjectName);
        // isCoachValid becomes 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isCoachValid ? (byte) 1 : (byte) 0);
        dest.writeList(this.timeSlotVOList);
    }

    public CourseSchedulesForCoachVO() {
    }

    protected CourseSchedulesForCoachVO(Parcel in) {
        this.coachId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coachName = in.readString();
        this.coachGroup = in.readString();
        this.coachGroupName = in.readString();
        this.courseSubject = in.readString();
        this.courseSubjectName = in.readString();
        this.isCoachValid = in.readByte() != 0;
        // readList appends into an existing list, so one is created first. As a result the field
        // holds a list after unparceling, and a null list that was written comes back empty.
        this.timeSlotVOList = new ArrayList<TimeSlotVO>();
        in.readList(this.timeSlotVOList, TimeSlotVO.class.getClassLoader());
    }

    /**
     * CREATOR is the static factory Android uses to unparcel this type; it forwards to the
     * protected constructor.
     */
    public static final Creator<CourseSchedulesForCoachVO> CREATOR = new Creator<CourseSchedulesForCoachVO>() {
        @Override
        public CourseSchedulesForCoachVO createFromParcel(Parcel source) {
            return new CourseSchedulesForCoachVO(source);
        }

        @Override
        public CourseSchedulesForCoachVO[] newArray(int size) {
            return new CourseSchedulesForCoachVO[size];
        }
    };
}
