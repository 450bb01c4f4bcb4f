/*
 * Connects KaoLaMyCardActivity to its inflated layout. bind looks up each view by id, stores six
 * of them in the activity's fields, and gives five a debounced click listener that passes the
 * clicked view to onViewClicked; unbind clears the six fields again. Each lookup uses
 * findRequiredView, so a layout without one of these ids fails during bind with the quoted field
 * or method description instead of leaving a field null.
 */
package com.talmetor.jky.ui.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class KaoLaMyCardActivity$$ViewBinder<T extends KaoLaMyCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order and reuse one view variable. For ll_activated and ll_not_active
   * the same view is both cast into a field and given a listener. The three tv_menu_ ids only get
   * listeners and are not stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_my, "field 'rvMy'");
    target.rvMy = finder.castView(view, R.id.rv_my, "field 'rvMy'");
    view = finder.findRequiredView(source, R.id.iv_activated, "field 'ivActivated'");
    target.ivActivated = finder.castView(view, R.id.iv_activated, "field 'ivActivated'");
    view = finder.findRequiredView(source, R.id.ll_activated, "field 'llActivated' and method 'onViewClicked'");
    target.llActivated = finder.castView(view, R.id.ll_activated, "field 'llActivated'");
    // DebouncingOnClickListener collapses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_not_active, "field 'ivNotActive'");
    target.ivNotActive = finder.castView(view, R.id.iv_not_active, "field 'ivNotActive'");
    view = finder.findRequiredView(source, R.id.ll_not_active, "field 'llNotActive' and method 'onViewClicked'");
    target.llNotActive = finder.castView(view, R.id.ll_not_active, "field 'llNotActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_progress, "field 'ivProgress'");
    target.ivProgress = finder.castView(view, R.id.iv_progress, "field 'ivProgress'");
    view = finder.findRequiredView(source, R.id.tv_menu_zhe_kou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_menu_man_jian, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_menu_fen_xiao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears only the six stored fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.rvMy = null;
    target.ivActivated = null;
    target.llActivated = null;
    target.ivNotActive = null;
    target.llNotActive = null;
    target.ivProgress = null;
  }
}
