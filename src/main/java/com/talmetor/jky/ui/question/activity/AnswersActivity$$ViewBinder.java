/*
 * Wires AnswersActivity's layout into its fields. bind asks the finder for each view id in the
 * source, casts it to the field's type and stores it on the target. It also attaches debounced
 * click listeners that all forward to target.onClick. unbind clears the same twelve fields so the
 * activity stops holding its views; the click listeners set in bind are left on the views.
 */
package com.talmetor.jky.ui.question.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;

/**
 * T is bounded by AnswersActivity so the binder can assign the activity's package-private fields
 * and call its onClick directly.
 */
public class AnswersActivity$$ViewBinder<T extends com.talmetor.jky.ui.question.activity.AnswersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error the finder reports when the id is missing, so it
    // names both the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views needed only as fields are looked up and cast in one expression, so a missing id or a
    // wrong view type fails at bind time instead of leaving a null field.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.cntent_et, "field 'etContent'"), R.id.cntent_et, "field 'etContent'");
    target.titleEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.title_et, "field 'titleEt'"), R.id.title_et, "field 'titleEt'");
    target.numTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.signature_num_tv, "field 'numTv'"), R.id.signature_num_tv, "field 'numTv'");
    target.titleNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.signature_title_num_tv, "field 'titleNumTv'"), R.id.signature_title_num_tv, "field 'titleNumTv'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = (TextView) finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    // The release button starts the compress, upload and post sequence in onClick, so debouncing
    // here also keeps a double tap from starting two upload chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitleback = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'"), R.id.rl_titleback, "field 'rlTitleback'");
    target.rlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mFlowLayout = (TagFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'"), R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mSettingContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_setting_container, "field 'mSettingContainer'"), R.id.rl_setting_container, "field 'mSettingContainer'");
    // The back icon is bound only for its click, so no field receives it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so any callback that touches them once the views are
    // gone sees null rather than a detached view.
    target.tvRight = null;
    target.tvTitle = null;
    target.etContent = null;
    target.titleEt = null;
    target.numTv = null;
    target.titleNumTv = null;
    target.tvRelease = null;
    target.rlTitleback = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.mFlowLayout = null;
    target.mSettingContainer = null;
  }
}
