/*
 * Connects TrainingAbsentFragment's list, empty view, refresh layout and sort label to views in
 * the layout by id, and sends clicks on the sort label to the fragment's onViewClicked. unbind
 * nulls the four view fields; the click listener stays set on the view itself.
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

public class TrainingAbsentFragment$$ViewBinder<T extends TrainingAbsentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerViewTraining = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_training, "field 'recyclerViewTraining'"), R.id.recyclerView_training, "field 'recyclerViewTraining'");
        target.emptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'"), R.id.emptyView, "field 'emptyView'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        // The sort label is looked up once and used both for the field and for the click listener,
        // so the failure text names both uses.
        View view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
        // DebouncingOnClickListener drops a click that comes right after a previous one, so rapid
        // taps do not flip the sort order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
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
