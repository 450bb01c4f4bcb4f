/*
 * Binds the views of TrainingDurationDetailsActivity to their layout ids through ButterKnife's
 * Finder, and routes clicks on seven rows to the activity. bind must run once the activity's
 * layout is in place, because findRequiredView fails when an id is missing. Each of rl1 to rl7
 * receives a click listener that calls target.onViewClicked. rl8 is only assigned to its field.
 * unbind clears the same 28 fields that bind set.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * T is bounded to the activity so that bind and unbind can write its package-visible view fields
 * directly.
 */
public class TrainingDurationDetailsActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.TrainingDurationDetailsActivity>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup pairs findRequiredView with castView. The description string names the field in
     * the error raised when the id is absent from source, or when the found view does not match
     * the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"),
                R.id.tv_left, "field 'tvLeft'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                R.id.tv_time, "field 'tvTime'");
        target.tvLeft2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_left_2, "field 'tvLeft2'"),
                R.id.tv_left_2, "field 'tvLeft2'");
        target.ivLook = finder.castView((View) finder.findRequiredView(source, R.id.iv_look, "field 'ivLook'"),
                R.id.iv_look, "field 'ivLook'");
        target.tvNumber1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_1, "field 'tvNumber1'"),
                R.id.tv_number_1, "field 'tvNumber1'");
        target.tvTime1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_1, "field 'tvTime1'"),
                R.id.tv_time_1, "field 'tvTime1'");
        // The found view is kept in a local so the same instance becomes the field and also
        // receives the listener. The description mentions both the field and the method because a
        // missing view breaks both.
        View view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
        target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it. All seven row
                // listeners call the same method, which tells the rows apart by v.getId().
                target.onViewClicked(v);
            }
        });
        target.tvNumber2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_2, "field 'tvNumber2'"),
                R.id.tv_number_2, "field 'tvNumber2'");
        target.tvTime2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_2, "field 'tvTime2'"),
                R.id.tv_time_2, "field 'tvTime2'");
        // The local view is reused for each clickable row. The listener must be set before the
        // next reassignment, or it would attach to the wrong row.
        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
        target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_3, "field 'tvNumber3'"),
                R.id.tv_number_3, "field 'tvNumber3'");
        target.tvTime3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_3, "field 'tvTime3'"),
                R.id.tv_time_3, "field 'tvTime3'");
        view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
        target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_4, "field 'tvNumber4'"),
                R.id.tv_number_4, "field 'tvNumber4'");
        target.tvTime4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_4, "field 'tvTime4'"),
                R.id.tv_time_4, "field 'tvTime4'");
        view = finder.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
        target.rl4 = finder.castView(view, R.id.rl_4, "field 'rl4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber5 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_5, "field 'tvNumber5'"),
                R.id.tv_number_5, "field 'tvNumber5'");
        target.tvTime5 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_5, "field 'tvTime5'"),
                R.id.tv_time_5, "field 'tvTime5'");
        view = finder.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
        target.rl5 = finder.castView(view, R.id.rl_5, "field 'rl5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber6 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_6, "field 'tvNumber6'"),
                R.id.tv_number_6, "field 'tvNumber6'");
        target.tvTime6 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_6, "field 'tvTime6'"),
                R.id.tv_time_6, "field 'tvTime6'");
        view = finder.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onViewClicked'");
        target.rl6 = finder.castView(view, R.id.rl_6, "field 'rl6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNumber7 = finder.castView((View) finder.findRequiredView(source, R.id.tv_number_7, "field 'tvNumber7'"),
                R.id.tv_number_7, "field 'tvNumber7'");
        target.tvTime7 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_7, "field 'tvTime7'"),
                R.id.tv_time_7, "field 'tvTime7'");
        view = finder.findRequiredView(source, R.id.rl_7, "field 'rl7' and method 'onViewClicked'");
        target.rl7 = finder.castView(view, R.id.rl_7, "field 'rl7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"),
                R.id.tv_all, "field 'tvAll'");
        target.tvTime8 = finder.castView((View) finder.findRequiredView(source, R.id.tv_time_8, "field 'tvTime8'"),
                R.id.tv_time_8, "field 'tvTime8'");
        // rl8 gets no listener, so the total row does not react to taps through this binder.
        target.rl8 = finder.castView((View) finder.findRequiredView(source, R.id.rl_8, "field 'rl8'"), R.id.rl_8, "field 'rl8'");
    }

    /**
     * Nulls every field set in bind, so the activity no longer holds view references after it is
     * unbound. The listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvLeft = null;
        target.tvTime = null;
        target.tvLeft2 = null;
        target.ivLook = null;
        target.tvNumber1 = null;
        target.tvTime1 = null;
        target.rl1 = null;
        target.tvNumber2 = null;
        target.tvTime2 = null;
        target.rl2 = null;
        target.tvNumber3 = null;
        target.tvTime3 = null;
        target.rl3 = null;
        target.tvNumber4 = null;
        target.tvTime4 = null;
        target.rl4 = null;
        target.tvNumber5 = null;
        target.tvTime5 = null;
        target.rl5 = null;
        target.tvNumber6 = null;
        target.tvTime6 = null;
        target.rl6 = null;
        target.tvNumber7 = null;
        target.tvTime7 = null;
        target.rl7 = null;
        target.tvAll = null;
        target.tvTime8 = null;
        target.rl8 = null;
    }
}
