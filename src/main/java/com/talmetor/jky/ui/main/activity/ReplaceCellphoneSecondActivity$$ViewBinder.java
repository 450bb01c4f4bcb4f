/*
 * Connects a ReplaceCellphoneSecondActivity to its layout. bind finds each required view by id,
 * casts it to the type of the matching field and stores it, and unbind clears those same six
 * fields. The two tappable views are the finish text and the get-code text. Both forward to the
 * activity's single onClick, which tells them apart by view id.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ReplaceCellphoneSecondActivity$$ViewBinder<T extends ReplaceCellphoneSecondActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when the id is absent from the source
     * layout, so every bound id has to exist there.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.replace_uid_tv, "field 'mReplace_uid_tv' and method 'onClick'");
        target.mReplace_uid_tv = finder.castView(view, R.id.replace_uid_tv, "field 'mReplace_uid_tv'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mZh_et_cellphone = finder.castView(finder.findRequiredView(source, R.id.zh_et_cellphone, "field 'mZh_et_cellphone'"), R.id.zh_et_cellphone, "field 'mZh_et_cellphone'");
        target.mYzm_et_cellphone = finder.castView(finder.findRequiredView(source, R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'"), R.id.yzm_et_cellphone, "field 'mYzm_et_cellphone'");
        target.clear_iv_password1 = finder.castView(finder.findRequiredView(source, R.id.clear_iv_password1, "field 'clear_iv_password1'"), R.id.clear_iv_password1, "field 'clear_iv_password1'");
        target.clear_iv_account1 = finder.castView(finder.findRequiredView(source, R.id.clear_iv_account1, "field 'clear_iv_account1'"), R.id.clear_iv_account1, "field 'clear_iv_account1'");
        view = finder.findRequiredView(source, R.id.tv_get_codes, "field 'mGetcodes' and method 'onClick'");
        target.mGetcodes = finder.castView(view, R.id.tv_get_codes, "field 'mGetcodes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.mReplace_uid_tv = null;
        target.mZh_et_cellphone = null;
        target.mYzm_et_cellphone = null;
        target.clear_iv_password1 = null;
        target.clear_iv_account1 = null;
        target.mGetcodes = null;
    }
}
