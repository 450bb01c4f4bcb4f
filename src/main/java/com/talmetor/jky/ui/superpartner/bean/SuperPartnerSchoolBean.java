/*
 * Represents one coupon or distribution offer tied to a school: naming, activity window and state,
 * school and province, issuing and discount rules, validity, claim limits, creation status,
 * prices, commission and audit fields. String accessors turn null into "", while int fields
 * default to 0 when never set, so 0 cannot be told apart from a real zero. Money-like values are
 * split across types, some strings and some ints. No method checks consistency between fields, and
 * no setter depends on another.
 */
package com.talmetor.jky.ui.superpartner.bean;

public class SuperPartnerSchoolBean {


    /**
     * id : 54
     * couponName : 四年级语文数学
     * couponTitle : 四年级语文数学
     * couponCreateCount : 99
     * activityStartTime : 2019-08-08
     * activityEndtTime : 2019-08-29
     * activityState : 1
     * schoolCode : sc001
     * schoolName : 河北大学
     * schoolProvince : sp0001
     * couponGrantTarget : 5
     * couponCreateType : 1
     * couponType : 1
     * minimum : 10.00
     * discount : 1
     * maxDiscountMoneyCustom : 100.00
     * validDateType : 1
     * validStartDate : 2019-06-28 00:00:00
     * validDate : 2019-06-29 00:00:00
     * validDays : 30
     * creditAmount: 10
     * couponGetLimit : 99
     * couponGetRemark : 99个
     * couponState : 1
     * productOriginalPrice:产品原价
     * productDistributionPrice:分销价格
     * commissionRatio:佣金比例
     * createUser :
     * createDate : 2019-07-01 19:18:33
     * updateUser : null
     * updateDate : null
     */

    private int id;//编号
    private String couponName;//优惠券名称
    private String couponTitle;//优惠券标题
    private int couponCreateCount;//优惠券创建总数量
    private String activityStartTime;//活动开始时间
    private String activityEndtTime;//活动结束时间
    private int activityState;//活动状态（开启、关闭）
    private String schoolCode;//校区编号
    private String schoolName;//校区名称
    private String schoolProvince;//校区所在省份
    private String branchUniversality;//分公司编号
    private int couponGrantTarget;//优惠券发放对象
    private int couponCreateType;//优惠券创建方式（链接、码）
    private int couponType;//优惠券类型(金额，百分比，学豆)
    private String minimum;//使用门槛
    /**
     * Stored as an int, while minimum and maxDiscountMoneyCustom are strings. Comparing the
     * discount with the threshold therefore needs the string side parsed first, and a value such
     * as "10.00" does not parse with Integer.parseInt.
     */
    private int discount;//优惠额度
    private int creditAmount;//优惠学豆数量
    private String maxDiscountMoneyCustom;//自定义最高折扣金额
    /**
     * An int kept next to the string maxDiscountMoneyCustom. The bean does not keep the two in
     * step, so either can be set without the other.
     */
    private int maxDiscountMoney;//最高折扣金额
    private int validDateType;//有效期类型(固定时间，相对时间)
    private String validStartDate;//优惠券有效期 -- 起始时间
    private String validDate;//优惠券有效期  截止时间
    private int validDays;//优惠券有效期  有效领取天数
    private int couponGetLimit;//优惠券领取限制（数量）
    private String couponGetRemark;//优惠券领取权限描述
    private int couponState;//优惠券领取状态（开启、暂停、发放完毕）
    /**
     * The listed codes start at 1, so a value that was never set reads as 0 and matches none of
     * them.
     */
    private int isCreated;  //优惠券状态（1 创建优惠券，2：已创建 3：创建失败）
    private int createBatchNumber;//  创建批次编号
    private String useCount;//优惠券使用总数量
    private String  productOriginalPrice;//产品原价
    private String  productDistributionPrice;//产品分销价格
    private String  commissionRatio;//佣金比例
    private String createUser;//创建者
    private String createDate;//创建时间
    private String updateUser;//更新者
    private String updateDate;//更新时间
    private String provinceCode;//省级区域编号
    private String provinceName;//省级区域名称

