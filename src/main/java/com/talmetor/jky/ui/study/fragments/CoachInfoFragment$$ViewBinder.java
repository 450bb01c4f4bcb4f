/*
 * Fills the coach info screen's seven text-view fields by looking each one up by resource id in
 * the given source, and clears all seven in unbind. The binder assigns the fields directly, so
 * they must not be private in the fragment.
 */
package com.talmetor.jky.ui.study.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class CoachInfoFragment$$ViewBinder<T extends com.talmetor.jky.ui.study.fragments.CoachInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, which fails with an error naming the field if the id
   * is missing, then cast to the field's type by castView; the source is a view or an activity
   * depending on the Finder used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
    target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
    view = finder.findRequiredView(source, R.id.tv_teaching_age, "field 'tvTeachingAge'");
    target.tvTeachingAge = finder.castView(view, R.id.tv_teaching_age, "field 'tvTeachingAge'");
    view = finder.findRequiredView(source, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'");
    target.tvLicensePlateNumber = finder.castView(view, R.id.tv_license_plate_number, "field 'tvLicensePlateNumber'");
    view = finder.findRequiredView(source, R.id.tv_coach_phone, "field 'tvCoachPhone'");
    target.tvCoachPhone = finder.castView(view, R.id.tv_coach_phone, "field 'tvCoachPhone'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_field, "field 'tvField'");
    target.tvField = finder.castView(view, R.id.tv_field, "field 'tvField'");
    view = finder.findRequiredView(source, R.id.tv_coach_signature, "field 'tvCoachSignature'");
    target.tvCoachSignature = finder.castView(view, R.id.tv_coach_signature, "field 'tvCoachSignature'");
  }

  /**
   * Setting the fields to null lets the fragment's result callback detect a destroyed view by
   * checking one of them.
   */
  @Override
  public void unbind(T target) {
    target.tvCoachName = null;
    target.tvTeachingAge = null;
    target.tvLicensePlateNumber = null;
    target.tvCoachPhone = null;
    target.tvSubject = null;
    target.tvField = null;
    target.tvCoachSignature = null;
  }
}
