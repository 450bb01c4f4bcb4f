/*
 * Binds ServiceAnswerActivity's question and answer text views by id and routes taps on the
 * not-resolved and resolved views to onViewClicked, which tells them apart by id. unbind clears
 * the two text fields.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class ServiceAnswerActivity$$ViewBinder<T extends com.talmetor.jky.ui.main.activity.ServiceAnswerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvQuestion = finder.castView(finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'"), R.id.tv_question, "field 'tvQuestion'");
        target.tvAnswer = finder.castView(finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'"), R.id.tv_answer, "field 'tvAnswer'");
        View view;
        // The two tappable views get no field, only a debounced listener, so a quick double tap
        // reaches onViewClicked once.
        view = finder.findRequiredView(source, R.id.tv_no_resolve, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_resolve, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the two fields are cleared; the listeners remain on the views.
     */
    @Override public void unbind(T target) {
        target.tvQuestion = null;
        target.tvAnswer = null;
    }
}
