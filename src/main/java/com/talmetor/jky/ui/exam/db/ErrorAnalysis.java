/*
 * Records, for a given mobile, cartype and subject, how large a share of wrong answers one
 * practice category takes, as a greenDAO entity stored by ErrorAnalysisDao. The numeric-looking
 * fields per and errorNum are kept as strings. compareTo parses per, so sorting a list puts the
 * largest share first.
 */
package com.talmetor.jky.ui.exam.db;

import android.support.annotation.NonNull;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 错题分析：某个专项在错题中所占的比例
 */
@Entity
public class ErrorAnalysis implements Comparable<ErrorAnalysis> {
    /**
     * Nullable Long: it is null until the row is inserted, and
     * ErrorAnalysisDao.updateKeyAfterInsert then writes the SQLite row id back here.
     */
    @Id
    private Long id;
    private String practiceName;// 专项名称
    private String practiceType;// 专项类型
    private String per;// 错题占比（整数百分比）
    private String mobile;// 用户名
    private String cartype;// 车型
    private String subject;// 科目
    private String errorNum;// 错题数

    public ErrorAnalysis() {
    }

    /**
     * The argument order matches the column order that ErrorAnalysisDao.readEntity passes in,
     * cursor columns 0 to 7.
     */
    public ErrorAnalysis(Long id, String practiceName, String practiceType, String per, String mobile, String cartype, String subject, String errorNum) {
        this.id = id;
        this.practiceName = practiceName;
        this.practiceType = practiceType;
        this.per = per;
        this.mobile = mobile;
        this.cartype = cartype;
        this.subject = subject;
        this.errorNum = errorNum;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPracticeName() {
        return this.practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public String getPracticeType() {
        return this.practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getPer() {
        return this.per;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCartype() {
        return this.cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getErrorNum() {
        return this.errorNum;
    }

    public void setErrorNum(String errorNum) {
        this.errorNum = errorNum;
    }

    /**
     * 错题占比高的排在前面
     */
    @Override
    public int compareTo(@NonNull ErrorAnalysis errorAnalysis) {
        // The arguments are swapped, the other entry first, to get descending order. With this.per
        // "30" and the other's per "45", Integer.compare(45, 30) returns 1, so this entry sorts
        // after the other. Both per values must be integer strings, because null or text such as
        // "12.5" makes parseInt throw NumberFormatException.
        return Integer.compare(Integer.parseInt(errorAnalysis.getPer()), Integer.parseInt(per));
    }
}
