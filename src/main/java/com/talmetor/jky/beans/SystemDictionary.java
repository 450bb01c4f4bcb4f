/*
 * Holds one dictionary entry by id and name plus a locally filled star value. All three are
 * parcelled, so the entry survives being passed between components.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 系统字典项（按类型查询：投诉类型、驾校标签、评价项等）
 */
public class SystemDictionary implements Parcelable {
    private String id;
    private String name;
    /**
     * 评价项的星级（本地填写）
     */
    private String star;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStar() {
        return star;
    }

    /**
     * Star is the only field with a setter. It is also written to the Parcel, so a rating filled
     * in before the entry is passed along arrives with it.
     */
    public void setStar(String star) {
        this.star = star;
    }

    public SystemDictionary() {
    }

    /**
     * Reads id, name, star, matching writeToParcel exactly. A null star round-trips as null
     * through writeString and readString.
     */
    protected SystemDictionary(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.star = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.star);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SystemDictionary> CREATOR = new Creator<SystemDictionary>() {
        @Override
        public SystemDictionary createFromParcel(Parcel source) {
            return new SystemDictionary(source);
        }

        @Override
        public SystemDictionary[] newArray(int size) {
            return new SystemDictionary[size];
        }
    };
}
