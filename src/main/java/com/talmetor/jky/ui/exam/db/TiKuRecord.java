package com.talmetor.jky.ui.exam.db;

import com.talmetor.jky.commonutils.TimeUtil;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

import java.util.ArrayList;
import java.util.List;

@Entity
public class TiKuRecord {
    private @Id
    long id;
    private String username;// 用户名
    private String subject;// 科目
    private String practiceType;// 练习模式
    private int questionNum;// 题数
    private String practiceTime;// 练习分钟
    private String schoolId;// 院校id
    private String questionType;// 试题类型
    private String specialType;// 专项类型
    @Convert(columnType = String.class, converter = StringListConverter.class)
    private List<String> correctQuestionIds;// 做对的题id
    @Convert(columnType = String.class, converter = StringListConverter.class)
    private List<String> incorrectQuestionIds;// 做错的题id
    @Convert(columnType = String.class, converter = StringListConverter.class)
    private List<String> practicedQuestionIds;// 做过的所有题id

    private String startTime;// 开始时间
    private String endTime;// 结束时间
    private String synchronization;// 是否同步
    private String result;// 答题结果
    private String score; // 得分
    public static String AI_QUESTION_BANK = "aiQuestionBank";// 智能题库
    public static String QUESTION_BANK = "questionBank";// 必刷
    public static String MY_COLLECTION = "myCollection";// 我的收藏
    public static String CONSOLIDATE = "consolidate";// 错误巩固
    public static String SPECIAL = "special";// 专项练习
    public static String SPECIAL_WEN_MANG = "specialWenMang";// 文盲专项练习

    public static String QUESTION_BANK_WEN_MANG = "questionBankWenMang";// 文盲必刷
    public static String SIMULATION = "simulation";// 模拟考试

    @Generated(hash = 1841304376)
    public TiKuRecord(long id, String username, String subject, String practiceType,
            int questionNum, String practiceTime, String schoolId, String questionType,
            String specialType, List<String> correctQuestionIds,
            List<String> incorrectQuestionIds, List<String> practicedQuestionIds,
            String startTime, String endTime, String synchronization, String result,
            String score) {
        this.id = id;
        this.username = username;
        this.subject = subject;
        this.practiceType = practiceType;
        this.questionNum = questionNum;
        this.practiceTime = practiceTime;
        this.schoolId = schoolId;
        this.questionType = questionType;
        this.specialType = specialType;
        this.correctQuestionIds = correctQuestionIds;
        this.incorrectQuestionIds = incorrectQuestionIds;
        this.practicedQuestionIds = practicedQuestionIds;
        this.startTime = startTime;
        this.endTime = endTime;
        this.synchronization = synchronization;
        this.result = result;
        this.score = score;
    }
    @Generated(hash = 1747788454)
    public TiKuRecord() {
    }
    public long getId() {
        return this.id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public String getUsername() {
        return this.username == null ? "" : this.username;
    }
    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }
    public String getSubject() {
        return this.subject == null ? "1" : this.subject;
    }
    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }
    public String getPracticeType() {
        return this.practiceType == null ? "" : this.practiceType;
    }
    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType == null ? "" : practiceType;
    }
    public int getQuestionNum() {
        return this.questionNum;
    }
    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
    public String getPracticeTime() {
        return this.practiceTime == null ? "" : this.practiceTime;
    }
    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime == null ? "" : practiceTime;
    }
    public String getSchoolId() {
        return this.schoolId == null ? "" : this.schoolId;
    }
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId == null ? "" : schoolId;
    }
    public String getQuestionType() {
        return this.questionType == null ? "" : this.questionType;
    }
    public void setQuestionType(String questionType) {
        this.questionType = questionType == null ? "" : questionType;
    }
    public String getSpecialType() {
        return this.specialType == null ? "" : this.specialType;
    }
    public void setSpecialType(String specialType) {
        this.specialType = specialType == null ? "" : specialType;
    }
    public List<String> getCorrectQuestionIds() {
        if (this.correctQuestionIds == null){
            return new ArrayList<>();
        }
        return this.correctQuestionIds;
    }
    public void setCorrectQuestionIds(List<String> correctQuestionIds) {
        this.correctQuestionIds = correctQuestionIds;
    }
    public List<String> getIncorrectQuestionIds() {
        if (this.incorrectQuestionIds == null){
            return new ArrayList<>();
        }
        return this.incorrectQuestionIds;
    }
    public void setIncorrectQuestionIds(List<String> incorrectQuestionIds) {
        this.incorrectQuestionIds = incorrectQuestionIds;
    }
    public List<String> getPracticedQuestionIds() {
        if (this.practicedQuestionIds == null){
            return new ArrayList<>();
        }
        return this.practicedQuestionIds;
    }
    public void setPracticedQuestionIds(List<String> practicedQuestionIds) {
        this.practicedQuestionIds = practicedQuestionIds;
    }
    public String getStartTime() {
        return this.startTime == null ? "" : this.startTime;
    }

    public String getUpStartTime()
    {
        return this.startTime == null || this.startTime.isEmpty() ? ""  : TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,Long.parseLong(this.startTime));
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }
    public String getEndTime() {
        return this.endTime == null ? "" : this.endTime;
    }
    public String getUpEndTime() {
        return this.endTime == null || this.endTime.isEmpty() ? "" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMS,Long.parseLong(this.endTime)).toString();
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }
    public String getSynchronization() {
        return this.synchronization == null ? "" : this.synchronization;
    }
    public void setSynchronization(String synchronization) {
        this.synchronization = synchronization == null ? "" : synchronization;
    }
    public String getResult() {
        return this.result == null ? "" : this.result;
    }
    public void setResult(String result) {
        this.result = result == null ? "" : result;
    }
    public String getScore() {
        return this.score == null ? "0" : this.score;
    }
    public void setScore(String score) {
        this.score = score == null ? "" : score;
    }
}
