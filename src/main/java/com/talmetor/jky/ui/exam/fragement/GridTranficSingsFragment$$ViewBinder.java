/*
 * Looks up the required tranficsings_gv view in the given source, casts it to GridView and stores
 * it in the fragment's mTranficsings_gv field; unbind sets that field back to null so the fragment
 * stops holding the view.
 */
package com.talmetor.jky.ui.exam.fragement;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

public class GridTranficSingsFragment$$ViewBinder<T extends GridTranficSingsFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tranficsings_gv, "field 'mTranficsings_gv'");
    target.mTranficsings_gv = (GridView) finder.castView(view, R.id.tranficsings_gv, "field 'mTranficsings_gv'");
  }

  @Override public void unbind(T target) {
    target.mTranficsings_gv = null;
  }
}
