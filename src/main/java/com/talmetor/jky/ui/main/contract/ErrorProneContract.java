/*
 * Declares a single callback that hands the implementer a list of EasyWrongBean entries.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.EasyWrongBean;

import java.util.List;

/**
 * ErrorProne 接口
 */
public interface ErrorProneContract extends BaseContract {
    void retuenEasyWrongBeanList(List<EasyWrongBean> bean);
}
