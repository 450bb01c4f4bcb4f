/*
 * Connects the package detail screen to its layout. Six text views are looked up by id and stored
 * in the activity's fields. The registration view and the school-phone view each get a click
 * listener that forwards to onViewClicked, which tells them apart by view id. unbind clears only
 * the six field references.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class PackageDetailActivity$$ViewBinder<T extends PackageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with an error naming the quoted field or method if the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.cardtype_tv, "field 'mCardtype_tv'");
        target.mCardtype_tv = finder.castView(view, R.id.cardtype_tv, "field 'mCardtype_tv'");
        view = finder.findRequiredView(source, R.id.classtype_tv, "field 'mClasstype_tv'");
        target.mClasstype_tv = finder.castView(view, R.id.classtype_tv, "field 'mClasstype_tv'");
        view = finder.findRequiredView(source, R.id.comboprice_tv, "field 'mComboprice_tv'");
        target.mComboprice_tv = finder.castView(view, R.id.comboprice_tv, "field 'mComboprice_tv'");
        view = finder.findRequiredView(source, R.id.feeDescription_tv, "field 'mFeeDescription_tv'");
        target.mFeeDescription_tv = finder.castView(view, R.id.feeDescription_tv, "field 'mFeeDescription_tv'");
        view = finder.findRequiredView(source, R.id.classService_tv, "field 'mClassService_tv'");
        target.mClassService_tv = finder.castView(view, R.id.classService_tv, "field 'mClassService_tv'");
        view = finder.findRequiredView(source, R.id.sign_notice_tv, "field 'mSign_notice_tv'");
        target.mSign_notice_tv = finder.castView(view, R.id.sign_notice_tv, "field 'mSign_notice_tv'");
        view = finder.findRequiredView(source, R.id.tv_online_registration, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores repeated taps that arrive in quick succession before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.schooltelephone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mCardtype_tv = null;
        target.mClasstype_tv = null;
        target.mComboprice_tv = null;
        target.mFeeDescription_tv = null;
        target.mClassService_tv = null;
        target.mSign_notice_tv = null;
    }
}