    /**
     * Sets only the province name and leaves every other field at null or 0. The name is stored
     * without the null-to-empty step that the setter applies, but the getter hides that
     * difference.
     */
    public SuperPartnerSchoolBean(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName==null?"":couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName==null?"":couponName;
    }

    public String getCouponTitle() {
        return couponTitle==null?"":couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle==null?"":couponTitle;
    }

    /**
     * This and every other int getter return the primitive directly, so an absent value arrives as
     * 0, never as null.
     */
    public int getCouponCreateCount() {
        return couponCreateCount;
    }

    public void setCouponCreateCount(int couponCreateCount) {
        this.couponCreateCount = couponCreateCount;
    }

    public String getActivityStartTime() {
        return activityStartTime==null?"":activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime == null ? "" : activityStartTime;
    }

    /**
     * The accessor names keep the field's spelling, activityEndtTime, so any code matching on the
     * property name must use that spelling exactly.
     */
    public String getActivityEndtTime() {
        return activityEndtTime==null?"":activityEndtTime;
    }

    public void setActivityEndtTime(String activityEndtTime) {
        this.activityEndtTime = activityEndtTime == null ? "" : activityEndtTime;
    }

    /**
     * Returned as a bare int with no mapping to on or off; an unset state reads as 0.
     */
    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    /**
     * schoolCode and schoolName are independent text fields; setting one does not look up or check
     * the other.
     */
    public String getSchoolCode() {
        return schoolCode==null?"":schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode == null ? "" : schoolCode;
    }

    public String getSchoolName() {
        return schoolName==null?"":schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName == null ? "" : schoolName;
    }

    public String getSchoolProvince() {
        return schoolProvince==null?"":schoolProvince;
    }

    public void setSchoolProvince(String schoolProvince) {
        this.schoolProvince = schoolProvince == null ? "" : schoolProvince;
    }

    public String getBranchUniversality() {
        return branchUniversality==null?"":branchUniversality;
    }

    public void setBranchUniversality(String branchUniversality) {
        this.branchUniversality = branchUniversality == null ? "" : branchUniversality;
    }

    public int getCouponGrantTarget() {
        return couponGrantTarget;
    }

    public void setCouponGrantTarget(int couponGrantTarget) {
        this.couponGrantTarget = couponGrantTarget;
    }

    public int getCouponCreateType() {
        return couponCreateType;
    }

    public void setCouponCreateType(int couponCreateType) {
        this.couponCreateType = couponCreateType;
    }

