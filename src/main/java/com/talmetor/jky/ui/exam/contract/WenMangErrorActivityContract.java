/*
 * Extends BaseContract with one callback, returnTheoerticalQuestionRecord, which receives a
 * NullBean result.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

/**
 * 错题集Contract
 */
public interface WenMangErrorActivityContract extends BaseContract {
    void returnTheoerticalQuestionRecord(NullBean result);
}
