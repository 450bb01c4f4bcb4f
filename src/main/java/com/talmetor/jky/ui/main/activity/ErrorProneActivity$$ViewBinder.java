/*
 * Connects each view field of ErrorProneActivity to its view in the inflated layout, then clears
 * those fields again on unbind. bind looks up each view by resource id, failing if the id is
 * absent, and casts it to the field's declared type. unbind sets the same eight fields to null.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class ErrorProneActivity$$ViewBinder<T extends ErrorProneActivity> implements ButterKnife.ViewBinder<T> {
	@Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so an error for a missing or wrongly typed view can
    // point to it.
    view = finder.findRequiredView(source, R.id.rb_subject_one, "field 'rbSubjectOne'");
    target.rbSubjectOne = finder.castView(view, R.id.rb_subject_one, "field 'rbSubjectOne'");
    view = finder.findRequiredView(source, R.id.rb_subject_four, "field 'rbSubjectFour'");
    target.rbSubjectFour = finder.castView(view, R.id.rb_subject_four, "field 'rbSubjectFour'");
    view = finder.findRequiredView(source, R.id.rg_subject, "field 'rgSubject'");
    target.rgSubject = finder.castView(view, R.id.rg_subject, "field 'rgSubject'");
    view = finder.findRequiredView(source, R.id.page_tab_line_1, "field 'pageTabLine1'");
    // The two tab-line fields are declared as plain View, so the found view is assigned without a
    // cast.
    target.pageTabLine1 = view;
    view = finder.findRequiredView(source, R.id.page_tab_line_2, "field 'pageTabLine2'");
    target.pageTabLine2 = view;
    view = finder.findRequiredView(source, R.id.error_prone_vp, "field 'errorProneVp'");
    target.errorProneVp = finder.castView(view, R.id.error_prone_vp, "field 'errorProneVp'");
    view = finder.findRequiredView(source, R.id.tv_push, "field 'tvPush'");
    target.tvPush = finder.castView(view, R.id.tv_push, "field 'tvPush'");
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
  }

	@Override
  public void unbind(T target) {
    // These are the same fields bind assigned. Nulling them lets the activity drop its view
    // references once unbound.
    target.rbSubjectOne = null;
    target.rbSubjectFour = null;
    target.rgSubject = null;
    target.pageTabLine1 = null;
    target.pageTabLine2 = null;
    target.errorProneVp = null;
    target.tvPush = null;
    target.tvPerson = null;
  }
}
