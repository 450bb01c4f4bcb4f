/*
 * Base entity holding the server id, which is both Parcelable and Serializable. It writes and
 * reads the id as the first Parcel value, so a subclass that calls super first keeps the id ahead
 * of its own fields.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 实体基类：服务端主键 id。子类在 writeToParcel / Parcel 构造里先调用 super。
 */
public class BaseEntity implements Parcelable, Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public BaseEntity() {
    }

    protected BaseEntity(Parcel in) {
        this.id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This rebuilds a plain BaseEntity, so a subclass needs its own CREATOR to get its own type
     * back.
     */
    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
}
