/*
 * Shows the help-and-feedback layout and registers itself as the view of its presenter through
 * setVM. It adds no views or data requests of its own.
 */
package com.talmetor.jky.ui.my.activity;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.HelpAndFeedBackContract;
import com.talmetor.jky.ui.my.presenter.HelpAndFeedBackPresenter;

public class HelpAndFeedBackActivity extends BaseActivity<HelpAndFeedBackPresenter> implements HelpAndFeedBackContract{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errorMsg) {

    }
}
