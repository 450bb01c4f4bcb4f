/*
 * Binds the list and the pull-to-refresh layout of a MyQuestionsFragment to the views with ids
 * my_recycle and my_smart, casting each found view to its field type, and sets both fields back to
 * null on unbind.
 */
package com.talmetor.jky.ui.question.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionsFragment$$ViewBinder<T extends MyQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the layout lacks the id, so both views must be present.
    view = finder.findRequiredView(source, R.id.my_recycle, "field 'myRecycle'");
    target.myRecycle = finder.castView(view, R.id.my_recycle, "field 'myRecycle'");
    view = finder.findRequiredView(source, R.id.my_smart, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.my_smart, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.myRecycle = null;
    target.mSmartRefreshLayout = null;
  }
}
