/*
 * Connects the evaluation screen's widgets to the activity's fields and sends clicks on the
 * publish and back views to its onClick method. bind finds each required view by id, casts it to
 * the field's type and stores it on the target. unbind clears those field references again. bind
 * must run before the activity touches any of its widget fields.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class Evaluatenew1Activity$$ViewBinder<T extends Evaluatenew1Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    // The about_us view is used twice, stored as fabu_tv and given a click listener, so a single
    // lookup serves both the field and the click handling.
    view = finder.findRequiredView(source, R.id.about_us, "field 'fabu_tv' and method 'onClick'");
    target.fabu_tv = finder.castView(view, R.id.about_us, "field 'fabu_tv'");
    // Both listeners forward to the same target.onClick, which tells publish from back by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluateaddview_ll, "field 'mEvaluateaddview_ll'");
    target.mEvaluateaddview_ll = finder.castView(view, R.id.evaluateaddview_ll, "field 'mEvaluateaddview_ll'");
    view = finder.findRequiredView(source, R.id.evaluatecontent_tv, "field 'mEvaluatecontent_tv'");
    target.mEvaluatecontent_tv = finder.castView(view, R.id.evaluatecontent_tv, "field 'mEvaluatecontent_tv'");
    view = finder.findRequiredView(source, R.id.signature_num_tv, "field 'signature_num_tv'");
    target.signature_num_tv = finder.castView(view, R.id.signature_num_tv, "field 'signature_num_tv'");
    view = finder.findRequiredView(source, R.id.schoolenvironment_rbar, "field 'mSchoolenvironment_rbar'");
    target.mSchoolenvironment_rbar = finder.castView(view, R.id.schoolenvironment_rbar, "field 'mSchoolenvironment_rbar'");
    view = finder.findRequiredView(source, R.id.hardware_facilities_rbar, "field 'mHardware_facilities_rbar'");
    target.mHardware_facilities_rbar = finder.castView(view, R.id.hardware_facilities_rbar, "field 'mHardware_facilities_rbar'");
    view = finder.findRequiredView(source, R.id.serviceasttitude_rbar, "field 'mServiceasttitude_rbar'");
    target.mServiceasttitude_rbar = finder.castView(view, R.id.serviceasttitude_rbar, "field 'mServiceasttitude_rbar'");
    // titleback_img is looked up only to attach a listener; no field holds it, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.titleback_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field that bind set is nulled here. The activity's network callbacks test fabu_tv for
    // null to tell that the screen has already been torn down.
    target.title_tv = null;
    target.fabu_tv = null;
    target.mEvaluateaddview_ll = null;
    target.mEvaluatecontent_tv = null;
    target.signature_num_tv = null;
    target.mSchoolenvironment_rbar = null;
    target.mHardware_facilities_rbar = null;
    target.mServiceasttitude_rbar = null;
  }
}
