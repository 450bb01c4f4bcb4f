/*
 * Binds CourseDateActivity's course list and empty-state layout by id, failing if either is
 * missing. unbind clears both fields.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CourseDateActivity$$ViewBinder<T extends CourseDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_course_date, "field 'rvCourseDate'");
        target.rvCourseDate = finder.castView(view, R.id.rv_course_date, "field 'rvCourseDate'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
    }

    /**
     * The activity calls this from onDestroy through ButterKnife.unbind.
     */
    @Override
    public void unbind(T target) {
        target.rvCourseDate = null;
        target.emptyView = null;
    }
}
