/*
 * Looks up three required views by id in the source and casts each into the matching field of the
 * target fragment. unbind nulls the same three fields so the fragment no longer holds those views.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class AboutCourseCompleteFragment1$$ViewBinder<T extends AboutCourseCompleteFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted field name is what the finder uses to describe the
    // field if the id or cast does not fit.
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'mEmpty_ll'");
    target.mEmpty_ll = (LinearLayout) finder.castView(view, R.id.empty_ll, "field 'mEmpty_ll'");
    view = finder.findRequiredView(source, R.id.bookingclass_lv, "field 'mBookingclass_lv'");
    target.mBookingclass_lv = (ExpandableListView) finder.castView(view, R.id.bookingclass_lv, "field 'mBookingclass_lv'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (EmptyLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.mEmpty_ll = null;
    target.mBookingclass_lv = null;
    target.empty_view = null;
  }
}
