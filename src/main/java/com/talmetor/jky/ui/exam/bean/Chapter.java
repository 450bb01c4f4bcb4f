/*
 * Parcelable data object for one chapter. It holds six string fields (ID, names, subject, licence
 * type and question count) and two double ratios. Values are set through setters or read back from
 * a Parcel in the same field order they were written.
 */
package com.talmetor.jky.ui.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 章节：来自raw/chapter，完成率和正确率由练习记录算出
 */
public class Chapter implements Parcelable {

    private String id;// 章ID
    private String name;// 章名称
    private String chapterName;// 第几章
    private String subject;// 科目
    private String license;// 适用的车型
    private String total;// 题目总数
    private double accuracy;// 正确率
    private double completion;// 完成率

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLicense() {
        return license;
    }

    public String getTotal() {
        return total;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getCompletion() {
        return completion;
    }

    public void setCompletion(double completion) {
        this.completion = completion;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    /**
     * This field order is the wire format: the Parcel constructor must read the same six strings
     * and then the two doubles in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chapterName);
        dest.writeString(this.subject);
        dest.writeString(this.license);
        dest.writeString(this.total);
        dest.writeDouble(this.accuracy);
        dest.writeDouble(this.completion);
    }

    /**
     * No-argument constructor for building instances field by field through the setters.
     */
    public Chapter() {
    }

    protected Chapter(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.chapterName = in.readString();
        this.subject = in.readString();
        this.license = in.readString();
        this.total = in.readString();
        this.accuracy = in.readDouble();
        this.completion = in.readDouble();
    }

    /**
     * Android requires this static CREATOR to rebuild Chapter objects and arrays from a Parcel.
     */
    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel source) {
            return new Chapter(source);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };
}
