/*
 * Describes one coupon held by a user, with its ids, code, title, state and validity date, plus a
 * nested CouponInfoBean of further terms such as prices, activity times, discount limits and issue
 * rules. Every String accessor in both classes maps null to empty text, in setters and getters
 * alike. getCouponInfo substitutes a fresh empty CouponInfoBean when none is set, so reads through
 * accessors never yield null. All values stay as text and callers parse them where numbers are
 * needed.
 */
package com.talmetor.jky.beans;

public class CouponBean {

    /**
     * Each String field starts as null on a new instance, before any setter runs, which is why the
     * getters check for null even though the setters never store it.
     */
    private String id;

    private String couponId; // 优惠券模板的id

    private String userId; // 用户id

    private String couponItemCode; // 优惠券code

    private String userCouponTitle; // 优惠券名称（非模板名称，且没有备注）

    /**
     * State codes are Strings, so compare them with equals, for example
     * "2".equals(getCouponItemState()). An unset state reads as "" and matches none of the codes.
     */
    private String couponItemState; // 优惠券状态(1~已领取(已激活) 2~已使用 3~已失效)

    private String validDate; // 有效期

    /**
     * Plain flag, false on a new instance. Its accessors are named isOpen and setOpen rather than
     * following the field name.
     */
    private boolean isOpen;

