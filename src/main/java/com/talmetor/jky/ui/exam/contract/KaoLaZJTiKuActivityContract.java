/*
 * Extends BaseContract with one callback, returnTheoerticalQuestionRecord, which receives a
 * NullBean result.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface KaoLaZJTiKuActivityContract extends BaseContract {
    void returnTheoerticalQuestionRecord(NullBean result);
}
