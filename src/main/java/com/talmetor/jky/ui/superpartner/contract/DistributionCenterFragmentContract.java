/*
 * View contract implemented by all three distribution-center fragments in this package. Each
 * fragment implements all four callbacks but fills in only the ones that match the requests it
 * makes to DistributionCenterFragmentPresenter.
 */
package com.talmetor.jky.ui.superpartner.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;

import java.util.List;

public interface DistributionCenterFragmentContract extends BaseContract {

    /**
     * Delivers the linked students; the student fragment treats a null list as empty.
     */
    void retrunSpStudentBeans(List<DistributionCenterStudentBean> distributionCenterStudentBeans);

    void retrunSpIncomeBean(SpIncomeBean spIncomeBean);

    void retrunCommission(MyIncomeInfoBean bean);

    /**
     * 已提现到驾考钱包
     * @param nullBean
     */
    void retrunSaveWithdraw(NullBean nullBean);
}
