/*
 * Binds the study fragment's views to its fields and wires click handling, so the fragment does
 * not have to look views up itself. bind looks up each view by id in the given source and casts it
 * into the matching field on the target. For the four subject tabs and the vehicle-type label it
 * also attaches a listener that forwards the click to target.onViewClicked. unbind clears every
 * field again, so bind must run before the fragment touches any of these views.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class KaoLaStudyFragment$$ViewBinder<T extends KaoLaStudyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when the id is
   * absent from the source, so a layout without any of these ids breaks binding at once rather
   * than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager_study, "field 'viewPagerStudy'");
    target.viewPagerStudy = finder.castView(view, R.id.viewPager_study, "field 'viewPagerStudy'");
    // The description names both the field and the handler method, so a failed lookup reports both
    // bindings that depend on this view.
    view = finder.findRequiredView(source, R.id.tv_subject_one, "field 'tvSubjectOne' and method 'onViewClicked'");
    target.tvSubjectOne = finder.castView(view, R.id.tv_subject_one, "field 'tvSubjectOne'");
    // All five clickable views route to the single onViewClicked, which tells them apart by view
    // id; the debouncing listener ignores a click that comes in before the previous click's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subject_two, "field 'tvSubjectTwo' and method 'onViewClicked'");
    target.tvSubjectTwo = finder.castView(view, R.id.tv_subject_two, "field 'tvSubjectTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_ti_ku, "field 'tvChangeTiKu' and method 'onViewClicked'");
    target.tvChangeTiKu = finder.castView(view, R.id.tv_change_ti_ku, "field 'tvChangeTiKu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subject_three, "field 'tvSubjectThree' and method 'onViewClicked'");
    target.tvSubjectThree = finder.castView(view, R.id.tv_subject_three, "field 'tvSubjectThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_subject_four, "field 'tvSubjectFour' and method 'onViewClicked'");
    target.tvSubjectFour = finder.castView(view, R.id.tv_subject_four, "field 'tvSubjectFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views get only a field; the fragment sets listeners for rlTitleback in
    // initView and for ivLive in onViewCreated itself.
    view = finder.findRequiredView(source, R.id.rl_titleback, "field 'rlTitleback'");
    target.rlTitleback = finder.castView(view, R.id.rl_titleback, "field 'rlTitleback'");
    view = finder.findRequiredView(source, R.id.iv_red_dot, "field 'ivRedDot'");
    target.ivRedDot = finder.castView(view, R.id.iv_red_dot, "field 'ivRedDot'");
    view = finder.findRequiredView(source, R.id.gif_loading, "field 'gifLoading'");
    target.gifLoading = finder.castView(view, R.id.gif_loading, "field 'gifLoading'");
    view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'");
    target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
  }

  /**
   * Nulls every field bound above, so after unbind the fragment holds no view references;
   * updataPush checks ivRedDot for null before using it.
   */
  @Override public void unbind(T target) {
    target.viewPagerStudy = null;
    target.tvSubjectOne = null;
    target.tvSubjectTwo = null;
    target.tvChangeTiKu = null;
    target.tvSubjectThree = null;
    target.tvSubjectFour = null;
    target.rlTitleback = null;
    target.ivRedDot = null;
    target.gifLoading = null;
    target.ivLive = null;
  }
}
