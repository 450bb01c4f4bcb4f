/*
 * Connects the wallet activity's annotated fields and click handler to the inflated layout. bind
 * looks up each id on the given source with findRequiredView and casts it to the target field's
 * type. For the three clickable layouts it attaches a DebouncingOnClickListener that forwards to
 * onViewClicked, so rapid repeat taps are dropped. unbind clears the seven view fields so the
 * activity no longer holds the views.
 */
package com.talmetor.jky.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

import pl.droidsonroids.gif.GifImageView;

public class KaoLaWalletActivity$$ViewBinder<T extends KaoLaWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only feeds the error message Butter Knife raises when the id is missing from
    // the layout; a missing id stops binding there.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rv_my, "field 'rvMy'");
    target.rvMy = finder.castView(view, R.id.rv_my, "field 'rvMy'");
    view = finder.findRequiredView(source, R.id.iv_activated, "field 'ivActivated'");
    target.ivActivated = finder.castView(view, R.id.iv_activated, "field 'ivActivated'");
    view = finder.findRequiredView(source, R.id.ll_activated, "field 'llActivated' and method 'onViewClicked'");
    target.llActivated = finder.castView(view, R.id.ll_activated, "field 'llActivated'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_not_active, "field 'ivNotActive'");
    target.ivNotActive = finder.castView(view, R.id.iv_not_active, "field 'ivNotActive'");
    view = finder.findRequiredView(source, R.id.iv_progress, "field 'ivProgress'");
    target.ivProgress = finder.castView(view, R.id.iv_progress, "field 'ivProgress'");
    view = finder.findRequiredView(source, R.id.ll_not_active, "field 'llNotActive' and method 'onViewClicked'");
    target.llNotActive = finder.castView(view, R.id.ll_not_active, "field 'llNotActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The withdrawal layout is looked up only to attach the click listener; it has no field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_cashout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped here.
   */
  @Override public void unbind(T target) {
    target.tvNum = null;
    target.rvMy = null;
    target.ivActivated = null;
    target.llActivated = null;
    target.ivNotActive = null;
    target.ivProgress = null;
    target.llNotActive = null;
  }
}
