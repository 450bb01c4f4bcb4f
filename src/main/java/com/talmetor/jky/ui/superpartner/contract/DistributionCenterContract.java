/*
 * Extends BaseContract with one callback, which a presenter invokes when a withdraw save returns
 * its NullBean result.
 */
package com.talmetor.jky.ui.superpartner.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface DistributionCenterContract extends BaseContract {


    /**
     * 已提现到驾考钱包
     * @param nullBean
     */
    void retrunSaveWithdraw(NullBean nullBean);
}