    /**
     * An int code. Nothing here decides which of discount, creditAmount or the amount fields
     * applies, and all are kept whatever the type.
     */
    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * The threshold stays text, as in the sample "10.00", so it keeps its decimal places, which
     * integer parsing would reject.
     */
    public String getMinimum() {
        return minimum==null?"":minimum;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum == null ? "" : minimum;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(int creditAmount) {
        this.creditAmount = creditAmount;
    }

    public String getMaxDiscountMoneyCustom() {
        return maxDiscountMoneyCustom==null?"":maxDiscountMoneyCustom;
    }

    public void setMaxDiscountMoneyCustom(String maxDiscountMoneyCustom) {
        this.maxDiscountMoneyCustom = maxDiscountMoneyCustom == null ? "" : maxDiscountMoneyCustom;
    }

    public int getMaxDiscountMoney() {
        return maxDiscountMoney;
    }

    public void setMaxDiscountMoney(int maxDiscountMoney) {
        this.maxDiscountMoney = maxDiscountMoney;
    }

    /**
     * No check ties this type to the date fields. validStartDate, validDate and validDays are all
     * stored whatever the type, and the reader chooses which to use.
     */
    public int getValidDateType() {
        return validDateType;
    }

    public void setValidDateType(int validDateType) {
        this.validDateType = validDateType;
    }

    public String getValidStartDate() {
        return validStartDate==null?"":validStartDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate == null ? "" : validStartDate;
    }

    /**
     * Both validity dates are plain text with no parsing or ordering check, so an end date before
     * the start date is accepted.
     */
    public String getValidDate() {
        return validDate==null?"":validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate == null ? "" : validDate;
    }

    /**
     * Defaults to 0 when unset, which reads the same as a real period of zero days.
     */
    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    /**
     * The numeric limit and the free-text couponGetRemark are separate fields, and changing one
     * never updates the other.
     */
    public int getCouponGetLimit() {
        return couponGetLimit;
    }

    public void setCouponGetLimit(int couponGetLimit) {
        this.couponGetLimit = couponGetLimit;
    }

    public String getCouponGetRemark() {
        return couponGetRemark==null?"":couponGetRemark;
    }

    public void setCouponGetRemark(String couponGetRemark) {
        this.couponGetRemark = couponGetRemark == null ? "" : couponGetRemark;
    }

    public int getIsCreated() {
        return isCreated;
    }

    public void setIsCreated(int isCreated) {
        this.isCreated = isCreated;
    }

    /**
     * A bare int that is 0 when unset; nothing in this class assigns or increments batch numbers.
     */
    public int getCreateBatchNumber() {
        return createBatchNumber;
    }

    public void setCreateBatchNumber(int createBatchNumber) {
        this.createBatchNumber = createBatchNumber;
    }

    /**
     * Unlike the int couponCreateCount, the used total is a string, so comparing the two needs
     * this value parsed first. It comes back as "" when absent.
     */
    public String getUseCount() {
        return useCount==null?"":useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount == null ? "" : useCount;
    }

    /**
     * Returned raw; no mapping from this code to a claim state is made in this class.
     */
    public int getCouponState() {
        return couponState;
    }

    public void setCouponState(int couponState) {
        this.couponState = couponState;
    }

    /**
     * Original price, distribution price and commission ratio are all text. The bean never
     * computes one from the others, so they can disagree.
     */
    public String getProductOriginalPrice() {
        return productOriginalPrice==null?"":productOriginalPrice;
    }

    public void setProductOriginalPrice(String productOriginalPrice) {
        this.productOriginalPrice = productOriginalPrice == null ? "" : productOriginalPrice;
    }

    public String getProductDistributionPrice() {
        return productDistributionPrice==null?"":productDistributionPrice;
    }

    public void setProductDistributionPrice(String productDistributionPrice) {
        this.productDistributionPrice = productDistributionPrice == null ? "" : productDistributionPrice;
    }

    public String getCommissionRatio() {
        return commissionRatio==null?"":commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio == null ? "" : commissionRatio;
    }

    public String getCreateUser() {
        return createUser==null?"":createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser == null ? "" : createUser;
    }

    /**
     * The audit fields are stored as given, and a null update value, as in the sample, reads back
     * as "".
     */
    public String getCreateDate() {
        return createDate==null?"":createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate == null ? "" : createDate;
    }

    public String getUpdateUser() {
        return updateUser==null?"":updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser == null ? "" : updateUser;
    }

    public String getUpdateDate() {
        return updateDate==null?"":updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate == null ? "" : updateDate;
    }

    /**
     * The no-argument constructor leaves every field at null or 0 until setters run.
     */
    public SuperPartnerSchoolBean() {
    }

    /**
     * provinceCode and provinceName are independent, and neither is derived from schoolProvince.
     */
    public String getProvinceCode() {
        return provinceCode==null?"":provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode == null ? "" : provinceCode;
    }

    /**
     * Returns "" both when the name was never set and when the single-argument constructor
     * received null.
     */
    public String getProvinceName() {
        return provinceName==null?"":provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName == null ? "" : provinceName;
    }
}
