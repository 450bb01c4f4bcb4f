/*
 * Lets the user type a complaint of at least 10 characters and submit it with type "2" through
 * SuggestionFragmentPresenter.addComplaint. onViewCreated finds the text field and the counter
 * from mRootView and attaches a watcher that keeps the counter current. A click on tsfabu_btn,
 * routed by the generated binder, validates the text. It then submits with the stored token, or
 * opens LoginActivity when no token is stored. The presenter's success reply lands in
 * returnAddComplaint, which clears the field.
 */
package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.complaint_suggestion.contract.SuggestionFragmentContract;
import com.talmetor.jky.ui.complaint_suggestion.presenter.SuggestionFragmentPresenter;
import com.talmetor.jky.ui.login.activity.LoginActivity;

/**
 * 投诉界面
 */

public class SuggestionFragment extends BaseFragment<SuggestionFragmentPresenter> implements SuggestionFragmentContract {

    EditText mComplaint_et;
    TextView signature_num_tv;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {
        mComplaint_et=(EditText)mRootView.findViewById(R.id.complaint_et);
        signature_num_tv=(TextView) mRootView.findViewById(R.id.signature_num_tv);
        mComplaint_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over a fixed 200; for example, 15 typed characters give
                // "15/200".
                signature_num_tv.setText(s.toString().length()+"/"+200);
            }
        });
    }
    @OnClick(R.id.tsfabu_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsfabu_btn:
                if (checkMsg()){
                    // Without a stored token, the typed text is kept and LoginActivity opens with
                    // an empty Bundle. Nothing resubmits afterwards, so the user must tap again
                    // after logging in.
                    if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))){
                        String token=SharePreferencesUtils.getString(getActivity(),"token");
                        mPresenter.addComplaint(token,"","2",mComplaint_et.getText().toString());
                    }else{
                        Bundle bundle=new Bundle();
                        UiUtil.openActivity(getActivity(), LoginActivity.class,bundle);
                    }
                }
                break;
        }
    }
    private boolean checkMsg(){
        // Length counts chars, so 9 characters fail with the toast and 10 pass; leading and
        // trailing spaces count too.
        if (mComplaint_et.getText().toString().length()<10){
            SuperToast.showShortMessage("请输入投诉内容，并不少于10个字");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    private void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.suggestion_fragment;
    }

    @Override
    public void returnAddComplaint(NullBean nullBean) {
        // Clearing the field also fires the watcher, which resets the counter to "0/200".
        mComplaint_et.setText("");
    }
}
