/*
 * Carries one recommended bundle, holding a school name, a distance, a phone number and a
 * SchoolProduct, and sends it through an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in one shared order, and CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.talmetor.jky.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.talmetor.jky.beans.SchoolProduct;

/**
 * 推荐套餐对象
 */

public class RecommendBundleProduct implements Parcelable {

    /**
     * schoolname, distance, bundleProduct and schoolphone go through writeToParcel.
     */
    private String schoolname, distance, schoolphone;

    private SchoolProduct bundleProduct;

    public String getSchoolphone() {
        return schoolphone;
    }

    public void setSchoolphone(String schoolphone) {
        this.schoolphone = schoolphone;
    }

    /**
     * Static accessor that returns the same CREATOR instance as the public field, so callers can
     * use either one.
     */
    public static Creator<RecommendBundleProduct> getCREATOR() {
        return CREATOR;
    }

    public RecommendBundleProduct() {
    }

    /**
     * Reads must follow the exact order of writeToParcel: schoolname, distance,
     * bundleProduct, then schoolphone. Reordering either side swaps or corrupts fields.
     */
    protected RecommendBundleProduct(Parcel in) {
        schoolname = in.readString();
        distance = in.readString();
        bundleProduct = in.readParcelable(BundleProduct.class.getClassLoader());
        schoolphone = in.readString();
    }

    /**
     * Android calls this to rebuild the object on the receiving side, and newArray only allocates
     * an array of the requested length with every slot null.
     */
    public static final Creator<RecommendBundleProduct> CREATOR = new Creator<RecommendBundleProduct>() {
        @Override
        public RecommendBundleProduct createFromParcel(Parcel in) {
            return new RecommendBundleProduct(in);
        }

        @Override
        public RecommendBundleProduct[] newArray(int size) {
            return new RecommendBundleProduct[size];
        }
    };

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public SchoolProduct getBundleProduct() {
        return bundleProduct;
    }

    public void setBundleProduct(SchoolProduct bundleProduct) {
        this.bundleProduct = bundleProduct;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(schoolname);
        dest.writeString(distance);
        // writeParcelable records the product's class name before its contents, which lets the
        // reading side choose the right creator, and a null product is written as null.
        dest.writeParcelable(bundleProduct, flags);
        dest.writeString(schoolphone);
    }
}
