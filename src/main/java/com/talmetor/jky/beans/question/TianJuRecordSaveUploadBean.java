/*
 * Builds a flat upload payload for one practice or exam session from either of two stored record
 * types. Both constructors copy the same fourteen values field by field. The only transformation
 * is the practice type, which arrives as a String and is turned into an int code by
 * getIntPracticeType. Getters replace null Strings with "" and null lists with a fresh empty list,
 * while only the time, score and result setters normalize null on the way in.
 */
package com.talmetor.jky.beans.question;

import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.db.TiKuRecordUpload;

import java.util.ArrayList;
import java.util.List;

//保存后需要上传的练习记录类

public class TianJuRecordSaveUploadBean {
    private List<String> incorrectQuestionIds;//错误的题目ID
    private List<String> practicedQuestionIds;//做过的题目ID
    private List<String> correctQuestionIds;//正确的题目ID
    private String score;//分数
    private String schoolId;//学校ID
    private String subject;//科目
    private String practiceTime;//练习时间
    private int practiceType;//练习类型：questionBank=1，questionBankWenMang=2，special=3，specialWenMang=4，consolidate=5，simulation=6，myCollection=7，其他为0
    private String result;//考试结果
    private String startTime;//考试开始时间
    private String endTime;//考试结束时间
    private String questionType;//练习题目类型
    private int questionNum;//题目数量
    private String username;//用户名

    /**
     * Copies from a TiKuRecord. Start and end times come from getUpStartTime and getUpEndTime, and
     * the three ID lists are kept as whatever references the record's getters return, with no copy
     * made here.
     */
    public TianJuRecordSaveUploadBean(TiKuRecord record) {
        this.schoolId = record.getSchoolId();
        this.incorrectQuestionIds = record.getIncorrectQuestionIds();
        this.practiceTime = record.getPracticeTime();
        this.practicedQuestionIds = record.getPracticedQuestionIds();
        this.correctQuestionIds = record.getCorrectQuestionIds();
        this.subject = record.getSubject();
        this.username = record.getUsername();
        this.questionType = record.getQuestionType();
        this.questionNum = record.getQuestionNum();
        this.practiceType = getIntPracticeType(record.getPracticeType());
        this.startTime = record.getUpStartTime();
        this.endTime = record.getUpEndTime();
        this.score = record.getScore();
        this.result = record.getResult();
    }

    /**
     * Same mapping as the TiKuRecord constructor, read from the snake_case getters of
     * TiKuRecordUpload. Keep the two constructors in step when adding a field.
     */
    public TianJuRecordSaveUploadBean(TiKuRecordUpload recordUpload) {
        this.schoolId = recordUpload.getSchool_id();
        this.incorrectQuestionIds = recordUpload.getIncorrect_question_ids();
        this.practiceTime = recordUpload.getPractice_time();
        this.practicedQuestionIds = recordUpload.getPracticed_question_ids();
        this.correctQuestionIds = recordUpload.getCorrect_question_ids();
        this.subject = recordUpload.getSubject();
        this.username = recordUpload.getUser_name();
        this.questionType = recordUpload.getQuestion_type();
        this.questionNum = recordUpload.getQuestion_num();
        this.practiceType = getIntPracticeType(recordUpload.getPractice_type());
        this.startTime = recordUpload.getUpStar_time();
        this.endTime = recordUpload.getUpEnd_time();
        this.score = recordUpload.getScore();
        this.result = recordUpload.getResult();
    }


    /**
     * Maps a practice type name to the numeric code stored in practiceType. The match is exact and
     * case-sensitive: "simulation" gives 6 and "myCollection" gives 7, while "Simulation" or any
     * unknown name falls through to default and gives 0.
     */
    private int getIntPracticeType(String type) {
        int practiceType = 0;
        // type must not be null. A switch on a null String throws NullPointerException before any
        // case is tried, so both constructors fail if the record has no practice type.
        switch (type) {
            case "questionBank":
                practiceType = 1;
                break;
            case "questionBankWenMang":
                practiceType = 2;
                break;
            case "special":
                practiceType = 3;
                break;
            case "specialWenMang":
                practiceType = 4;
                break;
            case "consolidate":
                practiceType = 5;
                break;
            case "simulation":
                practiceType = 6;
                break;
            case "myCollection":
                practiceType = 7;
                break;
            default:
                practiceType = 0;
                break;
        }
        return practiceType;
    }


    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    /**
     * Null becomes "" here, so this field, like endTime, score and result, is never null once set
     * through its setter. The constructors bypass this and may still store null.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }

    public String getSchoolId() {
        return schoolId == null ? "" : schoolId;
    }

    /**
     * Stores null as is; getSchoolId supplies "" on read.
     */
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public List<String> getIncorrectQuestionIds() {
        // When the field is null, each call returns a new empty ArrayList, so items added to it
        // are not kept in this bean. Set a list first if it must be modified in place.
        return incorrectQuestionIds == null ? new ArrayList<>() : incorrectQuestionIds;
    }

    public void setIncorrectQuestionIds(List<String> incorrectQuestionIds) {
        this.incorrectQuestionIds = incorrectQuestionIds;
    }

    public String getPracticeTime() {
        return practiceTime == null ? "" : practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public List<String> getPracticedQuestionIds() {
        return practicedQuestionIds == null ? new ArrayList<>() : practicedQuestionIds;
    }

    public void setPracticedQuestionIds(List<String> practicedQuestionIds) {
        this.practicedQuestionIds = practicedQuestionIds;
    }

    public List<String> getCorrectQuestionIds() {
        return correctQuestionIds == null ? new ArrayList<>() : correctQuestionIds;
    }

    public void setCorrectQuestionIds(List<String> correctQuestionIds) {
        this.correctQuestionIds = correctQuestionIds;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getQuestionType() {
        return questionType == null ? "" : questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    /**
     * Holds the code from getIntPracticeType unless replaced through setPracticeType. 0 stands for
     * an unrecognized name.
     */
    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }
}
