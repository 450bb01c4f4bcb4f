/*
 * Carries a training ground's id and name between screens as a Parcelable. The name can be changed
 * after creation and the id cannot. Both travel through the Parcel in the order id, then name.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 训练场地
 */
public class SchoolTrainingGround implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the only mutator. The id keeps whatever the Parcel constructor set, or null after
     * the empty constructor.
     */
    public void setName(String name) {
        this.name = name;
    }

    public SchoolTrainingGround() {
    }

    protected SchoolTrainingGround(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in the same order, so the two sides must change
        // together.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolTrainingGround> CREATOR = new Creator<SchoolTrainingGround>() {
        @Override
        public SchoolTrainingGround createFromParcel(Parcel source) {
            return new SchoolTrainingGround(source);
        }

        @Override
        public SchoolTrainingGround[] newArray(int size) {
            return new SchoolTrainingGround[size];
        }
    };
}
