/*
 * Holds the text fields of one display entry and passes them between Android components as a
 * Parcelable. Getters and setters replace null with "", except percentage and number, which fall
 * back to "0". writeToParcel and the Parcel constructor handle the raw fields in the same order:
 * seven strings, then one int. Both must change together, or fields end up read into the wrong
 * members.
 */
package com.talmetor.jky.ui.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentBean implements Parcelable {
    private String id;
    private String title;
    private String subtitle;
    private String color;
    private String percentage;
    private String number;
    private String type;
    /**
     * Has no null fallback and is 0 unless set.
     */
    private int intColor;


    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle == null ? "" : subtitle;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public void setColor(String color) {
        this.color = color == null ? "" : color;
    }

    public String getPercentage() {
        // A missing percentage reads as "0" rather than "", so a caller that parses it as a number
        // gets zero instead of an error.
        return percentage == null ? "0" : percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage == null ? "0" : percentage;
    }

    public String getNumber() {
        return number == null ? "0" : number;
    }

    public void setNumber(String number) {
        this.number = number == null ? "0" : number;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public int getIntColor() {
        return intColor;
    }

    public void setIntColor(int intColor) {
        this.intColor = intColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields are written, so a field that was never set travels as null and only the
        // getters replace it.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.color);
        dest.writeString(this.percentage);
        dest.writeString(this.number);
        dest.writeString(this.type);
        dest.writeInt(this.intColor);

    }

    public ContentBean() {
    }

    /**
     * Used by CREATOR; reads in exactly the order writeToParcel writes.
     */
    protected ContentBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.color = in.readString();
        this.percentage = in.readString();
        this.number = in.readString();
        this.type = in.readString();
        this.intColor = in.readInt();
    }

    public static final Parcelable.Creator<ContentBean> CREATOR = new Parcelable.Creator<ContentBean>() {
        @Override
        public ContentBean createFromParcel(Parcel source) {
            return new ContentBean(source);
        }

        @Override
        public ContentBean[] newArray(int size) {
            return new ContentBean[size];
        }
    };
}
