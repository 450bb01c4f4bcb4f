/*
 * Connects SchoolTimeChoiceActivity to its layout. It looks up the add-period text view, the
 * school-hours label and the period list, casts them and stores them in the activity. Clicks on
 * the add-period view go to onViewClicked with the clicked view. unbind clears the three fields.
 */
package com.talmetor.jky.ui.study.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class SchoolTimeChoiceActivity$$ViewBinder<T extends SchoolTimeChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_more_time_setting, "field 'tvMoreTimeSetting' and method 'onViewClicked'");
    target.tvMoreTimeSetting = (TextView) finder.castView(view, R.id.tv_more_time_setting, "field 'tvMoreTimeSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onViewClicked can check its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_schoolTime, "field 'tvSchoolTime'");
    target.tvSchoolTime = (TextView) finder.castView(view, R.id.tv_schoolTime, "field 'tvSchoolTime'");
    view = finder.findRequiredView(source, R.id.recyclerViewSchoolTime, "field 'recyclerViewSchoolTime'");
    target.recyclerViewSchoolTime = (RecyclerView) finder.castView(view, R.id.recyclerViewSchoolTime, "field 'recyclerViewSchoolTime'");
  }

  @Override
  public void unbind(T target) {
    target.tvMoreTimeSetting = null;
    target.tvSchoolTime = null;
    target.recyclerViewSchoolTime = null;
  }
}