    private CouponInfoBean couponInfo;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getCouponId() {
        return couponId == null ? "" : couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId == null ? "" : couponId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getCouponItemCode() {
        return couponItemCode == null ? "" : couponItemCode;
    }

    public void setCouponItemCode(String couponItemCode) {
        this.couponItemCode = couponItemCode == null ? "" : couponItemCode;
    }

    public String getUserCouponTitle() {
        return userCouponTitle == null ? "" : userCouponTitle;
    }

    public void setUserCouponTitle(String userCouponTitle) {
        this.userCouponTitle = userCouponTitle == null ? "" : userCouponTitle;
    }

    public String getCouponItemState() {
        return couponItemState == null ? "" : couponItemState;
    }

    public void setCouponItemState(String couponItemState) {
        this.couponItemState = couponItemState == null ? "" : couponItemState;
    }

    public String getValidDate() {
        return validDate == null ? "" : validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate == null ? "" : validDate;
    }

    public CouponInfoBean getCouponInfo() {
        // Returns a new empty CouponInfoBean each time the field is null, without storing it. Two
        // calls then give different objects, and setters called on the returned one are lost; use
        // setCouponInfo to attach info. All getters on such an empty instance return "".
        return couponInfo == null ? new CouponInfoBean() : couponInfo;
    }

    public void setCouponInfo(CouponInfoBean couponInfo) {
        // Stores the reference as given, null included; the getter masks null.
        this.couponInfo = couponInfo;
    }

    /**
     * Nested holder for the coupon's terms. Every field is a String with the same null-to-empty
     * handling in both setter and getter, so no accessor here returns null.
     */
    public static class CouponInfoBean {
        private String schoolCode;

        private String branchUniversality;

        /**
         * Prices stay as text. Double.parseDouble or new BigDecimal on an unset price receives ""
         * and throws NumberFormatException, so check isEmpty before converting.
         */
        private String productOriginalPrice;

        private String productDistributionPrice;

        private String couponCreateCount;

        /**
         * The start and end times are separate text values, and nothing here checks that start
         * comes before end.
         */
        private String activityStartTime;

        private String activityEndtTime;

        private String activityState;

        private String couponGrantTarget;

        /**
         * minimum, discount and the two max discount fields are stored independently; no discount
         * is computed or bounded in this class.
         */
        private String minimum;

        private String discount;

        private String maxDiscountMoneyCustom;

        private String maxDiscountMoney;

        /**
         * validDateType, validDate and validDays are independent text fields, and no rule here
         * chooses which of them applies.
         */
        private String validDateType;

        /**
         * Separate from the outer CouponBean's validDate, so setting one does not change the
         * other.
         */
        private String validDate; // 有效期

        private String validDays;

        /**
         * The limit stays as text, with "" meaning unset, so parse it before comparing it with a
         * count.
         */
        private String couponGetLimit;

        private String couponGetRemark;

        /**
         * No mapping from couponType values to creditAmount or discount is done here; each is read
         * and written on its own.
         */
        private String couponType;

        private String creditAmount;

        public String getProductOriginalPrice() {
            return productOriginalPrice == null ? "" : productOriginalPrice;
        }

        public void setProductOriginalPrice(String productOriginalPrice) {
            this.productOriginalPrice = productOriginalPrice == null ? "" : productOriginalPrice;
        }

        public String getProductDistributionPrice() {
            return productDistributionPrice == null ? "" : productDistributionPrice;
        }

        public void setProductDistributionPrice(String productDistributionPrice) {
            this.productDistributionPrice = productDistributionPrice == null ? "" : productDistributionPrice;
        }

        public String getCouponCreateCount() {
            return couponCreateCount == null ? "" : couponCreateCount;
        }

        public void setCouponCreateCount(String couponCreateCount) {
            this.couponCreateCount = couponCreateCount == null ? "" : couponCreateCount;
        }

        public String getActivityStartTime() {
            return activityStartTime == null ? "" : activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime == null ? "" : activityStartTime;
        }

        public String getActivityEndtTime() {
            return activityEndtTime == null ? "" : activityEndtTime;
        }

        public void setActivityEndtTime(String activityEndtTime) {
            this.activityEndtTime = activityEndtTime == null ? "" : activityEndtTime;
        }

        public String getActivityState() {
            return activityState == null ? "" : activityState;
        }

        public void setActivityState(String activityState) {
            this.activityState = activityState == null ? "" : activityState;
        }

        public String getSchoolCode() {
            return schoolCode == null ? "" : schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode == null ? "" : schoolCode;
        }

        public String getBranchUniversality() {
            return branchUniversality == null ? "" : branchUniversality;
        }

        public void setBranchUniversality(String branchUniversality) {
            this.branchUniversality = branchUniversality == null ? "" : branchUniversality;
        }

        public String getCouponGrantTarget() {
            return couponGrantTarget == null ? "" : couponGrantTarget;
        }

        public void setCouponGrantTarget(String couponGrantTarget) {
            this.couponGrantTarget = couponGrantTarget == null ? "" : couponGrantTarget;
        }

        public String getMinimum() {
            return minimum == null ? "" : minimum;
        }

        public void setMinimum(String minimum) {
            this.minimum = minimum == null ? "" : minimum;
        }

        public String getDiscount() {
            return discount == null ? "" : discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount == null ? "" : discount;
        }

        public String getMaxDiscountMoneyCustom() {
            return maxDiscountMoneyCustom == null ? "" : maxDiscountMoneyCustom;
        }

        public void setMaxDiscountMoneyCustom(String maxDiscountMoneyCustom) {
            this.maxDiscountMoneyCustom = maxDiscountMoneyCustom == null ? "" : maxDiscountMoneyCustom;
        }

        public String getMaxDiscountMoney() {
            return maxDiscountMoney == null ? "" : maxDiscountMoney;
        }

        public void setMaxDiscountMoney(String maxDiscountMoney) {
            this.maxDiscountMoney = maxDiscountMoney == null ? "" : maxDiscountMoney;
        }

        public String getValidDateType() {
            return validDateType == null ? "" : validDateType;
        }

        public void setValidDateType(String validDateType) {
            this.validDateType = validDateType == null ? "" : validDateType;
        }

        public String getValidDate() {
            return validDate == null ? "" : validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate == null ? "" : validDate;
        }

        public String getValidDays() {
            return validDays == null ? "" : validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays == null ? "" : validDays;
        }

        public String getCouponGetLimit() {
            return couponGetLimit == null ? "" : couponGetLimit;
        }

        public void setCouponGetLimit(String couponGetLimit) {
            this.couponGetLimit = couponGetLimit == null ? "" : couponGetLimit;
        }

        public String getCouponGetRemark() {
            return couponGetRemark == null ? "" : couponGetRemark;
        }

        public void setCouponGetRemark(String couponGetRemark) {
            this.couponGetRemark = couponGetRemark == null ? "" : couponGetRemark;
        }

        public String getCouponType() {
            return couponType == null ? "" : couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType == null ? "" : couponType;
        }

        public String getCreditAmount() {
            return creditAmount == null ? "" : creditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount == null ? "" : creditAmount;
        }
    }

}
