/*
 * Wallet screen callbacks: the same activation, donation, coupon list and gift results as the card
 * screen, plus a cash-out-all result and the wallet data, which arrives as a raw response string.
 */
package com.talmetor.jky.ui.my.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;

import java.util.List;

public interface KaoLaWalletContract  extends BaseContract{

    void retrunActivation(NullBean nullBean);

    void retrunCashoutAll(NullBean nullBean);

    void retrunWallet(String responseString);

    void retrunDonationCoupon(NullBean nullBean);

    void retrunCouponList(List<CouponBean> couponBeanList);

    void retrunGiftCoupon(NullBean nullBean);
}
