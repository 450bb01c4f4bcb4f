/*
 * Declares a single callback that delivers the error-prone questions for subject four as a list of
 * EasyWrongBean.
 */
package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.EasyWrongBean;

import java.util.List;

/**
 * 易错题—科目四
 */
public interface ErrorProneSubjectFourContract extends BaseContract {


    void retuenEasyWrongBeanList(List<EasyWrongBean> easyWrongBeanList);
}
