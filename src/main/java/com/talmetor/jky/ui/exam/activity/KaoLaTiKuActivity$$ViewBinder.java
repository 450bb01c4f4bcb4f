/*
 * Wires the layout's views into the practice screen's fields and releases them again. bind looks
 * up each id through the finder, which requires the view to exist, then casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. The text
 * passed with each lookup names the target field, so a missing view or a wrong type is reported
 * against that field. bind must run after the content view is set, and any field read after unbind
 * is null.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

/**
 * Generic over subclasses of the activity, so the same binder can fill fields a subclass inherits.
 * Each assignment writes a package-private field of the target directly, which works only because
 * both classes share a package.
 */
public class KaoLaTiKuActivity$$ViewBinder<T extends KaoLaTiKuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for every lookup. Each pair of lines first finds the view and then
        // casts it, so the view type in the layout and the field type must agree.
        View view;
        view = (View) finder.findRequiredView(source, R.id.last_question_rl, "field 'last_question_rl'");
        target.last_question_rl = (RelativeLayout) finder.castView(view, R.id.last_question_rl, "field 'last_question_rl'");
        view = (View) finder.findRequiredView(source, R.id.next_question_rl, "field 'next_question_rl'");
        target.next_question_rl = (RelativeLayout) finder.castView(view, R.id.next_question_rl, "field 'next_question_rl'");
        view = (View) finder.findRequiredView(source, R.id.current_num_rl, "field 'current_num_rl'");
        target.current_num_rl = (RelativeLayout) finder.castView(view, R.id.current_num_rl, "field 'current_num_rl'");
        view = (View) finder.findRequiredView(source, R.id.correct_rl, "field 'correct_rl'");
        target.correct_rl = (RelativeLayout) finder.castView(view, R.id.correct_rl, "field 'correct_rl'");
        view = (View) finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'");
        target.error_rl = (RelativeLayout) finder.castView(view, R.id.error_rl, "field 'error_rl'");
        view = (View) finder.findRequiredView(source, R.id.current_num_tv, "field 'current_num_tv'");
        target.current_num_tv = (TextView) finder.castView(view, R.id.current_num_tv, "field 'current_num_tv'");
        view = (View) finder.findRequiredView(source, R.id.correct_num_tv, "field 'correct_num_tv'");
        target.correct_num_tv = (TextView) finder.castView(view, R.id.correct_num_tv, "field 'correct_num_tv'");
        view = (View) finder.findRequiredView(source, R.id.error_num_tv, "field 'error_num_tv'");
        target.error_num_tv = (TextView) finder.castView(view, R.id.error_num_tv, "field 'error_num_tv'");
        view = (View) finder.findRequiredView(source, R.id.zhinan_layout, "field 'zhinan_layout'");
        target.zhinan_layout = (RelativeLayout) finder.castView(view, R.id.zhinan_layout, "field 'zhinan_layout'");
        // The layout id and the field name differ here: the view with id jiexi_rl goes into
        // mJiexi_rl, and the message names the field.
        view = (View) finder.findRequiredView(source, R.id.jiexi_rl, "field 'mJiexi_rl'");
        target.mJiexi_rl = (RelativeLayout) finder.castView(view, R.id.jiexi_rl, "field 'mJiexi_rl'");
        view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_view = (EmptyLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
        view = (View) finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
        target.shadowView = (ImageView) finder.castView(view, R.id.shadowView, "field 'shadowView'");
        view = (View) finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'");
        target.collectIv = (ImageView) finder.castView(view, R.id.collect_iv, "field 'collectIv'");
        view = (View) finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'");
        target.collectTv = (TextView) finder.castView(view, R.id.collect_tv, "field 'collectTv'");
        view = (View) finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl'");
        target.collectRl = (RelativeLayout) finder.castView(view, R.id.collect_rl, "field 'collectRl'");
    }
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
