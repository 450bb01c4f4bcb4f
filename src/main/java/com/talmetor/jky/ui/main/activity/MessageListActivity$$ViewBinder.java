/*
 * Binds MessageListActivity's list field to its RecyclerView and routes clicks on the rl_titleback
 * view to onViewClicked. The DebouncingOnClickListener drops clicks that follow too quickly after
 * one already handled. unbind clears only the list field.
 */
package com.talmetor.jky.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messageList_rv, "field 'messageList_rv'");
    target.messageList_rv = (RecyclerView) finder.castView(view, R.id.messageList_rv, "field 'messageList_rv'");
    view = finder.findRequiredView(source, R.id.rl_titleback, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The click listener set in bind is left on the view, and only the field reference is released.
   */
  @Override public void unbind(T target) {
    target.messageList_rv = null;
  }
}
