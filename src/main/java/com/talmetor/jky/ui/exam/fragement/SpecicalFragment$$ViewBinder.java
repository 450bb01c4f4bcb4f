/*
 * Looks up the required recyclerView_special view in the given source, casts it to RecyclerView
 * and stores it in recyclerViewSpecial; unbind sets that field back to null.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class SpecicalFragment$$ViewBinder<T extends SpecicalFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_special, "field 'recyclerViewSpecial'");
    target.recyclerViewSpecial = (RecyclerView) finder.castView(view, R.id.recyclerView_special, "field 'recyclerViewSpecial'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewSpecial = null;
  }
}
