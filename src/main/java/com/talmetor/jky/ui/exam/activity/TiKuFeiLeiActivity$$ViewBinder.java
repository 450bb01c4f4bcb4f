/*
 * Looks up each of the six views TiKuFeiLeiActivity declares, by resource id, and stores each in
 * the matching field. unbind nulls those fields again. bind must run before the activity touches
 * any of these fields, and after unbind every one of them is null.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class TiKuFeiLeiActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.TiKuFeiLeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted field name appears in that
    // failure's message.
    view = finder.findRequiredView(source, R.id.rb_two, "field 'rbTwo'");
    target.rbTwo = finder.castView(view, R.id.rb_two, "field 'rbTwo'");
    view = finder.findRequiredView(source, R.id.rb_one, "field 'rbOne'");
    target.rbOne = finder.castView(view, R.id.rb_one, "field 'rbOne'");
    view = finder.findRequiredView(source, R.id.rg_special_chapter, "field 'rgSpecialChapter'");
    target.rgSpecialChapter = finder.castView(view, R.id.rg_special_chapter, "field 'rgSpecialChapter'");
    view = finder.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine1 = view;
    view = finder.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.viewLine2 = view;
    view = finder.findRequiredView(source, R.id.vp_special_chapter, "field 'vpSpecialChapter'");
    target.vpSpecialChapter = finder.castView(view, R.id.vp_special_chapter, "field 'vpSpecialChapter'");
  }

  @Override public void unbind(T target) {
    target.rbTwo = null;
    target.rbOne = null;
    target.rgSpecialChapter = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.vpSpecialChapter = null;
  }
}
