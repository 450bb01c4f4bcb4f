/*
 * Binds the evaluation screen's two rating containers, its text box and its submit view onto the
 * activity's fields, sends submit clicks to the activity's onViewClicked, and sets those fields
 * back to null on unbind.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class CourseEvaluateActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.CourseEvaluateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup reports a missing id with the quoted field description, so the layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.ll_coach_evaluate, "field 'llCoachEvaluate'");
        target.llCoachEvaluate = finder.castView(view, R.id.ll_coach_evaluate, "field 'llCoachEvaluate'");
        view = finder.findRequiredView(source, R.id.ll_course_evaluate, "field 'llCourseEvaluate'");
        target.llCourseEvaluate = finder.castView(view, R.id.ll_course_evaluate, "field 'llCourseEvaluate'");
        view = finder.findRequiredView(source, R.id.et_evaluate_content, "field 'etEvaluateContent'");
        target.etEvaluateContent = finder.castView(view, R.id.et_evaluate_content, "field 'etEvaluateContent'");
        view = finder.findRequiredView(source, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate' and method 'onViewClicked'");
        target.tvSubmitEvaluate = finder.castView(view, R.id.tv_submit_evaluate, "field 'tvSubmitEvaluate'");
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the activity from holding views after destroy; any code that
        // touches them afterwards sees null.
        target.llCoachEvaluate = null;
        target.llCourseEvaluate = null;
        target.etEvaluateContent = null;
        target.tvSubmitEvaluate = null;
    }
}
