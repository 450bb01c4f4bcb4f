/*
 * Holds one practice category (type, name, total question count and completion) and passes it
 * between components as a Parcelable. Unlike ContentBean, its getters return fields as stored, so
 * unset strings come back as null. writeToParcel and the Parcel constructor both use the same
 * order: two strings, then two ints.
 */
package com.talmetor.jky.ui.exam.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SpecialPractice implements Parcelable {

    private String practiceType;
    private String practiceName;
    /**
     * Both counters are plain ints and default to 0 when not set or not present in the parsed
     * data.
     */
    private int totalQuestionNum;
    private int completion;


    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
    }

    public int getTotalQuestionNum() {
        return totalQuestionNum;
    }

    public void setTotalQuestionNum(int totalQuestionNum) {
        this.totalQuestionNum = totalQuestionNum;
    }

    public int getCompletion() {
        return completion;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor; swapping two writes of the
        // same type would silently swap their values.
        dest.writeString(this.practiceType);
        dest.writeString(this.practiceName);
        dest.writeInt(this.totalQuestionNum);
        dest.writeInt(this.completion);
    }

    public SpecialPractice() {
    }

    /**
     * Used only through CREATOR to rebuild an instance from a parcel.
     */
    protected SpecialPractice(Parcel in) {
        this.practiceType = in.readString();
        this.practiceName = in.readString();
        this.totalQuestionNum = in.readInt();
        this.completion = in.readInt();
    }

    public static final Parcelable.Creator<SpecialPractice> CREATOR = new Parcelable.Creator<SpecialPractice>() {
        @Override
        public SpecialPractice createFromParcel(Parcel source) {
            return new SpecialPractice(source);
        }

        @Override
        public SpecialPractice[] newArray(int size) {
            return new SpecialPractice[size];
        }
    };
}
