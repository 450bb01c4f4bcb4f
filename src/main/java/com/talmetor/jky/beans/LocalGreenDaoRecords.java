/*
 * Holds local practice and mock-exam statistics. Every value is a string, so counts and rates keep
 * whatever text the caller set.
 */
package com.talmetor.jky.beans;

/**
 * 本地刷题统计（练习题数、模考次数、正确率）
 */
public class LocalGreenDaoRecords {
    /**
     * Counts are strings, not ints: no parsing, validation or arithmetic happens here, and an
     * unset value is null rather than 0.
     */
    private String practiceNum;
    private String examNum;
    private String examSuccessRate;
    private String questionSuccessRate;

    public String getPracticeNum() {
        return practiceNum;
    }

    public void setPracticeNum(String practiceNum) {
        this.practiceNum = practiceNum;
    }

    public String getExamNum() {
        return examNum;
    }

    public void setExamNum(String examNum) {
        this.examNum = examNum;
    }

    public void setExamSuccessRate(String examSuccessRate) {
        this.examSuccessRate = examSuccessRate;
    }

    public void setQuestionSuccessRate(String questionSuccessRate) {
        this.questionSuccessRate = questionSuccessRate;
    }
}
