/*
 * Holds one practice record with a field for each TI_KU_RECORD column under snake_case names, plus
 * create_time, and has no storage or network code of its own. Its getters never return null:
 * missing strings come back as "" and missing lists as a fresh empty ArrayList. getUpStar_time and
 * getUpEnd_time read the stored start and end times as numbers and return them reformatted through
 * TimeUtil, while the plain getters return the raw strings.
 */
package com.talmetor.jky.ui.exam.db;

import com.talmetor.jky.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TiKuRecordUpload {

    /**
     * Stays 0 when the id-less constructor or the no-argument constructor is used.
     */
    private long id;
    private String user_name; //用户名
    private String subject; //科目
    private String practice_type; //练习类型
    private int question_num; //题目数
    private String practice_time; //时长
    private String school_id; //校级编号
    private String question_type; //题目类型
    private String special_type; //试卷类型
    private List<String> correct_question_ids; //答对题目ID
    private List<String> incorrect_question_ids; //答错题目ID
    private List<String> practiced_question_ids; //已练习过的试题Id
    private String star_time; //开始时间
    private String end_time; //结束时间
    private String synchronization; //同步
    private String result;
    private String score;
    /**
     * create_time has no matching column in TI_KU_RECORD. It is set only through a constructor or
     * setCreate_time.
     */
    private String create_time;


    /**
     * Stores the given lists by reference, so later changes to a caller's list show up in this
     * object.
     */
    public TiKuRecordUpload(long id, String user_name, String subject, String practice_type, int question_num, String practice_time, String school_id, String question_type, String special_type, List<String> correct_question_ids, List<String> incorrect_question_ids, List<String> practiced_question_ids, String star_time, String end_time, String synchronization, String result, String score, String create_time) {
        this.id = id;
        this.user_name = user_name;
        this.subject = subject;
        this.practice_type = practice_type;
        this.question_num = question_num;
        this.practice_time = practice_time;
        this.school_id = school_id;
        this.question_type = question_type;
        this.special_type = special_type;
        this.correct_question_ids = correct_question_ids;
        this.incorrect_question_ids = incorrect_question_ids;
        this.practiced_question_ids = practiced_question_ids;
        this.star_time = star_time;
        this.end_time = end_time;
        this.synchronization = synchronization;
        this.result = result;
        this.score = score;
        this.create_time = create_time;
    }

    /**
     * Same as the constructor above but without id, which stays at 0, the default for a long
     * field.
     */
    public TiKuRecordUpload(String user_name, String subject, String practice_type, int question_num, String practice_time, String school_id, String question_type, String special_type, List<String> correct_question_ids, List<String> incorrect_question_ids, List<String> practiced_question_ids, String star_time, String end_time, String synchronization, String result, String score, String create_time) {
        this.user_name = user_name;
        this.subject = subject;
        this.practice_type = practice_type;
        this.question_num = question_num;
        this.practice_time = practice_time;
        this.school_id = school_id;
        this.question_type = question_type;
        this.special_type = special_type;
        this.correct_question_ids = correct_question_ids;
        this.incorrect_question_ids = incorrect_question_ids;
        this.practiced_question_ids = practiced_question_ids;
        this.star_time = star_time;
        this.end_time = end_time;
        this.synchronization = synchronization;
        this.result = result;
        this.score = score;
        this.create_time = create_time;
    }

    /**
     * Leaves every field at its default: id and question_num are 0, and strings and lists are
     * null, which the getters report as "" and empty lists.
     */
    public TiKuRecordUpload() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUser_name() {
        // Null is turned into "" here, so callers cannot tell an unset value from an empty one.
        // Every String getter in this class follows the same rule.
        return user_name == null ? "" : user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSubject() {
        return subject == null ? "" : subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPractice_type() {
        return practice_type == null ? "" : practice_type;
    }

    public void setPractice_type(String practice_type) {
        this.practice_type = practice_type;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public String getPractice_time() {
        return practice_time == null ? "" : practice_time;
    }

    public void setPractice_time(String practice_time) {
        this.practice_time = practice_time;
    }

    public String getSchool_id() {
        return school_id == null ? "" : school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getQuestion_type() {
        return question_type == null ? "" : question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getSpecial_type() {
        return special_type == null ? "" : special_type;
    }

    public void setSpecial_type(String special_type) {
        this.special_type = special_type;
    }

    public List<String> getCorrect_question_ids() {
        // The empty list returned for a null field is new on each call and is not stored, so
        // adding to it does not change this record; use setCorrect_question_ids instead. The other
        // two list getters behave the same way.
        if (correct_question_ids == null) {
            return new ArrayList<>();
        }
        return correct_question_ids;
    }

    public void setCorrect_question_ids(List<String> correct_question_ids) {
        this.correct_question_ids = correct_question_ids;
    }

    public List<String> getIncorrect_question_ids() {
        if (incorrect_question_ids == null) {
            return new ArrayList<>();
        }
        return incorrect_question_ids;
    }

    public void setIncorrect_question_ids(List<String> incorrect_question_ids) {
        this.incorrect_question_ids = incorrect_question_ids;
    }

    public List<String> getPracticed_question_ids() {
        if (practiced_question_ids == null) {
            return new ArrayList<>();
        }
        return practiced_question_ids;
    }

    public void setPracticed_question_ids(List<String> practiced_question_ids) {
        this.practiced_question_ids = practiced_question_ids;
    }

    public String getStar_time() {
        // Returns the raw stored text; getUpStar_time gives the formatted form.
        return star_time == null ? "" : star_time;
    }

    public String getUpStar_time() {
        // Expects star_time to hold a decimal long. Long.parseLong throws NumberFormatException on
        // anything else, including an empty string, while null short-circuits to "". The parsed
        // number is passed to TimeUtil.formatData with the dateFormatYMDHMS pattern.
        return star_time == null ? "" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, Long.parseLong(star_time));
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public String getEnd_time() {
        return end_time == null ? "" : end_time;
    }

    public String getUpEnd_time() {
        // Applies the same conversion as getUpStar_time to end_time, so the same input rule holds.
        return end_time == null ? "" : TimeUtil.formatData(TimeUtil.dateFormatYMDHMS, Long.parseLong(end_time));
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSynchronization() {
        return synchronization == null ? "" : synchronization;
    }

    public void setSynchronization(String synchronization) {
        this.synchronization = synchronization;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreate_time() {
        return create_time == null ? "" : create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
