/*
 * Holds one school course package, filled through setters and passed between Android components as
 * a Parcelable. Three text getters (class service, fee description, sign notice) return the
 * placeholder "暂无" when the stored value is null or empty, while the other getters return fields
 * as stored. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, each starting with the BaseEntity part. Any field added to one needs the matching call at
 * the same position in the other, or every later read picks up the wrong data.
 */
package com.talmetor.jky.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

/**
 * 学校课程产品包
 */
public class SchoolProduct extends BaseEntity implements Parcelable {

    /**
     * Changing this value makes java.io serialization reject data written with the old value.
     */
    private static final long serialVersionUID = -213578067681755084L;

    private String code;//班次编码值(DD+yyyyMMdd+车型码+二位顺序码) DD01210101C01
    private String name;//班次名称[时分秒毫秒] DD
    private String licenseType;//驾驶证类型(B1、B...) C1
    private String classType;//科目 科目一-4
    private String trainMethod;//培养方式(分散培训-0,集中住宿-1)   集中住宿-1
    private String affiliation;
    private String classService;//班车服务
    private String feeDescription;//费用说明   JSON字符统计
    private String paymentMode;//支付方式 0-全款，1-分期 0
    /**
     * Boxed so an unset status stays null instead of 0; the parcel code uses writeValue/readValue,
     * which carry that null through a round trip, and isRelease and currentPrice are handled the
     * same way.
     */
    private Integer classStatus;//班次状态 0-失效(不可选)，1-可用
    private String classDescription;//班次说明
    private Integer isRelease;//0-学员不能选择未上架的课程  1-学员可以选择未上架课程
    private String seq;//排序
    private Double currentPrice;//当前售价
    private String signNotice;//签约协议
    /**
     * Written last as a nested Parcelable, so SchoolBranch has to implement Parcelable for
     * writeParcelable to accept it.
     */
    private SchoolBranch branch;//学校

    public SchoolBranch getBranch() {
        return branch;
    }

    public void setBranch(SchoolBranch branch) {
        this.branch = branch;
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

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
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

        // StringUtils.isEmpty treats both null and "" as empty, so either comes back as "暂无" and
        // can be shown directly; writeToParcel still writes the raw field, so a null survives
        // parcelling as null.
        return StringUtils.isEmpty(classService) ? "暂无" : classService;
    }

    public void setClassService(String classService) {
        this.classService = classService;
    }

    public String getFeeDescription() {
        // Same placeholder rule as getClassService: null or "" reads as "暂无".
        return StringUtils.isEmpty(feeDescription) ? "暂无" : feeDescription;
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

    public Integer getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(Integer classStatus) {
        this.classStatus = classStatus;
    }

    public String getClassDescription() {
        return classDescription;
    }

    public void setClassDescription(String classDescription) {
        this.classDescription = classDescription;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    public Integer getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(Integer isRelease) {
        this.isRelease = isRelease;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public Double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(Double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getSignNotice() {
        // Same placeholder rule; for example, after setSignNotice("") the field holds "" but this
        // getter returns "暂无".
        return StringUtils.isEmpty(signNotice) ? "暂无" : signNotice;
    }

    public void setSignNotice(String signNotice) {
        this.signNotice = signNotice;
    }

    /**
     * Leaves every field null, so the three placeholder getters return "暂无" and the rest return
     * null.
     */
    public SchoolProduct() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first; the Parcel constructor calls super(in) first so they are read
        // back from the same position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.licenseType);
        dest.writeString(this.classType);
        dest.writeString(this.trainMethod);
        // Writes the raw field rather than the getter's placeholder, so the placeholder never gets
        // stored as real data.
        dest.writeString(this.classService);
        dest.writeString(this.feeDescription);
        dest.writeString(this.paymentMode);
        // writeValue stores a type marker along with the value, which lets a null Integer be
        // written; readValue in the constructor must sit at the same position.
        dest.writeValue(this.classStatus);
        dest.writeString(this.classDescription);
        dest.writeString(this.affiliation);
        dest.writeValue(this.isRelease);
        dest.writeString(this.seq);
        dest.writeValue(this.currentPrice);
        dest.writeString(this.signNotice);
        dest.writeParcelable(this.branch, flags);
    }

    /**
     * Reads fields strictly in the order writeToParcel wrote them, parent part first and branch
     * last.
     */
    protected SchoolProduct(Parcel in) {
        super(in);
        this.code = in.readString();
        this.name = in.readString();
        this.licenseType = in.readString();
        this.classType = in.readString();
        this.trainMethod = in.readString();
        this.classService = in.readString();
        this.feeDescription = in.readString();
        this.paymentMode = in.readString();
        // The cast relies on the writer storing an Integer or null here; any other type at this
        // position throws ClassCastException.
        this.classStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.classDescription = in.readString();
        this.affiliation = in.readString();
        this.isRelease = (Integer) in.readValue(Integer.class.getClassLoader());
        this.seq = in.readString();
        this.currentPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.signNotice = in.readString();
        this.branch = in.readParcelable(SchoolBranch.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents in the parcel.
        return 0;
    }

    /**
     * Required by the Parcelable contract; Android uses it to rebuild instances through the
     * protected Parcel constructor and to allocate typed arrays.
     */
    public static final Creator<SchoolProduct> CREATOR = new Creator<SchoolProduct>() {
        @Override
        public SchoolProduct createFromParcel(Parcel source) {
            return new SchoolProduct(source);
        }

        @Override
        public SchoolProduct[] newArray(int size) {
            return new SchoolProduct[size];
        }
    };
}
