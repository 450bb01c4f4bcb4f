/*
 * Extends BaseContract with two callbacks: retrunUpload takes a NullBean, and retrunRecord takes a
 * String.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.NullBean;

public interface PracticeResultContract extends BaseContract {
    void retrunUpload(NullBean nullBean);

    void retrunRecord(String result);
}
