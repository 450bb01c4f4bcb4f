/*
 * Holds profile, subject, group and training-ground data for one person, and lets Android pass it
 * between components as a Parcelable built on BaseEntity. Most getters and setters turn null
 * Strings into "", with "1" used for gender and 1 used for a zero teachingYears. writeToParcel and
 * the protected Parcel constructor handle the same fields in the same order after the superclass
 * part, and CREATOR calls that constructor when Android rebuilds the object. Fields are sent raw,
 * so defaults applied by getters are never written into the parcel.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教练员的信息
 */
public class SchoolEmployeeInfo extends BaseEntity {
    /**
     * Int ids such as userId, branchSchoolId and trainingGroundId default to 0 and have no null
     * state, so an unset id reads as 0.
     */
    private int userId;
    private String subject;
    private int branchSchoolId;
    private String headPortrait;
    private String totalGrade;
    private String gender;
    private String nullTimeSlotNumber;
    private String realName;
    private String phone;
    private String licenseNumber;
    private String vehicleModel;
    private String description;
    private String groupCode;//分组
    private String coachStatus;
    private String subjectCode;
    private String subjectName;
    private String classTypeCode;
    private String classTypeName;
    private int trainingGroundId;
    private String trainingGroundName;
    private String monthScore;
    private String vehicleScore;
    private int teachingYears;
    private String name;//组名

