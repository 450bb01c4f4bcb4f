/*
 * Records one finished practice session. It is either filled field by field, through Gson or the
 * setters, or converted from a local TiKuRecord by the second constructor. The conversion parses
 * subject and score into ints, turns the three question-id collections into JSON text with Gson,
 * and reformats the start time. Every String getter and setter replaces null with "", so readers
 * never see null for those fields.
 */
package com.talmetor.jky.ui.exam.bean;

import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.google.gson.Gson;

public class HistoryScore {


    /**
     * The converting constructor fills both username and userName from the same record getter, so
     * they hold equal values after conversion.
     */
    private String username;
    private int subject;
    private String practiceType;
    private int questionNum;
    private String practiceTime;
    private String schoolId;
    private String result;
    private int score;
    private String questionType;
    private String specialType;
    /**
     * Holds JSON array text, not a list; the converting constructor produces it with Gson.toJson.
     */
    private String correctQuestionIds;
    private String incorrectQuestionIds;
    private String practicedQuestionIds;
    private String userName;
    private String startTime;
    private String endTime;
    private String synchronization;
    /**
     * Not set by the converting constructor; it stays 0 unless setPracticeDate is called.
     */
    private long practiceDate;




    public HistoryScore() {
    }

    /**
     * Precondition: the record's subject and score must be decimal integer strings and its start
     * time a millisecond count as a long string. Otherwise parseInt or parseLong throws
     * NumberFormatException, and a null or empty value also throws.
     */
    public HistoryScore(TiKuRecord tiKuRecord) {
        this.username = tiKuRecord.getUsername();
        this.subject = Integer.parseInt(tiKuRecord.getSubject());
        this.practiceType = tiKuRecord.getPracticeType();
        this.questionNum = tiKuRecord.getQuestionNum();
        this.practiceTime = tiKuRecord.getPracticeTime();
        this.schoolId = tiKuRecord.getSchoolId();
        this.result = tiKuRecord.getResult();
        // Example: a stored score of "95" becomes the int 95.
        this.score = Integer.parseInt(tiKuRecord.getScore());
        this.questionType = tiKuRecord.getQuestionType();
        this.specialType = tiKuRecord.getSpecialType();
        // Gson turns a collection into JSON array text such as [12,15], and a null collection into
        // the text "null".
        this.correctQuestionIds = new Gson().toJson(tiKuRecord.getCorrectQuestionIds());
        this.incorrectQuestionIds = new Gson().toJson(tiKuRecord.getIncorrectQuestionIds());
        this.practicedQuestionIds = new Gson().toJson(tiKuRecord.getPracticedQuestionIds());
        this.userName = tiKuRecord.getUsername();
        // the local record keeps milliseconds; the list reads the server's yyyy-MM-dd HH:mm:ss
        this.startTime = TimeUtil.getStringByFormat(Long.parseLong(tiKuRecord.getStartTime()),
                TimeUtil.dateFormatYMDHMS);
        // Taken as the record already stores it, with no millisecond conversion as for startTime.
        this.endTime = tiKuRecord.getUpEndTime();
        this.synchronization = tiKuRecord.getSynchronization();

    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }

    /**
     * An int here, while TiKuSubmit keeps the subject as a String.
     */
    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getPracticeType() {
        return practiceType == null ? "" : practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType == null ? "" : practiceType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public String getPracticeTime() {
        return practiceTime == null ? "" : practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime == null ? "" : practiceTime;
    }

    public String getSchoolId() {
        return schoolId == null ? "" : schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId == null ? "" : schoolId;
    }

    public long getPracticeDate() {
        return practiceDate;
    }

    public void setPracticeDate(long practiceDate) {
        this.practiceDate = practiceDate;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getQuestionType() {
        return questionType == null ? "" : questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType == null ? "" : questionType;
    }

    public String getSpecialType() {
        return specialType == null ? "" : specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType == null ? "" : specialType;
    }

    public String getCorrectQuestionIds() {
        return correctQuestionIds == null ? "" : correctQuestionIds;
    }

    public void setCorrectQuestionIds(String correctQuestionIds) {
        this.correctQuestionIds = correctQuestionIds == null ? "" : correctQuestionIds;
    }

    public String getIncorrectQuestionIds() {
        return incorrectQuestionIds == null ? "" : incorrectQuestionIds;
    }

    public void setIncorrectQuestionIds(String incorrectQuestionIds) {
        this.incorrectQuestionIds = incorrectQuestionIds == null ? "" : incorrectQuestionIds;
    }

    public String getPracticedQuestionIds() {
        return practicedQuestionIds == null ? "" : practicedQuestionIds;
    }

    public void setPracticedQuestionIds(String practicedQuestionIds) {
        this.practicedQuestionIds = practicedQuestionIds == null ? "" : practicedQuestionIds;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public String getSynchronization() {
        return synchronization == null ? "" : synchronization;
    }

    public void setSynchronization(String synchronization) {
        this.synchronization = synchronization == null ? "" : synchronization;
    }
}
