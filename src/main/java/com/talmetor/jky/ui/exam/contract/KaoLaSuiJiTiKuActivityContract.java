/*
 * Adds to BaseContract a single callback, returnTheoerticalQuestionRecord, which accepts a
 * NullBean.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface KaoLaSuiJiTiKuActivityContract extends BaseContract {
    void returnTheoerticalQuestionRecord(NullBean result);
}
