/*
 * Holds one branch of a driving school as an id and a name. It crosses Android component
 * boundaries by writing both to a Parcel and reading them back in the same order through CREATOR.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 驾校的分校
 */
public class SchoolBranch implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SchoolBranch() {
    }

    protected SchoolBranch(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: id first, then name. Swapping either side
        // would put each value into the other field.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SchoolBranch> CREATOR = new Creator<SchoolBranch>() {
        @Override
        public SchoolBranch createFromParcel(Parcel source) {
            return new SchoolBranch(source);
        }

        @Override
        public SchoolBranch[] newArray(int size) {
            return new SchoolBranch[size];
        }
    };
}
