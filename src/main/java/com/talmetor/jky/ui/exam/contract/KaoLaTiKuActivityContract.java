/*
 * Extends BaseContract with a single callback, returnTheoerticalQuestionRecord, taking a NullBean.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface KaoLaTiKuActivityContract extends BaseContract {
  void returnTheoerticalQuestionRecord(NullBean result);
}
