/*
 * Binds six title-bar and content views of SignUpSchoolActivity by id, casting each to its field's
 * type, and clears all six in unbind. No click listeners are set here; the activity adds its own
 * in initClick.
 */
package com.talmetor.jky.ui.main.activity;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class SignUpSchoolActivity$$ViewBinder<T extends com.talmetor.jky.ui.main.activity.SignUpSchoolActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id must exist in the layout, or findRequiredView fails with the quoted field name.
        target.ivTitleBack = finder.castView(finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'");
        target.backLl = finder.castView(finder.findRequiredView(source, R.id.back_ll, "field 'backLl'"), R.id.back_ll, "field 'backLl'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.settingLl = finder.castView(finder.findRequiredView(source, R.id.setting_ll, "field 'settingLl'"), R.id.setting_ll, "field 'settingLl'");
        target.titleLl = finder.castView(finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'");
        target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    }

    /**
     * Nulling the fields drops the references to the views; listeners added by the activity stay
     * on them.
     */
    @Override public void unbind(T target) {
        target.ivTitleBack = null;
        target.backLl = null;
        target.tvTitle = null;
        target.settingLl = null;
        target.titleLl = null;
        target.llContent = null;
    }
}
