/*
 * Represents one confirmation question with its answer choices, its correct answer and the user's
 * answer, used both as a list row and as a Parcelable. getItemType hands answerType to the
 * BaseRecyclerViewAdapterHelper multi-type adapter, so the question type selects the row layout.
 * The String setters and getters turn null into an empty string, and answerList is never returned
 * as null. writeToParcel and the Parcel constructor share one field order.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服确认项
 */
public class CourseServiceConfirmationListBean implements MultiItemEntity, Parcelable {
    /**
     * Returns answerType unchanged; for example, a bean with answerType 2 is drawn with the layout
     * the adapter registered for type 2.
     */
    @Override
    public int getItemType() {
        return answerType;
    }

    /**
     * Keeps the field initializer, so isYesOrNo starts true, the int fields start at 0 and the
     * object fields start at null. The Parcel constructor instead overwrites isYesOrNo with the
     * parceled byte.
     */
    public CourseServiceConfirmationListBean() {
    }

    // 判断是否是对错题型
    private boolean isYesOrNo = true;

    /**
     * id, status and schoolId are primitive ints that default to 0 and are written with writeInt.
     * The boxed Integer fields further down can be null and go through writeValue.
     */
    private int id;
    private String createTime;
    private String updateTime;
    private int status;
    private int schoolId;
    private String serviceCode;
    // 题型，也用作列表项类型
    private int answerType;
    private String rightAnswers;
    private List<String> answerList;
    private String name;
    private String answerContent;
    private String userAnswer;
    /**
     * isTrue and the id fields below are nullable Integers, so a missing value stays
     * distinguishable from 0.
     */
    private Integer isTrue;
    private Integer coachId;
    private Integer studentId;
    private Integer estimateId;
    private Integer serviceRecordId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    /**
     * The String setters store null as an empty string, yet the getters still check for null. A
     * fresh bean holds null, and the Parcel constructor assigns readString results directly.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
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

    public String getServiceCode() {
        return serviceCode == null ? "" : serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode == null ? "" : serviceCode;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getRightAnswers() {
        return rightAnswers == null ? "" : rightAnswers;
    }

    public void setRightAnswers(String rightAnswers) {
        this.rightAnswers = rightAnswers == null ? "" : rightAnswers;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAnswerContent() {
        return answerContent == null ? "" : answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent == null ? "" : answerContent;
    }

    public String getUserAnswer() {
        return userAnswer == null ? "" : userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer == null ? "" : userAnswer;
    }

    public Integer getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(Integer isTrue) {
        this.isTrue = isTrue;
    }

    public Integer getCoachId() {
        return coachId;
    }

    public void setCoachId(Integer coachId) {
        this.coachId = coachId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public Integer getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(Integer estimateId) {
        this.estimateId = estimateId;
    }

    public Integer getServiceRecordId() {
        return serviceRecordId;
    }

    public void setServiceRecordId(Integer serviceRecordId) {
        this.serviceRecordId = serviceRecordId;
    }

    /**
     * A null list yields a new empty ArrayList that is not stored, so items added to that returned
     * list are lost; call setAnswerList to attach a list. A stored list is returned itself, so
     * changes made to it do change the bean.
     */
    public List<String> getAnswerList() {
        if (answerList == null) return new ArrayList<>();
        return answerList;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public boolean isYesOrNo() {
        return isYesOrNo;
    }

    public void setYesOrNo(boolean yesOrNo) {
        isYesOrNo = yesOrNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The isYesOrNo byte is written first, and the constructor reads it first too; every later
        // field keeps the same position on both sides.
        dest.writeByte(this.isYesOrNo ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeInt(this.status);
        dest.writeInt(this.schoolId);
        dest.writeString(this.serviceCode);
        dest.writeInt(this.answerType);
        dest.writeString(this.rightAnswers);
        // writeStringList and createStringArrayList pair up, and a null list comes back as null,
        // which getAnswerList then covers.
        dest.writeStringList(this.answerList);
        dest.writeString(this.name);
        dest.writeString(this.answerContent);
        dest.writeString(this.userAnswer);
        // writeValue keeps a null Integer as null, whereas writeInt would throw when unboxing it.
        dest.writeValue(this.isTrue);
        dest.writeValue(this.coachId);
        dest.writeValue(this.studentId);
        dest.writeValue(this.estimateId);
        dest.writeValue(this.serviceRecordId);
    }

    protected CourseServiceConfirmationListBean(Parcel in) {
        this.isYesOrNo = in.readByte() != 0;
        this.id = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.status = in.readInt();
        this.schoolId = in.readInt();
        this.serviceCode = in.readString();
        this.answerType = in.readInt();
        this.rightAnswers = in.readString();
        this.answerList = in.createStringArrayList();
        this.name = in.readString();
        this.answerContent = in.readString();
        this.userAnswer = in.readString();
        this.isTrue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.coachId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.studentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.estimateId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceRecordId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<CourseServiceConfirmationListBean> CREATOR = new Creator<CourseServiceConfirmationListBean>() {
        @Override
        public CourseServiceConfirmationListBean createFromParcel(Parcel source) {
            return new CourseServiceConfirmationListBean(source);
        }

        @Override
        public CourseServiceConfirmationListBean[] newArray(int size) {
            return new CourseServiceConfirmationListBean[size];
        }
    };
}
