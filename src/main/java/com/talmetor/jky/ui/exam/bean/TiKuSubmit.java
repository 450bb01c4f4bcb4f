/*
 * Carries the data of one finished practice session: who practised, which subject and type, the
 * question count and time, plus three id lists. It applies no null fallbacks, so unset fields read
 * back as null and counts as 0. HistoryScore holds similar fields, but there the subject is an int
 * and the id lists are JSON text, while here the subject is a String and the ids stay as
 * List<String>.
 */
package com.talmetor.jky.ui.exam.bean;

import java.util.List;

public class TiKuSubmit {
    // 用户名
    private String username;

    // 学科
    private String subject;

    // 练习类型
    private String practiceType;

    // 题目数量
    private int questionNum;

    // 练习时间
    private String practiceTime;

    // 驾校id
    private String schoolId;

    /**
     * Unlike the fields above, this and the three lists below have no label comments.
     */
    private String questionType;
    /**
     * Ids of questions in the correct set, kept by reference as passed to the setter.
     */
    private List<String> correctQuestionIds;
    private List<String> incorrectQuestionIds;
    /**
     * Ids of all practised questions; like the other two lists, it is null until set.
     */
    private List<String> practicedQuestionIds;


    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    /**
     * A plain int, so it is 0 unless set.
     */
    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<String> getCorrectQuestionIds() {
        return correctQuestionIds;
    }

    public void setCorrectQuestionIds(List<String> correctQuestionIds) {
        this.correctQuestionIds = correctQuestionIds;
    }

    public List<String> getIncorrectQuestionIds() {
        return incorrectQuestionIds;
    }

    public void setIncorrectQuestionIds(List<String> incorrectQuestionIds) {
        this.incorrectQuestionIds = incorrectQuestionIds;
    }

    public List<String> getPracticedQuestionIds() {
        return practicedQuestionIds;
    }

    public void setPracticedQuestionIds(List<String> practicedQuestionIds) {
        this.practicedQuestionIds = practicedQuestionIds;
    }
}
