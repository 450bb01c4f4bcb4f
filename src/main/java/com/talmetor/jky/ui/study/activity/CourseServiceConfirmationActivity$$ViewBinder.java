/*
 * Binds the confirmation screen's list, root layout, submit button and scroll container onto the
 * activity's fields and sets them to null on unbind. It attaches no listeners, since the activity
 * sets the submit click handler itself.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CourseServiceConfirmationActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.CourseServiceConfirmationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_rv, "field 'myRv'");
        target.myRv = finder.castView(view, R.id.my_rv, "field 'myRv'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.my_scroll, "field 'myScroll'");
        target.myScroll = finder.castView(view, R.id.my_scroll, "field 'myScroll'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the four fields set in bind; a newly bound view needs a matching line
        // here.
        target.myRv = null;
        target.llRoot = null;
        target.tvSubmit = null;
        target.myScroll = null;
    }
}
