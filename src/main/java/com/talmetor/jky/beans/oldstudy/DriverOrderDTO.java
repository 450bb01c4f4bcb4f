/*
 * Models a driving-school order and extends OrderDetailsDTO, so it also carries the order kind,
 * the product reference list and the school name. Prices are boxed Double values that stay null
 * until set, and the entries, agent, school and user are linked either by object or by uid. It
 * implements Serializable, so any non-null OrderEntryDTO or AgentDTO it holds must be Serializable
 * too. The total, discount and payable amounts are stored independently, and no relation between
 * them is computed here.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;
import java.util.List;

public class DriverOrderDTO extends OrderDetailsDTO implements Serializable {
    private String code;
    private String orderStatus;
    private String orderType;
    /**
     * These are Double rather than double, so a missing price is null, and unboxing it into a
     * primitive throws a NullPointerException.
     */
    private Double totalPrice;
    private Double discountPrice;
    private Double payablePrice;
    private String voucherCode;
    private String referrer;
    /**
     * The setter keeps the caller's list itself, so changes made to that list afterwards are
     * visible through this order.
     */
    private List<OrderEntryDTO> orderEntries;
    private AgentDTO agent;
    private String paymentMethodCode;
    private String starLevel;
    private String userUid;
    private String driverSchoolUid;
    private String autoTypeCode;
    /**
     * This is a boxed Boolean, so null is a third state alongside true and false.
     */
    private Boolean isLicenseDelivered;
    private String orderSource;

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Bean introspection derives the property name licenseDelivered from this getLicenseDelivered
     * and setLicenseDelivered pair, not the field name isLicenseDelivered.
     */
    public Boolean getLicenseDelivered() {
        return isLicenseDelivered;
    }

    public void setLicenseDelivered(Boolean licenseDelivered) {
        isLicenseDelivered = licenseDelivered;
    }

    public String getAutoTypeCode() {
        return autoTypeCode;
    }

    public void setAutoTypeCode(String autoTypeCode) {
        this.autoTypeCode = autoTypeCode;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public AgentDTO getAgent() {
        return agent;
    }

    public void setAgent(AgentDTO agent) {
        this.agent = agent;
    }

    public List<OrderEntryDTO> getOrderEntries() {
        return orderEntries;
    }

    public void setOrderEntries(List<OrderEntryDTO> orderEntries) {
        this.orderEntries = orderEntries;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Double getPayablePrice() {
        return payablePrice;
    }

    public void setPayablePrice(Double payablePrice) {
        this.payablePrice = payablePrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totlePrice) {
        this.totalPrice = totlePrice;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public String getDriverSchoolUid() {
        return driverSchoolUid;
    }

    public void setDriverSchoolUid(String driverSchoolUid) {
        this.driverSchoolUid = driverSchoolUid;
    }
}
