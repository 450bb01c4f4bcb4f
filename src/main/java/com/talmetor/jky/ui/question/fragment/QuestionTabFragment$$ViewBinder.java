package com.talmetor.jky.ui.question.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class QuestionTabFragment$$ViewBinder<T extends QuestionTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three views are required, so binding fails if the layout lacks any of these ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.gifImageView_tabfragment, "field 'gifimageviewTabfragment'");
    target.gifimageviewTabfragment = finder.castView(view, R.id.gifImageView_tabfragment, "field 'gifimageviewTabfragment'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout_my, "field 'mSmartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // All three references are cleared on unbind, so the fragment keeps no views after its view is
    // destroyed.
    target.mRecyclerView = null;
    target.gifimageviewTabfragment = null;
    target.mSmartRefreshLayout = null;
  }
}
