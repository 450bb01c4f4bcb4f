/*
 * Extends BaseContract with one callback, returnTheoerticalQuestionRecord, which takes a NullBean
 * result.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface KaoLaMNTiKuActivityContract extends BaseContract {
    void returnTheoerticalQuestionRecord(NullBean result);
}
