/*
 * Connects the registration screen's layout to the fields of OnlineRegistrationActivity and sends
 * its clicks to the activity's single click handler. bind looks up each view by id, casts it to
 * the field's type and stores it on the target. For nine views it also installs a click listener
 * that forwards to onViewClicked. unbind later clears the same 21 fields. The activity must call
 * bind before it touches any of these fields, and must call unbind only after it has finished
 * using them.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

/**
 * The type parameter lets this binder serve OnlineRegistrationActivity or any subclass of it,
 * because every assignment goes through the fields declared on that class.
 */
public class OnlineRegistrationActivity$$ViewBinder<T extends OnlineRegistrationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses source as its root, so the finder decides whether it searches an activity's
   * window or a view. Every id here is required. A missing view stops binding with an exception,
   * and the description string names the field or method that needed it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. A field is set only after its view has been found,
    // so a failure partway leaves the later fields null.
    View view;
    view = finder.findRequiredView(source, R.id.tv_package_name, "field 'tvPackageName'");
    // castView returns the view as the declared field type, for example TextView for
    // tvPackageName. A layout that declares a different widget under this id fails here rather
    // than at a later use.
    target.tvPackageName = finder.castView(view, R.id.tv_package_name, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_detailedAddress, "field 'etDetailedAddress'");
    target.etDetailedAddress = finder.castView(view, R.id.et_detailedAddress, "field 'etDetailedAddress'");
    view = finder.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onViewClicked'");
    target.tvLocal = finder.castView(view, R.id.tv_local, "field 'tvLocal'");
    // The debouncing listener ignores further taps until the current one has been handled. A quick
    // double tap therefore reaches onViewClicked once, which stops, for example, two photo pickers
    // from opening at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same onViewClicked with the tapped view, and the
        // activity chooses the action by comparing view ids.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_local, "field 'tvNoLocal' and method 'onViewClicked'");
    target.tvNoLocal = finder.castView(view, R.id.tv_no_local, "field 'tvNoLocal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_id_info, "field 'etIdInfo'");
    target.etIdInfo = finder.castView(view, R.id.et_id_info, "field 'etIdInfo'");
    view = finder.findRequiredView(source, R.id.et_recommender, "field 'etRecommender'");
    target.etRecommender = finder.castView(view, R.id.et_recommender, "field 'etRecommender'");
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'ivIdFront' and method 'onViewClicked'");
    target.ivIdFront = finder.castView(view, R.id.iv_id_front, "field 'ivIdFront'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_back, "field 'ivIdBack' and method 'onViewClicked'");
    target.ivIdBack = finder.castView(view, R.id.iv_id_back, "field 'ivIdBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one_inch_photo, "field 'ivOneInchPhoto' and method 'onViewClicked'");
    target.ivOneInchPhoto = finder.castView(view, R.id.iv_one_inch_photo, "field 'ivOneInchPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_submit_success, "field 'rlSubmitSuccess'");
    target.rlSubmitSuccess = finder.castView(view, R.id.rl_submit_success, "field 'rlSubmitSuccess'");
    view = finder.findRequiredView(source, R.id.tv_cardType, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_cardType, "field 'tvCardType'");
    // rlCardType is the row that gets the listener, while tvCardType is bound only as a field.
    // Taps must land on the surrounding row to open the card-type picker.
    view = finder.findRequiredView(source, R.id.rl_cardType, "field 'rlCardType' and method 'onViewClicked'");
    target.rlCardType = finder.castView(view, R.id.rl_cardType, "field 'rlCardType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_schoolLogo, "field 'ivSchoolLogo'");
    target.ivSchoolLogo = finder.castView(view, R.id.iv_schoolLogo, "field 'ivSchoolLogo'");
    view = finder.findRequiredView(source, R.id.tv_success_info, "field 'tvSuccessInfo'");
    target.tvSuccessInfo = finder.castView(view, R.id.tv_success_info, "field 'tvSuccessInfo'");
    view = finder.findRequiredView(source, R.id.tv_branchSchoolName, "field 'tvBranchSchoolName'");
    target.tvBranchSchoolName = finder.castView(view, R.id.tv_branchSchoolName, "field 'tvBranchSchoolName'");
    view = finder.findRequiredView(source, R.id.rl_branchSchool, "field 'rlBranchSchool' and method 'onViewClicked'");
    target.rlBranchSchool = finder.castView(view, R.id.rl_branchSchool, "field 'rlBranchSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_branchSchool, "field 'llBranchSchool'");
    target.llBranchSchool = finder.castView(view, R.id.ll_branchSchool, "field 'llBranchSchool'");
    // tv_success only gets a click listener and has no matching field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_success, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views after destruction. The
   * listeners are not removed, so they stay on the views and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.tvPackageName = null;
    target.tvPrice = null;
    target.etName = null;
    target.etPhone = null;
    target.etDetailedAddress = null;
    target.tvLocal = null;
    target.tvNoLocal = null;
    target.etIdInfo = null;
    target.etRecommender = null;
    target.ivIdFront = null;
    target.ivIdBack = null;
    target.ivOneInchPhoto = null;
    target.tvSubmit = null;
    target.rlSubmitSuccess = null;
    target.tvCardType = null;
    target.rlCardType = null;
    target.ivSchoolLogo = null;
    target.tvSuccessInfo = null;
    target.tvBranchSchoolName = null;
    target.rlBranchSchool = null;
    target.llBranchSchool = null;
  }
}
