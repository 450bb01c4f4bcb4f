/*
 * Looks up the three views the moments screen needs by id and stores them in the activity's
 * fields. unbind clears those fields again.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class MomentsStyleActivity$$ViewBinder<T extends MomentsStyleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout, so each of these views must exist.
        view = finder.findRequiredView(source, R.id.rv_my, "field 'myRv'");
        target.myRv = finder.castView(view, R.id.rv_my, "field 'myRv'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
        target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
    }

    @Override
    public void unbind(T target) {
        target.myRv = null;
        target.llRoot = null;
        target.tvDel = null;
    }
}
