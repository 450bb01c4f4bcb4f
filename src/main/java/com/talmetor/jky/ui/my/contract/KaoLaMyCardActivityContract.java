/*
 * Card screen callbacks: activation, coupon donation and gift results arrive as NullBean, and the
 * coupons arrive as a CouponBean list.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

public interface KaoLaMyCardActivityContract extends BaseContract{

    void retrunActivation(NullBean nullBean);

    void retrunDonationCoupon(NullBean nullBean);

    void retrunCouponList(List<CouponBean> couponBeanList);

    void retrunGiftCoupon(NullBean nullBean);
}
