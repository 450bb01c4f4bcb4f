/*
 * Binds the coach screen's three tab buttons, three indicator lines and view pager to the
 * AboutCoachClassActivity fields. bind finds each view by ID, and it wires the three buttons to
 * onViewClicked through debouncing click listeners. unbind nulls all seven fields again.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import com.talmetor.jky.R;

public class AboutCoachClassActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.AboutCoachClassActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each button view is found once and serves both as the field and as the click source.
    // onViewClicked tells the three apart by view ID.
    view = finder.findRequiredView(source, R.id.rbn_class, "field 'rbnClass' and method 'onViewClicked'");
    target.rbnClass = finder.castView(view, R.id.rbn_class, "field 'rbnClass'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbn_evaluate, "field 'rbnEvaluate' and method 'onViewClicked'");
    target.rbnEvaluate = finder.castView(view, R.id.rbn_evaluate, "field 'rbnEvaluate'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbn_coach, "field 'rbnCoach' and method 'onViewClicked'");
    target.rbnCoach = finder.castView(view, R.id.rbn_coach, "field 'rbnCoach'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator lines are stored as plain View, so no castView is needed for them.
    view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'pageTabLine1'");
    target.pageTabLine1 = view;
    view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'pageTabLine2'");
    target.pageTabLine2 = view;
    view = finder.findRequiredView(source, R.id.page_tab_line_3, "field 'pageTabLine3'");
    target.pageTabLine3 = view;
    view = finder.findRequiredView(source, R.id.viewPager_coach_class, "field 'viewPagerCoachClass'");
    target.viewPagerCoachClass = finder.castView(view, R.id.viewPager_coach_class, "field 'viewPagerCoachClass'");
  }

  /**
   * Only the fields are cleared. The click listeners remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.rbnClass = null;
    target.rbnEvaluate = null;
    target.rbnCoach = null;
    target.pageTabLine1 = null;
    target.pageTabLine2 = null;
    target.pageTabLine3 = null;
    target.viewPagerCoachClass = null;
  }
}
