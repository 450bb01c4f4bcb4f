/*
 * Describes one collected question row for greenDAO, keyed by a generated id and made unique per
 * question, user, subject and car type through a composite unique index. TopicCollectionDao turns
 * these fields into the nine TOPIC_COLLECTION columns in declaration order, and the state field
 * carries the deleted-or-kept flag as an int.
 */
package com.talmetor.jky.ui.exam.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 题目收藏
 */
@Entity(indexes = {@Index(value = "questionId, userId, collectionSubject, collectionCarType", unique = true)})
public class TopicCollection {
    // Null until inserted; the DAO's table declares this column AUTOINCREMENT and writes the
    // assigned row id back here.
    @Id
    private Long id;
    // Together with userId, collectionSubject and collectionCarType this forms the unique key: a
    // second row whose four values all match an existing row breaks the index, so a plain insert
    // of it fails.
    private String questionId;// 收藏题目的ID
    private String userId;// 用户id，未登录为noLogin
    private String collectionSubject;// 收藏的科目
    private String collectionCarType;// 收藏的车型
    private String type;// 收藏的类型（题库类别）
    private String createTime;// 创建时间
    private String updateTime;// 更新时间
    // Primitive, so a new object starts at 0, the not-deleted value, and the NOT NULL STATE column
    // always gets a value.
    private int state;// -1：已删除，0：收藏未删除

    public TopicCollection() {
    }

    public TopicCollection(Long id, String questionId, String userId, String collectionSubject, String collectionCarType, String type, String createTime, String updateTime, int state) {
        this.id = id;
        this.questionId = questionId;
        this.userId = userId;
        this.collectionSubject = collectionSubject;
        this.collectionCarType = collectionCarType;
        this.type = type;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.state = state;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCollectionSubject() {
        return this.collectionSubject;
    }

    public void setCollectionSubject(String collectionSubject) {
        this.collectionSubject = collectionSubject;
    }

    public String getCollectionCarType() {
        return this.collectionCarType;
    }

    public void setCollectionCarType(String collectionCarType) {
        this.collectionCarType = collectionCarType;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
