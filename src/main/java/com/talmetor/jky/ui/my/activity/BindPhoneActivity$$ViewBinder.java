/*
 * Connects BindPhoneActivity to its layout: bind stores the two input fields and the code button
 * in the activity, and sends clicks on the code button and the bind button to onViewClicked. That
 * method's switch on the view id tells the two buttons apart. unbind clears only the three stored
 * fields.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etCellphone = finder.castView(finder.findRequiredView(source, R.id.et_cellphone, "field 'etCellphone'"), R.id.et_cellphone, "field 'etCellphone'");
    target.etYzmCellphone = finder.castView(finder.findRequiredView(source, R.id.et_yzm_cellphone, "field 'etYzmCellphone'"), R.id.et_yzm_cellphone, "field 'etYzmCellphone'");
    view = finder.findRequiredView(source, R.id.tv_get_codes, "field 'getcodes' and method 'onViewClicked'");
    target.getcodes = finder.castView(view, R.id.tv_get_codes, "field 'getcodes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bind button is wired for clicks but kept in no field.
    view = finder.findRequiredView(source, R.id.tv_bingding_phone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind remain on the views after these fields are cleared.
   */
  @Override public void unbind(T target) {
    target.etCellphone = null;
    target.etYzmCellphone = null;
    target.getcodes = null;
  }
}
