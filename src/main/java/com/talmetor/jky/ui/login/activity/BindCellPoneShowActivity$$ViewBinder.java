/*
 * Connects BindCellPoneShowActivity's two text views to its layout. bind finds each required view
 * by ID, casts it into the target's field, and sends clicks on the replace view through a
 * debouncing listener to target.onClick. unbind clears both fields so the target no longer holds
 * the views.
 */
package com.talmetor.jky.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class BindCellPoneShowActivity$$ViewBinder<T extends com.talmetor.jky.ui.login.activity.BindCellPoneShowActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bindcellphone_tv, "field 'mBindcellphone_tv'");
    target.mBindcellphone_tv = finder.castView(view, R.id.bindcellphone_tv, "field 'mBindcellphone_tv'");
    view = finder.findRequiredView(source, R.id.replace_cellphone_tv, "field 'mReplace_cellphone_tv' and method 'onClick'");
    target.mReplace_cellphone_tv = finder.castView(view, R.id.replace_cellphone_tv, "field 'mReplace_cellphone_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mBindcellphone_tv = null;
    target.mReplace_cellphone_tv = null;
  }
}
