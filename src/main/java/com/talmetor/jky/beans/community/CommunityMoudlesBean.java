/*
 * Represents one community module by an integer id and a name, and the name can be replaced with
 * setName. Both fields cross a Parcel: the id through writeInt and readInt, the name through
 * writeString and readString.
 */
package com.talmetor.jky.beans.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 社区模块（标签）
 */
public class CommunityMoudlesBean implements Parcelable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CommunityMoudlesBean() {
    }

    protected CommunityMoudlesBean(Parcel in) {
        // Reads the id before the name, the order writeToParcel uses. An object made with the
        // empty constructor parcels its id as 0.
        this.id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityMoudlesBean> CREATOR = new Creator<CommunityMoudlesBean>() {
        @Override
        public CommunityMoudlesBean createFromParcel(Parcel source) {
            return new CommunityMoudlesBean(source);
        }

        @Override
        public CommunityMoudlesBean[] newArray(int size) {
            return new CommunityMoudlesBean[size];
        }
    };
}
