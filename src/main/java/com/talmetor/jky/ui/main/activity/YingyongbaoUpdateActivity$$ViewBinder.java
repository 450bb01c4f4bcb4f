/*
 * Binds the update page's web view and progress bar from source into a YingyongbaoUpdateActivity
 * by id, casting each to its field type, and unbind clears both fields; neither view gets a
 * listener here.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class YingyongbaoUpdateActivity$$ViewBinder<T extends YingyongbaoUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.mHwebview_wb = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.hwebview_wb, "field 'mHwebview_wb'"), R.id.hwebview_wb, "field 'mHwebview_wb'");
        target.pb = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'pb'"), R.id.progressBar, "field 'pb'");
    }

    @Override public void unbind(final T target) {
        target.mHwebview_wb = null;
        target.pb = null;
    }
}
