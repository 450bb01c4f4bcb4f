/*
 * Copies the five views of the 122-account binding layout into BingDing122Activity's fields, and
 * clears them later. bind looks each view up by its id with findRequiredView, which throws with
 * the quoted field description if the layout lacks that id. castView then converts the view to the
 * field's declared type.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.view.RightEditText;

public class BingDing122Activity$$ViewBinder<T extends BingDing122Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_122_user_name, "field 'et122UserName'");
    target.et122UserName = finder.castView(view, R.id.et_122_user_name, "field 'et122UserName'");
    view = finder.findRequiredView(source, R.id.et_122_password, "field 'et122Password'");
    target.et122Password = finder.castView(view, R.id.et_122_password, "field 'et122Password'");
    view = finder.findRequiredView(source, R.id.et_122_confirm_password, "field 'et122ConfirmPassword'");
    target.et122ConfirmPassword = finder.castView(view, R.id.et_122_confirm_password, "field 'et122ConfirmPassword'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity no longer holds the views; any field
   * added to bind needs its own line here.
   */
  @Override public void unbind(T target) {
    target.et122UserName = null;
    target.et122Password = null;
    target.et122ConfirmPassword = null;
    target.llContent = null;
    target.tvCommit = null;
  }
}
