/*
 * Extends a school product with the school that offers it. Its parcelling writes the parent's
 * fields first and the school after them.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;

/**
 * 推荐班型：课程产品包和它所属的驾校
 */
public class RecommendProductsBean extends SchoolProduct {
    private School school;

    public School getSchool() {
        return school;
    }

    public RecommendProductsBean() {
    }

    /**
     * super(in) must run first so the parent consumes its own fields before the school is read;
     * reversing the order would misread both.
     */
    protected RecommendProductsBean(Parcel in) {
        super(in);
        this.school = in.readParcelable(School.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.school, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaring its own CREATOR hides the parent's, so unmarshalling through this field yields a
     * RecommendProductsBean with the school set.
     */
    public static final Creator<RecommendProductsBean> CREATOR = new Creator<RecommendProductsBean>() {
        @Override
        public RecommendProductsBean createFromParcel(Parcel source) {
            return new RecommendProductsBean(source);
        }

        @Override
        public RecommendProductsBean[] newArray(int size) {
            return new RecommendProductsBean[size];
        }
    };
}
