/*
 * Binds the four view fields of TrainingEvaluateFragment from a layout source through
 * ButterKnife's Finder, and clears them on unbind. bind looks up each id as a required view and
 * casts it to the field's type. For the sort label it also installs a debounced click listener
 * that calls the fragment's onViewClicked. unbind nulls the same four fields, so the fragment
 * holds no view references afterwards.
 */
package com.talmetor.jky.ui.study.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainingEvaluateFragment$$ViewBinder<T extends TrainingEvaluateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerViewTraining = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_training, "field 'recyclerViewTraining'"), R.id.recyclerView_training, "field 'recyclerViewTraining'");
        target.emptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        // The tv_sort view is looked up once and serves both the field and the click listener,
        // which is why its description names both.
        View view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerViewTraining = null;
        target.emptyView = null;
        target.refreshLayout = null;
        target.tvSort = null;
    }
}
