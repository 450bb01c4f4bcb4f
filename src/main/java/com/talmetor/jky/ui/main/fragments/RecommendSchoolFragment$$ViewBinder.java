/*
 * Connects the fragment's seven text labels to their views, looked up by id in the inflated
 * layout. It also attaches click listeners to three more views (call, sign-up and online
 * registration), and each of them forwards the clicked view to the fragment's single onViewClicked
 * handler. unbind later sets the seven label fields back to null but does not remove the listeners
 * from the views.
 */
package com.talmetor.jky.ui.main.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class RecommendSchoolFragment$$ViewBinder<T extends com.talmetor.jky.ui.main.fragments.RecommendSchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error that names the field when its id is missing from
    // the layout, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.school_name_tv, "field 'mSchool_name_tv'");
    target.mSchool_name_tv = finder.castView(view, R.id.school_name_tv, "field 'mSchool_name_tv'");
    view = finder.findRequiredView(source, R.id.schoolDistance_tv, "field 'mSchoolDistance_tv'");
    target.mSchoolDistance_tv = finder.castView(view, R.id.schoolDistance_tv, "field 'mSchoolDistance_tv'");
    view = finder.findRequiredView(source, R.id.feeDescription_tv, "field 'mFeeDescription_tv'");
    target.mFeeDescription_tv = finder.castView(view, R.id.feeDescription_tv, "field 'mFeeDescription_tv'");
    view = finder.findRequiredView(source, R.id.classService_tv, "field 'mClassService_tv'");
    target.mClassService_tv = finder.castView(view, R.id.classService_tv, "field 'mClassService_tv'");
    view = finder.findRequiredView(source, R.id.sign_notice_tv, "field 'mSign_notice_tv'");
    target.mSign_notice_tv = finder.castView(view, R.id.sign_notice_tv, "field 'mSign_notice_tv'");
    view = finder.findRequiredView(source, R.id.currentPrice_tv, "field 'mCurrentPrice_tv'");
    target.mCurrentPrice_tv = finder.castView(view, R.id.currentPrice_tv, "field 'mCurrentPrice_tv'");
    view = finder.findRequiredView(source, R.id.className_tv, "field 'mClassName_tv'");
    target.mClassName_tv = finder.castView(view, R.id.className_tv, "field 'mClassName_tv'");
    // The three click views share one handler, which tells them apart by view id; the debouncing
    // listener drops a click that comes too soon after the previous one.
    view = finder.findRequiredView(source, R.id.tv_call_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_up_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_on_line, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the label fields are cleared here; the click listeners set in bind stay on their views.
    target.mSchool_name_tv = null;
    target.mSchoolDistance_tv = null;
    target.mFeeDescription_tv = null;
    target.mClassService_tv = null;
    target.mSign_notice_tv = null;
    target.mCurrentPrice_tv = null;
    target.mClassName_tv = null;
  }
}
