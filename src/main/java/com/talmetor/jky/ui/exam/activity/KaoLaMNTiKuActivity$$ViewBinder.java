/*
 * Connects the exam activity's layout views to its fields. bind looks up each view by its resource
 * id in the source, casts it to the declared field type and assigns it to the target. unbind sets
 * the same seventeen fields back to null, so the activity drops its view references once
 * ButterKnife.unbind runs in onDestroy.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.TimeTextView;
import com.talmetor.jky.view.EmptyLayout;

public class KaoLaMNTiKuActivity$$ViewBinder<T extends KaoLaMNTiKuActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Runs once for the target when ButterKnife binds the activity. Every lookup uses
     * findRequiredView, so a layout without one of these ids fails at bind time rather than
     * leaving a null field. The quoted "field '…'" text is only the description used in that
     * failure message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.last_question_rl = finder.castView((View) finder.findRequiredView(source, R.id.last_question_rl, "field 'last_question_rl'"), R.id.last_question_rl, "field 'last_question_rl'");
        target.next_question_rl = finder.castView((View) finder.findRequiredView(source, R.id.next_question_rl, "field 'next_question_rl'"), R.id.next_question_rl, "field 'next_question_rl'");
        target.current_num_rl = finder.castView((View) finder.findRequiredView(source, R.id.current_num_rl, "field 'current_num_rl'"), R.id.current_num_rl, "field 'current_num_rl'");
        target.correct_rl = finder.castView((View) finder.findRequiredView(source, R.id.correct_rl, "field 'correct_rl'"), R.id.correct_rl, "field 'correct_rl'");
        target.error_rl = finder.castView((View) finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'"), R.id.error_rl, "field 'error_rl'");
        target.current_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.current_num_tv, "field 'current_num_tv'"), R.id.current_num_tv, "field 'current_num_tv'");
        target.correct_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.correct_num_tv, "field 'correct_num_tv'"), R.id.correct_num_tv, "field 'correct_num_tv'");
        target.error_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.error_num_tv, "field 'error_num_tv'"), R.id.error_num_tv, "field 'error_num_tv'");
        target.zhinan_layout = finder.castView((View) finder.findRequiredView(source, R.id.zhinan_layout, "field 'zhinan_layout'"), R.id.zhinan_layout, "field 'zhinan_layout'");
        // The field name and the view id differ here: field mJiexi_rl is filled from
        // R.id.jiexi_rl. Renaming either the field or the id means changing both the binder and
        // the activity.
        target.mJiexi_rl = finder.castView((View) finder.findRequiredView(source, R.id.jiexi_rl, "field 'mJiexi_rl'"), R.id.jiexi_rl, "field 'mJiexi_rl'");
        target.empty_view = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
        // examTime must be a TimeTextView in the layout. castView casts the found view to the
        // field's type, so any other widget type under exam_time fails here.
        target.examTime = finder.castView((View) finder.findRequiredView(source, R.id.exam_time, "field 'examTime'"), R.id.exam_time, "field 'examTime'");
        target.submitTv = finder.castView((View) finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'"), R.id.submit_tv, "field 'submitTv'");
        target.titlebackImg = finder.castView((View) finder.findRequiredView(source, R.id.titleback_img, "field 'titlebackImg'"), R.id.titleback_img, "field 'titlebackImg'");
        target.collectIv = finder.castView((View) finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'"), R.id.collect_iv, "field 'collectIv'");
        target.collectTv = finder.castView((View) finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'"), R.id.collect_tv, "field 'collectTv'");
        target.collectRl = finder.castView((View) finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl'"), R.id.collect_rl, "field 'collectRl'");
    }

    /**
     * Clears exactly the fields assigned in bind. A field added to bind also has to be nulled
     * here, or the activity keeps holding that view after unbind.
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
        target.examTime = null;
        target.submitTv = null;
        target.titlebackImg = null;
        target.collectIv = null;
        target.collectTv = null;
        target.collectRl = null;
    }
}
