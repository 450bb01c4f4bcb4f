/*
 * Looks up five views in the fragment's layout by resource id, casts each one to its field type
 * and stores it in the matching field of the target. It also registers a debounced click handler
 * on the QR code view that forwards each click to the target's onViewClicked. The unbind method
 * sets those same five fields back to null.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class AboutCourseNotCompleteFragment1$$ViewBinder<T extends AboutCourseNotCompleteFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_ll, "field 'mEmpty_view_ll'");
    target.mEmpty_view_ll = (LinearLayout) finder.castView(view, R.id.empty_ll, "field 'mEmpty_view_ll'");
    view = finder.findRequiredView(source, R.id.bookingclass_lv, "field 'mBookingclass_lv'");
    target.mBookingclass_lv = (ExpandableListView) finder.castView(view, R.id.bookingclass_lv, "field 'mBookingclass_lv'");
    view = finder.findRequiredView(source, R.id.course_sure_tv, "field 'mCourse_sure_tv'");
    target.mCourse_sure_tv = (TextView) finder.castView(view, R.id.course_sure_tv, "field 'mCourse_sure_tv'");
    // This one view both fills a field and receives the click listener. DebouncingOnClickListener
    // suppresses rapid repeat clicks before calling onViewClicked.
    view = finder.findRequiredView(source, R.id.show_QR_code, "field 'mShow_QR_code' and method 'onViewClicked'");
    target.mShow_QR_code = (RelativeLayout) finder.castView(view, R.id.show_QR_code, "field 'mShow_QR_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (EmptyLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  public void unbind(T target) {
    target.mEmpty_view_ll = null;
    target.mBookingclass_lv = null;
    target.mCourse_sure_tv = null;
    target.mShow_QR_code = null;
    target.empty_view = null;
  }
}
