/*
 * Callback through which the presenter hands the screen the user's loaded answers summary.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.MyAnswersBean;

public interface MyAnswersFragmentContract extends BaseContract {
    void retrunMyAnswersBean(MyAnswersBean qab);
}
