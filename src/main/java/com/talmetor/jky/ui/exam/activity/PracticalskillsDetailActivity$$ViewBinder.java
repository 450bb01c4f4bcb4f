/*
 * Binds the WebView field of PracticalskillsDetailActivity. bind finds the required view by id and
 * casts it into mWebview_subjectskill, failing if the view is absent, and unbind sets the field
 * back to null.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class PracticalskillsDetailActivity$$ViewBinder<T extends PracticalskillsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mWebview_subjectskill = finder.castView((View) finder.findRequiredView(source, R.id.webview_subjectskill, "field 'mWebview_subjectskill'"), R.id.webview_subjectskill, "field 'mWebview_subjectskill'");
  }

  @Override
  public void unbind(T target) {
    target.mWebview_subjectskill = null;
  }
}
