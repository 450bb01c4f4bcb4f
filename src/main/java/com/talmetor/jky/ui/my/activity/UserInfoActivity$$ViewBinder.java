/*
 * Attaches UserInfoActivity's content container, back area and settings area to its fields by id,
 * failing with the quoted description if one is missing, and nulls all three in unbind. The
 * activity sets up click handling for these views itself.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import com.talmetor.jky.R;

public class UserInfoActivity$$ViewBinder<T extends com.talmetor.jky.ui.my.activity.UserInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.back_ll, "field 'llBack'");
        target.llBack = finder.castView(view, R.id.back_ll, "field 'llBack'");
        view = finder.findRequiredView(source, R.id.setting_ll, "field 'llSetting'");
        target.llSetting = finder.castView(view, R.id.setting_ll, "field 'llSetting'");
    }

    @Override
    public void unbind(T target) {
        target.llContent = null;
        target.llBack = null;
        target.llSetting = null;
    }
}
