/*
 * Attaches the rules screen's WebView and ProgressBar to the matching fields of an
 * ExaminationRulesActivity, looking each up as a required view by id and casting it. unbind sets
 * both fields back to null, which is the case the activity's progress callback checks for.
 */
package com.talmetor.jky.ui.exam.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class ExaminationRulesActivity$$ViewBinder<T extends com.talmetor.jky.ui.exam.activity.ExaminationRulesActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_subjectrule, "field 'mWebview_subjectrule'");
    target.mWebview_subjectrule = finder.castView(view, R.id.webview_subjectrule, "field 'mWebview_subjectrule'");
    view = finder.findRequiredView(source, R.id.progressBarNormal, "field 'progressBarNormal'");
    target.progressBarNormal = finder.castView(view, R.id.progressBarNormal, "field 'progressBarNormal'");
  }

  @Override
  public void unbind(T target) {
    target.mWebview_subjectrule = null;
    target.progressBarNormal = null;
  }
}
