/*
 * Holds a product record as eighteen string fields with getters and setters, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel flattens the fields in
 * a fixed order, the protected Parcel constructor reads them back in that same order, and the
 * static CREATOR hands that constructor to the framework when a parcel is unpacked. Prices,
 * sequence and time values are all kept as strings, so nothing here parses or checks them.
 */
package com.talmetor.jky.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BundleProduct implements Parcelable {

    private String pk;
    private String schoolCode;
    private String code;
    private String name;
    private String driverlicenseType;
    private String classType;
    private String trainMethod;
    private String classService;
    private String feeDescription;
    private String paymentMode;
    private String classDescription;
    private String display;
    private String createTime;
    private String affiliation;
    private String isRelease;
    private String signNotice;

    public String getSignNotice() {
        return signNotice;
    }

    public void setSignNotice(String signNotice) {
        this.signNotice = signNotice;
    }

    /**
     * Although declared after the signNotice accessors, seq is the sixteenth value in the parcel;
     * declaration order has no effect on the parcel layout, only the write and read calls do.
     */
    private String seq;


    /**
     * Kept as a string like every other field, so any comparison or sum must parse it first; it is
     * the last value in the parcel.
     */
    private String currentPrice;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Returns the same static CREATOR instance as the public field and creates nothing new.
     */
    public static Creator<BundleProduct> getCREATOR() {
        return CREATOR;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriverlicenseType() {
        return driverlicenseType;
    }

    public void setDriverlicenseType(String driverlicenseType) {
        this.driverlicenseType = driverlicenseType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getTrainMethod() {
        return trainMethod;
    }

    public void setTrainMethod(String trainMethod) {
        this.trainMethod = trainMethod;
    }

    public String getClassService() {
        return classService;
    }

    public void setClassService(String classService) {
        this.classService = classService;
    }

    public String getFeeDescription() {
        return feeDescription;
    }

    public void setFeeDescription(String feeDescription) {
        this.feeDescription = feeDescription;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getClassDescription() {
        return classDescription;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no file descriptors, which holds here since
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout. The Parcel constructor must read the same
        // eighteen strings in exactly this order. If one is added, dropped or moved on only one
        // side, every later value lands in the wrong field.
        dest.writeString(this.pk);
        dest.writeString(this.schoolCode);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.driverlicenseType);
        dest.writeString(this.classType);
        dest.writeString(this.trainMethod);
        dest.writeString(this.classService);
        dest.writeString(this.feeDescription);
        dest.writeString(this.paymentMode);
        dest.writeString(this.classDescription);
        dest.writeString(this.display);
        dest.writeString(this.createTime);
        dest.writeString(this.affiliation);
        dest.writeString(this.isRelease);
        dest.writeString(this.seq);
        dest.writeString(this.signNotice);
        dest.writeString(this.currentPrice);
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public BundleProduct() {
    }

    /**
     * Reads back the values written by writeToParcel; readString returns null for a field that was
     * null when written, so nulls survive the round trip.
     */
    protected BundleProduct(Parcel in) {
        this.pk = in.readString();
        this.schoolCode = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.driverlicenseType = in.readString();
        this.classType = in.readString();
        this.trainMethod = in.readString();
        this.classService = in.readString();
        this.feeDescription = in.readString();
        this.paymentMode = in.readString();
        this.classDescription = in.readString();
        this.display = in.readString();
        this.createTime = in.readString();
        this.affiliation = in.readString();
        this.isRelease = in.readString();
        this.seq = in.readString();
        // These two reads must stay last and in this order: if swapped here alone, signNotice
        // would receive the price string and currentPrice the notice text.
        this.signNotice = in.readString();
        this.currentPrice = in.readString();
    }

    /**
     * The framework looks up this public static field named CREATOR to rebuild objects from a
     * parcel, so renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<BundleProduct> CREATOR = new Parcelable.Creator<BundleProduct>() {
        @Override
        public BundleProduct createFromParcel(Parcel source) {
            return new BundleProduct(source);
        }

        @Override
        public BundleProduct[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when the framework
            // rebuilds arrays of this type.
            return new BundleProduct[size];
        }
    };
}
