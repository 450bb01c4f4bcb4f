/*
 * ButterKnife binding for KaoLaSpecialTiKuActivity. bind looks up each annotated view by its
 * resource id in the given source, casts it to the field's type and stores it on the target
 * activity. unbind sets the same fields back to null. The activity calls ButterKnife.unbind in
 * onDestroy, so every bound field must be treated as null after that point.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, since it only
 * touches the fields declared there.
 */
public class KaoLaSpecialTiKuActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.KaoLaSpecialTiKuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup. findRequiredView fails with an exception
        // naming the field when the id is missing from the layout, so a renamed or removed id
        // shows up at binding time. It does not wait until first use.
        View view;
        view = finder.findRequiredView(source, R.id.last_question_rl, "field 'last_question_rl'");
        target.last_question_rl = finder.castView(view, R.id.last_question_rl, "field 'last_question_rl'");
        view = finder.findRequiredView(source, R.id.next_question_rl, "field 'next_question_rl'");
        target.next_question_rl = finder.castView(view, R.id.next_question_rl, "field 'next_question_rl'");
        view = finder.findRequiredView(source, R.id.current_num_rl, "field 'current_num_rl'");
        target.current_num_rl = finder.castView(view, R.id.current_num_rl, "field 'current_num_rl'");
        view = finder.findRequiredView(source, R.id.correct_rl, "field 'correct_rl'");
        target.correct_rl = finder.castView(view, R.id.correct_rl, "field 'correct_rl'");
        view = finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
        target.error_rl = finder.castView(view, R.id.error_rl, "field 'error_rl'");
        view = finder.findRequiredView(source, R.id.current_num_tv, "field 'current_num_tv'");
        target.current_num_tv = finder.castView(view, R.id.current_num_tv, "field 'current_num_tv'");
        view = finder.findRequiredView(source, R.id.correct_num_tv, "field 'correct_num_tv'");
        target.correct_num_tv = finder.castView(view, R.id.correct_num_tv, "field 'correct_num_tv'");
        view = finder.findRequiredView(source, R.id.error_num_tv, "field 'error_num_tv'");
        target.error_num_tv = finder.castView(view, R.id.error_num_tv, "field 'error_num_tv'");
        view = finder.findRequiredView(source, R.id.zhinan_layout, "field 'zhinan_layout'");
        target.zhinan_layout = finder.castView(view, R.id.zhinan_layout, "field 'zhinan_layout'");
        // The description string names the Java field, mJiexi_rl, not the resource id, so a
        // binding failure message points at the field to look for.
        view = finder.findRequiredView(source, R.id.jiexi_rl, "field 'mJiexi_rl'");
        target.mJiexi_rl = finder.castView(view, R.id.jiexi_rl, "field 'mJiexi_rl'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
        view = finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.shadowView = finder.castView(view, R.id.shadowView, "field 'shadowView'");
        view = finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'");
        target.collectIv = finder.castView(view, R.id.collect_iv, "field 'collectIv'");
        view = finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'");
        target.collectTv = finder.castView(view, R.id.collect_tv, "field 'collectTv'");
        view = finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl'");
        target.collectRl = finder.castView(view, R.id.collect_rl, "field 'collectRl'");
    }

    /**
     * Only clears references and does not detach listeners; anything still holding a view keeps it
     * alive.
     */
    @Override
    public void unbind(T target) {
        target.last_question_rl = null;
        target.next_question_rl = null;
        target.current_num_rl = null;
        target.correct_rl = null;
        target.error_rl = null;
        target.current_num_tv = null;
        target.correct_num_tv = null;
        target.error_num_tv = null;
        target.zhinan_layout = null;
        target.mJiexi_rl = null;
        target.empty_view = null;
        target.shadowView = null;
        target.collectIv = null;
        target.collectTv = null;
        target.collectRl = null;
    }
}
