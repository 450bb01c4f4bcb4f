/*
 * Connects the password-change screen's layout views to the activity's fields and sends every tap
 * on a clickable view to the activity's single onClick handler. bind looks up each view by
 * resource id through the finder and casts it to the field's type; every lookup is required, so a
 * missing id stops binding with the description string. Eight of the views also get a debouncing
 * click listener that forwards to target.onClick. unbind sets the same seventeen fields back to
 * null.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import com.talmetor.jky.R;

/**
 * Generic over T so that the activity or any subclass of it can be bound; the fields are written
 * directly, so they must stay non-private in the same package.
 */
public class ModifyPasswordActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.ModifyPasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a listener, so that view is looked up
        // only once.
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // everything that depended on this id.
        view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
        // The debouncing listener filters rapid repeat clicks before calling doClick, so a double
        // tap normally reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // All clickable views share the same handler, and the activity tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        // Views with no click binding are found and cast in a single expression; the description
        // then names only the field.
        target.etOldPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'"), R.id.et_old_password, "field 'etOldPassword'");
        view = finder.findRequiredView(source, R.id.clear_iv_password, "field 'clearIvPassword' and method 'onClick'");
        target.clearIvPassword = finder.castView(view, R.id.clear_iv_password, "field 'clearIvPassword'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_yan_jing, "field 'ivYanJing' and method 'onClick'");
        target.ivYanJing = finder.castView(view, R.id.iv_yan_jing, "field 'ivYanJing'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The tip views have no listener; the activity only writes validation messages into them.
        target.tvTip1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_1, "field 'tvTip1'"), R.id.tv_tip_1, "field 'tvTip1'");
        target.etNewPassword = finder.castView((View) finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'"), R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.clear_iv_password_2, "field 'clearIvPassword2' and method 'onClick'");
        target.clearIvPassword2 = finder.castView(view, R.id.clear_iv_password_2, "field 'clearIvPassword2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_yan_jing_2, "field 'ivYanJing2' and method 'onClick'");
        target.ivYanJing2 = finder.castView(view, R.id.iv_yan_jing_2, "field 'ivYanJing2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_2, "field 'tvTip2'"), R.id.tv_tip_2, "field 'tvTip2'");
        target.etNewPasswordTwo = finder.castView((View) finder.findRequiredView(source, R.id.et_new_password_two, "field 'etNewPasswordTwo'"), R.id.et_new_password_two, "field 'etNewPasswordTwo'");
        view = finder.findRequiredView(source, R.id.clear_iv_password_3, "field 'clearIvPassword3' and method 'onClick'");
        target.clearIvPassword3 = finder.castView(view, R.id.clear_iv_password_3, "field 'clearIvPassword3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_yan_jing_3, "field 'ivYanJing3' and method 'onClick'");
        target.ivYanJing3 = finder.castView(view, R.id.iv_yan_jing_3, "field 'ivYanJing3'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_3, "field 'tvTip3'"), R.id.tv_tip_3, "field 'tvTip3'");
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The three containers are bound only so the activity can swap their border backgrounds
        // between the neutral and error styles.
        target.llOldEt = finder.castView((View) finder.findRequiredView(source, R.id.ll_old_et, "field 'llOldEt'"), R.id.ll_old_et, "field 'llOldEt'");
        target.llNewEt = finder.castView((View) finder.findRequiredView(source, R.id.ll_new_et, "field 'llNewEt'"), R.id.ll_new_et, "field 'llNewEt'");
        target.llNewEt2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_new_et_2, "field 'llNewEt2'"), R.id.ll_new_et_2, "field 'llNewEt2'");
    }

    @Override
    public void unbind(T target) {
        target.tvForgetPwd = null;
        target.etOldPassword = null;
        target.clearIvPassword = null;
        target.ivYanJing = null;
        target.tvTip1 = null;
        target.etNewPassword = null;
        target.clearIvPassword2 = null;
        target.ivYanJing2 = null;
        target.tvTip2 = null;
        target.etNewPasswordTwo = null;
        target.clearIvPassword3 = null;
        target.ivYanJing3 = null;
        target.tvTip3 = null;
        target.tvConfirm = null;
        target.llOldEt = null;
        target.llNewEt = null;
        target.llNewEt2 = null;
    }
}
