/*
 * Stores how far one userId has got in one practice, identified by code, as a question position.
 * The unique index on userId and code is built in ExamPositionDao.createTable. It allows at most
 * one row per pair, so inserting a second row for the same pair fails the constraint.
 */
package com.talmetor.jky.ui.exam.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 练习进度：每个用户在每种练习里做到的题目位置
 */
@Entity(indexes = {@Index(value = "userId, code", unique = true)})
public class ExamPosition {
    @Id
    private Long id;
    private String userId;// 用户id
    private String code;// 练习的标识
    // This is a primitive int, so it is never null and a new instance starts at 0.
    private int position;// 题目位置

    public ExamPosition() {
    }

    public ExamPosition(Long id, String userId, String code, int position) {
        this.id = id;
        this.userId = userId;
        this.code = code;
        this.position = position;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
