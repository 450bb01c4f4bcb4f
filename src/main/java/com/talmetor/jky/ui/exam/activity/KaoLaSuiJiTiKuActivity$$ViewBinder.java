/*
 * Binds the activity's view fields to views looked up by resource id in a source object, and
 * releases them again. bind must run before the activity reads any of these fields, and unbind
 * sets every one of them back to null, so the two calls bracket the period when the views can be
 * used.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class KaoLaSuiJiTiKuActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.KaoLaSuiJiTiKuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * with the quoted field description instead of leaving a field null. castView then converts the
   * found view to the field's declared type, such as RelativeLayout, TextView or ImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.last_question_rl = finder.castView((View) finder.findRequiredView(source, R.id.last_question_rl, "field 'last_question_rl'"), R.id.last_question_rl, "field 'last_question_rl'");
    target.next_question_rl = finder.castView((View) finder.findRequiredView(source, R.id.next_question_rl, "field 'next_question_rl'"), R.id.next_question_rl, "field 'next_question_rl'");
    target.current_num_rl = finder.castView((View) finder.findRequiredView(source, R.id.current_num_rl, "field 'current_num_rl'"), R.id.current_num_rl, "field 'current_num_rl'");
    target.correct_rl = finder.castView((View) finder.findRequiredView(source, R.id.correct_rl, "field 'correct_rl'"), R.id.correct_rl, "field 'correct_rl'");
    target.error_rl = finder.castView((View) finder.findRequiredView(source, R.id.error_rl, "field 'error_rl'"), R.id.error_rl, "field 'error_rl'");
    target.current_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.current_num_tv, "field 'current_num_tv'"), R.id.current_num_tv, "field 'current_num_tv'");
    target.correct_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.correct_num_tv, "field 'correct_num_tv'"), R.id.correct_num_tv, "field 'correct_num_tv'");
    target.error_num_tv = finder.castView((View) finder.findRequiredView(source, R.id.error_num_tv, "field 'error_num_tv'"), R.id.error_num_tv, "field 'error_num_tv'");
    target.zhinan_layout = finder.castView((View) finder.findRequiredView(source, R.id.zhinan_layout, "field 'zhinan_layout'"), R.id.zhinan_layout, "field 'zhinan_layout'");
    // The field mJiexi_rl is filled from the id jiexi_rl. The quoted description names the field,
    // not the id, so an error message for this line shows mJiexi_rl.
    target.mJiexi_rl = finder.castView((View) finder.findRequiredView(source, R.id.jiexi_rl, "field 'mJiexi_rl'"), R.id.jiexi_rl, "field 'mJiexi_rl'");
    target.empty_view = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'"), R.id.empty_view, "field 'empty_view'");
    target.shadowView = finder.castView((View) finder.findRequiredView(source, R.id.shadowView, "field 'shadowView'"), R.id.shadowView, "field 'shadowView'");
    target.collectIv = finder.castView((View) finder.findRequiredView(source, R.id.collect_iv, "field 'collectIv'"), R.id.collect_iv, "field 'collectIv'");
    target.collectTv = finder.castView((View) finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'"), R.id.collect_tv, "field 'collectTv'");
    target.collectRl = finder.castView((View) finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl'"), R.id.collect_rl, "field 'collectRl'");
  }

  /**
   * Sets the same fifteen fields that bind filled back to null, in the same order. After this
   * call, any code in the activity that touches one of them gets null, so nothing may read these
   * views after unbinding.
   */
  @Override public void unbind(T target) {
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
