/*
 * Carries one student's exam record, with its subject, score, place, date, status and coach and
 * group ids, and sends it between Android components as a Parcel. String setters and getters both
 * turn null into empty text, so code reading through getters never sees null. writeToParcel and
 * the Parcel constructor must stay in lockstep. The parent BaseEntity's data goes first, then this
 * class's fields in one fixed order, and CREATOR is how the framework reaches that constructor
 * when it rebuilds an instance.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusinessExam extends BaseEntity {

    private int studentId; // 学员id

    private String cardNo; // 身份证编号

    private String subjectCode; // 考试科目编号

    private String subjectName; //科目名称

    private String score; // 成绩

    private String address; // 考试地址

    private String examDate; // 考试日期

    private int examStatus; // 考试状态

    private List<Integer> studentIds; // 分组时用的字段

    private String examPeriods; // 第几次考试

    private String examComment; // 考试备注

    private int coachId; // 教练id

    private int groupId;

    private String licenseType;

    private int examNumber;

    private int examVersion;

    private int isUpdateStatus;// 是否修改过

    private String source;

    private String idCard;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getCardNo() {
        // The getter checks for null again because the Parcel constructor assigns readString
        // results straight to the fields and skips the setters. A field written while still null
        // therefore comes back as null.
        return cardNo == null ? "" : cardNo;
    }

    public void setCardNo(String cardNo) {
        // Example: setCardNo(null) stores "", so getCardNo() returns "" and writeToParcel writes
        // an empty string rather than null.
        this.cardNo = cardNo == null ? "" : cardNo;
    }

    public String getSubjectCode() {
        return subjectCode == null ? "" : subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode == null ? "" : subjectCode;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName == null ? "" : subjectName;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address == null ? "" : address;
    }

    public String getExamDate() {
        return examDate == null ? "" : examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate == null ? "" : examDate;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    /**
     * When the field is null, this returns a new empty list but does not store it, so ids added to
     * that list leave this object unchanged; attach ids with setStudentIds. When the field is set,
     * the stored list itself is returned, so changes to it do change this object.
     */
    public List<Integer> getStudentIds() {
        if (studentIds == null) {
            return new ArrayList<>();
        }
        return studentIds;
    }

    public void setStudentIds(List<Integer> studentIds) {
        // Keeps the caller's list reference as given, with no copy and no null mapping, unlike the
        // String setters.
        this.studentIds = studentIds;
    }

    public String getExamPeriods() {
        return examPeriods == null ? "" : examPeriods;
    }

    public void setExamPeriods(String examPeriods) {
        this.examPeriods = examPeriods == null ? "" : examPeriods;
    }

    public String getExamComment() {
        return examComment == null ? "" : examComment;
    }

    public void setExamComment(String examComment) {
        this.examComment = examComment == null ? "" : examComment;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getLicenseType() {
        return licenseType == null ? "" : licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType == null ? "" : licenseType;
    }

    public int getExamNumber() {
        return examNumber;
    }

    public void setExamNumber(int examNumber) {
        this.examNumber = examNumber;
    }

    public int getExamVersion() {
        return examVersion;
    }

    public void setExamVersion(int examVersion) {
        this.examVersion = examVersion;
    }

    public int getIsUpdateStatus() {
        return isUpdateStatus;
    }

    public void setIsUpdateStatus(int isUpdateStatus) {
        this.isUpdateStatus = isUpdateStatus;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public void setSource(String source) {
        this.source = source == null ? "" : source;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard == null ? "" : idCard;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first because the Parcel constructor calls super(in) before it reads
        // anything. The parent's data has to sit at the front of the Parcel.
        super.writeToParcel(dest, flags);
        // Each write pairs with the read at the same position in the Parcel constructor. The order
        // is an int, six strings, an int, the list, two strings, two ints, a string, three ints
        // and two strings. A new field must go at the same spot in both methods, or every later
        // read will be shifted.
        dest.writeInt(this.studentId);
        dest.writeString(this.cardNo);
        dest.writeString(this.subjectCode);
        dest.writeString(this.subjectName);
        dest.writeString(this.score);
        dest.writeString(this.address);
        dest.writeString(this.examDate);
        dest.writeInt(this.examStatus);
        dest.writeList(this.studentIds);
        dest.writeString(this.examPeriods);
        dest.writeString(this.examComment);
        dest.writeInt(this.coachId);
        dest.writeInt(this.groupId);
        dest.writeString(this.licenseType);
        dest.writeInt(this.examNumber);
        dest.writeInt(this.examVersion);
        dest.writeInt(this.isUpdateStatus);
        dest.writeString(this.source);
        dest.writeString(this.idCard);
    }

    public BusinessExam() {
    }

    protected BusinessExam(Parcel in) {
        super(in);
        this.studentId = in.readInt();
        this.cardNo = in.readString();
        this.subjectCode = in.readString();
        this.subjectName = in.readString();
        this.score = in.readString();
        this.address = in.readString();
        this.examDate = in.readString();
        this.examStatus = in.readInt();
        // The list is created before readList because readList fills a list it is given rather
        // than making one. The rebuilt object therefore always has a non-null studentIds.
        this.studentIds = new ArrayList<Integer>();
        in.readList(this.studentIds, Integer.class.getClassLoader());
        this.examPeriods = in.readString();
        this.examComment = in.readString();
        this.coachId = in.readInt();
        this.groupId = in.readInt();
        this.licenseType = in.readString();
        this.examNumber = in.readInt();
        this.examVersion = in.readInt();
        this.isUpdateStatus = in.readInt();
        this.source = in.readString();
        this.idCard = in.readString();
    }

    /**
     * The framework uses this to unparcel. createFromParcel hands off to the protected
     * constructor, and newArray returns an array of the requested size that holds nulls.
     */
    public static final Parcelable.Creator<BusinessExam> CREATOR = new Parcelable.Creator<BusinessExam>() {
        @Override
        public BusinessExam createFromParcel(Parcel source) {
            return new BusinessExam(source);
        }

        @Override
        public BusinessExam[] newArray(int size) {
            return new BusinessExam[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero reports that the written data holds no special objects such as file descriptors.
        return 0;
    }
}
