/*
 * Holds one traffic sign: its image file name, the sign's name and its explanation text. It
 * implements Parcelable so it can be placed in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the three strings in the same order, or the fields come out swapped on
 * the receiving side.
 */
package com.talmetor.jky.ui.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交通标志：name为assets下对应目录中的图片文件名
 */
public class TrafficBean implements Parcelable {

    private String name;// 图片文件名
    private String realName;// 标志名称
    private String content;// 说明

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, realName, content is the order in which TrafficBean(Parcel) reads the
        // strings back.
        dest.writeString(this.name);
        dest.writeString(this.realName);
        dest.writeString(this.content);
    }

    public TrafficBean() {
    }

    protected TrafficBean(Parcel in) {
        this.name = in.readString();
        this.realName = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single instances
     * and typed arrays from a Parcel.
     */
    public static final Creator<TrafficBean> CREATOR = new Creator<TrafficBean>() {
        @Override
        public TrafficBean createFromParcel(Parcel source) {
            return new TrafficBean(source);
        }

        @Override
        public TrafficBean[] newArray(int size) {
            return new TrafficBean[size];
        }
    };
}
