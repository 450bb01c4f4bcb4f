/*
 * Binds AIServiceActivity's back-button view by id and sends its clicks, through a debouncing
 * listener, to the activity's onClick. unbind is empty because bind stores no view in any field.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class AIServiceActivity$$ViewBinder<T extends AIServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is given the description string that ButterKnife uses in its error when the
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_titleback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