    private int groupId;//组id
    /**
     * The only nested object. Its getter gives it no default, and it travels in the parcel as its
     * own Parcelable.
     */
    private SchoolTrainingGround trainingGround;
    private String trainArea;
    private String distance;
    private String coachScore;//教练评论
    private String courseScore;//培训课评论
    private int countStudent;//培训课程人数
    private String uid;
    private int oldSchoolId;
    private int isRobot;
    private String idNumber;
    private String coachId;
    private int type;
    private int isReplace;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Most String properties follow this null-to-"" pattern. The Parcel constructor assigns fields
     * directly, though, so a null read from a parcel stays in the field and is hidden only when
     * the getter is called.
     */
    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }

    public int getBranchSchoolId() {
        return branchSchoolId;
    }

    public void setBranchSchoolId(int branchSchoolId) {
        this.branchSchoolId = branchSchoolId;
    }

    public String getHeadPortrait() {
        return headPortrait == null ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait == null ? "" : headPortrait;
    }

    public String getTotalGrade() {
        return totalGrade == null ? "" : totalGrade;
    }

    public void setTotalGrade(String totalGrade) {
        this.totalGrade = totalGrade == null ? "" : totalGrade;
    }

    /**
     * Gender falls back to "1" both when read while null and when set to null, unlike the other
     * Strings, which fall back to "".
     */
    public String getGender() {
        return gender == null ? "1" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender == null ? "1" : gender;
    }

    public String getNullTimeSlotNumber() {
        return nullTimeSlotNumber == null ? "" : nullTimeSlotNumber;
    }

    public void setNullTimeSlotNumber(String nullTimeSlotNumber) {
        this.nullTimeSlotNumber = nullTimeSlotNumber == null ? "" : nullTimeSlotNumber;
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public void setRealName(String realName) {
        this.realName = realName == null ? "" : realName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public String getLicenseNumber() {
        return licenseNumber == null ? "" : licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber == null ? "" : licenseNumber;
    }

    public String getVehicleModel() {
        return vehicleModel == null ? "" : vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel == null ? "" : vehicleModel;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public String getGroupCode() {
        return groupCode == null ? "" : groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode == null ? "" : groupCode;
    }

    public String getCoachStatus() {
        return coachStatus == null ? "" : coachStatus;
    }

    public void setCoachStatus(String coachStatus) {
        this.coachStatus = coachStatus == null ? "" : coachStatus;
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

    public String getClassTypeCode() {
        return classTypeCode == null ? "" : classTypeCode;
    }

    public void setClassTypeCode(String classTypeCode) {
        this.classTypeCode = classTypeCode == null ? "" : classTypeCode;
    }

    public String getClassTypeName() {
        return classTypeName == null ? "" : classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName == null ? "" : classTypeName;
    }

    public int getTrainingGroundId() {
        return trainingGroundId;
    }

    public void setTrainingGroundId(int trainingGroundId) {
        this.trainingGroundId = trainingGroundId;
    }

    public String getTrainingGroundName() {
        return trainingGroundName == null ? "" : trainingGroundName;
    }

    public void setTrainingGroundName(String trainingGroundName) {
        this.trainingGroundName = trainingGroundName == null ? "" : trainingGroundName;
    }

    public String getMonthScore() {
        return monthScore == null ? "" : monthScore;
    }

    public void setMonthScore(String monthScore) {
        this.monthScore = monthScore == null ? "" : monthScore;
    }

    public String getVehicleScore() {
        return vehicleScore == null ? "" : vehicleScore;
    }

    public void setVehicleScore(String vehicleScore) {
        this.vehicleScore = vehicleScore == null ? "" : vehicleScore;
    }

    /**
     * A stored 0 is reported as 1, so callers cannot tell 0 from 1: a stored 5 reads 5, but a
     * stored 0 reads 1. The setter keeps 0 as given.
     */
    public int getTeachingYears() {
        return teachingYears==0?1:teachingYears;
    }

    public void setTeachingYears(int teachingYears) {
        this.teachingYears = teachingYears;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * May return null, because neither the setter nor the getter supplies an instance.
     */
    public SchoolTrainingGround getTrainingGround() {
        return trainingGround;
    }

    public void setTrainingGround(SchoolTrainingGround trainingGround) {
        this.trainingGround = trainingGround;
    }

    public String getTrainArea() {
        return trainArea == null ? "" : trainArea;
    }

    public void setTrainArea(String trainArea) {
        this.trainArea = trainArea == null ? "" : trainArea;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance == null ? "" : distance;
    }

    public String getCoachScore() {
        return coachScore == null ? "" : coachScore;
    }

    public void setCoachScore(String coachScore) {
        this.coachScore = coachScore == null ? "" : coachScore;
    }

    public String getCourseScore() {
        return courseScore == null ? "" : courseScore;
    }

    public void setCourseScore(String courseScore) {
        this.courseScore = courseScore == null ? "" : courseScore;
    }

    public int getCountStudent() {
        return countStudent;
    }

    public void setCountStudent(int countStudent) {
        this.countStudent = countStudent;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public int getOldSchoolId() {
        return oldSchoolId;
    }

    public void setOldSchoolId(int oldSchoolId) {
        this.oldSchoolId = oldSchoolId;
    }

    public int getIsRobot() {
        return isRobot;
    }

    public void setIsRobot(int isRobot) {
        this.isRobot = isRobot;
    }

    public String getIdNumber() {
        return idNumber == null ? "" : idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber == null ? "" : idNumber;
    }

    public String getCoachId() {
        return coachId == null ? "" : coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId == null ? "" : coachId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsReplace() {
        return isReplace;
    }

    public void setIsReplace(int isReplace) {
        this.isReplace = isReplace;
    }

    /**
     * The order of writes is the wire format. Each value must be read back by the Parcel
     * constructor at the same position and with the matching int or String call, or every later
     * field shifts and reads the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before it
        // reads any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userId);
        // The raw fields are written, not the getter results, so a null String is sent as null and
        // restored as null.
        dest.writeString(this.subject);
        dest.writeInt(this.branchSchoolId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.totalGrade);
        dest.writeString(this.gender);
        dest.writeString(this.nullTimeSlotNumber);
        dest.writeString(this.realName);
        dest.writeString(this.phone);
        dest.writeString(this.licenseNumber);
        dest.writeString(this.vehicleModel);
        dest.writeString(this.description);
        dest.writeString(this.groupCode);
        dest.writeString(this.coachStatus);
        dest.writeString(this.subjectCode);
        dest.writeString(this.subjectName);
        dest.writeString(this.classTypeCode);
        dest.writeString(this.classTypeName);
        dest.writeInt(this.trainingGroundId);
        dest.writeString(this.trainingGroundName);
        dest.writeString(this.monthScore);
        dest.writeString(this.vehicleScore);
        // The stored value is written, so a 0 stays 0 after the round trip and is shown as 1 only
        // by getTeachingYears.
        dest.writeInt(this.teachingYears);
        dest.writeString(this.name);
        dest.writeInt(this.groupId);
        // Writes the nested object as a Parcelable using the same flags, which is why
        // SchoolTrainingGround must itself implement Parcelable.
        dest.writeParcelable(this.trainingGround, flags);
        dest.writeString(this.trainArea);
        dest.writeString(this.distance);
        dest.writeString(this.coachScore);
        dest.writeString(this.courseScore);
        dest.writeInt(this.countStudent);
        dest.writeString(this.uid);
        dest.writeInt(this.oldSchoolId);
        dest.writeInt(this.isRobot);
        dest.writeString(this.idNumber);
        dest.writeString(this.coachId);
        dest.writeInt(this.type);
        // This is the last field. New fields must be added here and at the matching point at the
        // end of the Parcel constructor.
        dest.writeInt(this.isReplace);
    }

    /**
     * Leaves every field at its Java default, so Strings stay null until set and read as "" or "1"
     * only through the getters.
     */
    public SchoolEmployeeInfo() {
    }

    /**
     * Protected, so it is reached through CREATOR, subclasses or same-package code. It mirrors
     * writeToParcel field by field.
     */
    protected SchoolEmployeeInfo(Parcel in) {
        // Reads the superclass portion first, which leaves the parcel positioned at userId.
        super(in);
        this.userId = in.readInt();
        this.subject = in.readString();
        this.branchSchoolId = in.readInt();
        this.headPortrait = in.readString();
        this.totalGrade = in.readString();
        this.gender = in.readString();
        this.nullTimeSlotNumber = in.readString();
        this.realName = in.readString();
        this.phone = in.readString();
        this.licenseNumber = in.readString();
        this.vehicleModel = in.readString();
        this.description = in.readString();
        this.groupCode = in.readString();
        this.coachStatus = in.readString();
        this.subjectCode = in.readString();
        this.subjectName = in.readString();
        this.classTypeCode = in.readString();
        this.classTypeName = in.readString();
        this.trainingGroundId = in.readInt();
        this.trainingGroundName = in.readString();
        this.monthScore = in.readString();
        this.vehicleScore = in.readString();
        // Restores the raw value, so a parcel carrying 0 puts 0 in the field.
        this.teachingYears = in.readInt();
        this.name = in.readString();
        this.groupId = in.readInt();
        // Passing SchoolTrainingGround's class loader lets the parcel find that class when it
        // recreates the nested object. Without a suitable loader, this read can fail because the
        // class is not found.
        this.trainingGround = in.readParcelable(SchoolTrainingGround.class.getClassLoader());
        this.trainArea = in.readString();
        this.distance = in.readString();
        this.coachScore = in.readString();
        this.courseScore = in.readString();
        this.countStudent = in.readInt();
        this.uid = in.readString();
        this.oldSchoolId = in.readInt();
        this.isRobot = in.readInt();
        this.idNumber = in.readString();
        this.coachId = in.readString();
        this.type = in.readInt();
        // Read last, matching the final writeInt in writeToParcel.
        this.isReplace = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the flattened data holds no special objects such as file
        // descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by name to unmarshal the type, so it must keep
     * this name and these modifiers.
     */
    public static final Parcelable.Creator<SchoolEmployeeInfo> CREATOR = new Parcelable.Creator<SchoolEmployeeInfo>() {
        @Override
        public SchoolEmployeeInfo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the fields in the order they were
            // written.
            return new SchoolEmployeeInfo(source);
        }

        @Override
        public SchoolEmployeeInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Android fills
            // when it unmarshals arrays of this type.
            return new SchoolEmployeeInfo[size];
        }
    };
}
