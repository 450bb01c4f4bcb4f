/*
 * Extends BaseContract with one callback, returnSaveErrorCorrectionStatus, which takes a NullBean
 * result.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

/**
 * 纠错页面契约类
 */
public interface ErrorCorrectionActivityContract extends BaseContract {
    void returnSaveErrorCorrectionStatus(NullBean bean);
}
