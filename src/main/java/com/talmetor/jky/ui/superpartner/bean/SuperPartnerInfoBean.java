/*
 * Describes one partner's profile: identity and contact fields, agency school and area, follower
 * and withdrawal totals, an error message and a page link, plus a list of SuperPartnerSchoolBean
 * entries. Every string accessor maps null to "", and getList never returns null, so view code can
 * read any field without checks. The numeric id is the only primitive field, so it falls back to 0
 * rather than an empty string. No method validates or interprets a value, and no call order is
 * needed.
 */
package com.talmetor.jky.ui.superpartner.bean;

import java.util.ArrayList;
import java.util.List;

public class SuperPartnerInfoBean {


    /**
     * id : 附近编号
     * userId : 用户id
     * realName : 真实姓名
     * name :
     * mobileNumber : 手机号
     * wechatNo : 微信号
     * referralCode : 我的推荐码
     * userProperty : 用户属性(招聘、求职)
     * userStatus : 用户状态(正常、禁用)
     * statusRemark:  用户状态说明
     * registerDate :注册时间
     * remark 认证说明
     * agencySchoolCode 代理学校编号
     * agencySchoolName 代理学校名称
     * agencyAreaCode :代理区域编号
     * agencyAreaName : 代理区域名称
     * fyAmount : 粉丝数量
     * txAmount : 提现总额度
     * list:课程列表
     */

    private int id;//附近编号
    private String userId;//用户id
    private String realName;//真实姓名
    private String name;
    private String mobileNumber;//手机号
    private String wechatNo; //微信号
    private String referralCode; //我的推荐码
    private String userProperty;//用户属性(招聘、求职)
    private String userStatus;//用户状态(正常、禁用)
    private String statusRemark;//用户状态说明
    private String registerDate;//注册时间
    private String remark;//认证说明
    private String agencySchoolCode;//代理学校编号
    private String agencySchoolName;//代理学校名称
    private String agencyAreaCode;//代理区域编号
    private String agencyAreaName;//代理区域名称
    private String fyAmount;//粉丝数量
    private String txAmount;//提现总额度
    /**
     * Each element is a SuperPartnerSchoolBean, which carries coupon, price and commission data
     * for one school.
     */
    private List<SuperPartnerSchoolBean> list;

    /*
    * 判断设计预期错误
    * */
    private String errorMdg;
    /**
     * Stored only as text; the bean neither opens nor checks the address.
     */
    private String h5Url;

    public String getH5Url() {
        return h5Url==null?"":h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url == null ? "" : h5Url;
    }

    /**
     * An absent message and an explicitly empty one both read as "", so the getter cannot tell the
     * two apart.
     */
    public String getErrorMdg() {
        return errorMdg==null?"":errorMdg;
    }

    public void setErrorMdg(String errorMdg) {
        this.errorMdg = errorMdg==null?"":errorMdg;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    /**
     * No interpretation of the status happens here. An absent value reads as "" rather than as any
     * default status.
     */
    public String getUserStatus() {
        return userStatus==null?"":userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus==null?"":userStatus;
    }

    /**
     * A primitive int, so an absent id reads as 0, which cannot be told apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId==null?"":userId;
    }

    public String getRealName() {
        return realName==null?"":realName;
    }

    public void setRealName(String realName) {
        this.realName = realName==null?"":realName;
    }

    /**
     * The phone and messaging-account values are returned exactly as stored, with no formatting or
     * masking.
     */
    public String getMobileNumber() {
        return mobileNumber==null?"":mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber==null?"":mobileNumber;
    }

    public String getWechatNo() {
        return wechatNo==null?"":wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo==null?"":wechatNo;
    }

    public String getReferralCode() {
        return referralCode==null?"":referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode==null?"":referralCode;
    }

    public String getUserProperty() {
        return userProperty==null?"":userProperty;
    }

    public void setUserProperty(String userProperty) {
        this.userProperty = userProperty==null?"":userProperty;
    }

    public String getAgencySchoolName() {
        return agencySchoolName==null?"":agencySchoolName;
    }

    public void setAgencySchoolName(String agencySchoolName) {
        this.agencySchoolName = agencySchoolName==null?"":agencySchoolName;
    }

    public String getAgencySchoolCode() {
        return agencySchoolCode==null?"":agencySchoolCode;
    }

    public void setAgencySchoolCode(String agencySchoolCode) {
        this.agencySchoolCode = agencySchoolCode==null?"":agencySchoolCode;
    }

    public String getAgencyAreaName() {
        return agencyAreaName==null?"":agencyAreaName;
    }

    public void setAgencyAreaName(String agencyAreaName) {
        this.agencyAreaName = agencyAreaName==null?"":agencyAreaName;
    }

    public String getAgencyAreaCode() {
        return agencyAreaCode==null?"":agencyAreaCode;
    }

    public void setAgencyAreaCode(String agencyAreaCode) {
        this.agencyAreaCode = agencyAreaCode==null?"":agencyAreaCode;
    }

    public String getRegisterDate() {
        return registerDate==null?"":registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate==null?"":registerDate;
    }

    public String getStatusRemark() {
        return statusRemark==null?"":statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark==null?"":statusRemark;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark==null?"":remark;
    }

    /**
     * The follower count and withdrawal total stay strings. A caller doing arithmetic must parse
     * them and handle "" for an absent value.
     */
    public String getFyAmount() {
        return fyAmount==null?"":fyAmount;
    }

    public void setFyAmount(String fyAmount) {
        this.fyAmount = fyAmount==null?"":fyAmount;
    }

    public String getTxAmount() {
        return txAmount==null?"":txAmount;
    }

    public void setTxAmount(String txAmount) {
        this.txAmount = txAmount==null?"":txAmount;
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, and that list is not stored, so
     * additions to it vanish. Otherwise the stored list itself is returned, and edits to it reach
     * the bean.
     */
    public List<SuperPartnerSchoolBean> getList() {
        if(list==null){
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Keeps the reference as given, null included; getList later masks a null.
     */
    public void setList(List<SuperPartnerSchoolBean> list) {
        this.list = list;
    }
}
