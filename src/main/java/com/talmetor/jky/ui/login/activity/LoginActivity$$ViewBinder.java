/*
 * Binds the login screen's views into a LoginActivity and releases them again, acting as that
 * activity's ButterKnife view binder. bind looks up each view by resource id through the Finder,
 * casts it to the field's widget type and stores it on the target. For the nine ids that the
 * activity handles in onViewClicked, it also installs a debouncing click listener that forwards
 * the tapped view. unbind clears the same seventeen fields, so the activity no longer holds its
 * views. The click listeners stay on the views.
 */
package com.talmetor.jky.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * The type parameter lets any LoginActivity subtype reuse this binder. Because the fields are
 * assigned directly from another class, they cannot be private in LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when the id is absent from source, and the quoted string names the
     * field or method for that failure message. castView then checks that the view matches the
     * field's widget type. The order of the lookups matters only for the shared view local, which
     * is reassigned before each listener-bearing view.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mZh_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zh_et, "field 'mZh_et'"), R.id.zh_et, "field 'mZh_et'");
        target.mYzm_et = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yzm_et, "field 'mYzm_et'"), R.id.yzm_et, "field 'mYzm_et'");
        target.mZh_et_cellphone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.zh_et_cellphone, "field 'mZh_et_cellphone'"), R.id.zh_et_cellphone, "field 'mZh_et_cellphone'");
        target.mYzm_et_cellphone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'"), R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'");
        // One lookup serves both the field and the click handler. The view is fetched once and
        // kept in the local so the listener can be attached after the cast.
        View view = (View) finder.findRequiredView(source, R.id.tv_get_codes, "field 'mGetcodes' and method 'onViewClicked'");
        target.mGetcodes = (TextView) finder.castView(view, R.id.tv_get_codes, "field 'mGetcodes'");
        // The debouncing listener drops a repeated tap that arrives before it re-enables itself,
        // so a quick double tap reaches onViewClicked once. The activity still applies its own
        // fast-click check inside most branches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the single onViewClicked, which picks the action by
                // view id.
                target.onViewClicked(p0);
            }
        });
        target.cellphone_login_rb = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.cellphone_login_rb, "field 'cellphone_login_rb'"), R.id.cellphone_login_rb, "field 'cellphone_login_rb'");
        target.studentid_login_rb = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.studentid_login_rb, "field 'studentid_login_rb'"), R.id.studentid_login_rb, "field 'studentid_login_rb'");
        view = (View) finder.findRequiredView(source, R.id.login_tv, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = (TextView) finder.castView(view, R.id.login_tv, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivYanJing = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_yan_jing, "field 'ivYanJing'"), R.id.iv_yan_jing, "field 'ivYanJing'");
        target.login_account_password_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_account_password_ll, "field 'login_account_password_ll'"), R.id.login_account_password_ll, "field 'login_account_password_ll'");
        target.login_account_password_ll2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.login_account_password_ll2, "field 'login_account_password_ll2'"), R.id.login_account_password_ll2, "field 'login_account_password_ll2'");
        target.clear_iv_password = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.clear_iv_password, "field 'clear_iv_password'"), R.id.clear_iv_password, "field 'clear_iv_password'");
        target.clear_iv_account = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.clear_iv_account, "field 'clear_iv_account'"), R.id.clear_iv_account, "field 'clear_iv_account'");
        target.clear_iv_password1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.clear_iv_password1, "field 'clear_iv_password1'"), R.id.clear_iv_password1, "field 'clear_iv_password1'");
        target.clear_iv_account1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.clear_iv_account1, "field 'clear_iv_account1'"), R.id.clear_iv_account1, "field 'clear_iv_account1'");
        target.mContract_checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.contract_checkbox, "field 'mContract_checkbox'"), R.id.contract_checkbox, "field 'mContract_checkbox'");
        view = (View) finder.findRequiredView(source, R.id.forgetpassword_tv, "field 'mForgetpassword_tv' and method 'onViewClicked'");
        target.mForgetpassword_tv = (TextView) finder.castView(view, R.id.forgetpassword_tv, "field 'mForgetpassword_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the ids have no field in the activity; only their click handler is bound.
        view = (View) finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_service_agreement, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_wx_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_contract_checkbox, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field that bind assigned. The views themselves still hold their listeners, and
     * those listeners capture target.
     */
    @Override
    public void unbind(T target) {
        target.mZh_et = null;
        target.mYzm_et = null;
        target.mZh_et_cellphone = null;
        target.mYzm_et_cellphone = null;
        target.mGetcodes = null;
        target.cellphone_login_rb = null;
        target.studentid_login_rb = null;
        target.tvLogin = null;
        target.ivYanJing = null;
        target.login_account_password_ll = null;
        target.login_account_password_ll2 = null;
        target.clear_iv_password = null;
        target.clear_iv_account = null;
        target.clear_iv_password1 = null;
        target.clear_iv_account1 = null;
        target.mContract_checkbox = null;
        target.mForgetpassword_tv = null;
    }
}
