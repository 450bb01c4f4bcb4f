/*
 * Callbacks a presenter uses to hand back school query results, super-partner info and the
 * registration outcome to a super-partner view. The isShow flag lets one school query serve both
 * silent loading and opening the school list.
 */
package com.talmetor.jky.ui.superpartner.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;

import java.util.List;

public interface SuperPartnerContract extends BaseContract {

    /**
     * 返回报名学校
     * @param beans
     * @param isShow 查询后是否弹出学校列表
     */
    void retrunQuerySchool(List<SuperPartnerSchoolBean> beans,boolean isShow);

    /**
     * 获取超级合伙人信息
     * @param bean
     */
    void retrunSpInfo(SuperPartnerInfoBean bean);

    /**
     * 注册成功为超级合伙人
     * @param nullBean
     */
    void retrunParentnerSave(NullBean nullBean);
}
