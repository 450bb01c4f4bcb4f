/*
 * Plain holder for one training record: eleven String fields, each with a getter and setter pair
 * that store and return the value unchanged.
 */
package com.talmetor.jky.ui.study.oldtrace;

public class JqrjlDocument {

    /**
     * Every field is a String, including the codes and the training date. Nothing here parses,
     * checks or converts a value, and a field never set reads back as null.
     */
    private String schoolUid;
    private String idNum;
    /**
     * traningType and traningName keep that spelling in their accessors too, so their bean
     * property names are traningType and traningName, not the trainingDate-style spelling used
     * further down.
     */
    private String traningType;
    private String traningName;
    private String taskCode;
    private String taskName;
    private String taskSubCode;
    private String taskSubName;
    /**
     * The date is kept as the same String that was set, with no date type or format imposed, so
     * callers must agree on the format themselves.
     */
    private String trainingDate;
    private String errorCode;
    private String errorName;

    public String getSchoolUid() {
        return schoolUid;
    }

    public void setSchoolUid(String schoolUid) {
        this.schoolUid = schoolUid;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getTraningType() {
        return traningType;
    }

    public void setTraningType(String traningType) {
        this.traningType = traningType;
    }

    public String getTraningName() {
        return traningName;
    }

    public void setTraningName(String traningName) {
        this.traningName = traningName;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskSubCode() {
        return taskSubCode;
    }

    public void setTaskSubCode(String taskSubCode) {
        this.taskSubCode = taskSubCode;
    }

    public String getTaskSubName() {
        return taskSubName;
    }

    public void setTaskSubName(String taskSubName) {
        this.taskSubName = taskSubName;
    }

    public String getTrainingDate() {
        return trainingDate;
    }

    public void setTrainingDate(String trainingDate) {
        this.trainingDate = trainingDate;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorName() {
        return errorName;
    }

    public void setErrorName(String errorName) {
        this.errorName = errorName;
    }
}
