/*
 * Wires the complaint list screen's views to its fields and click handler: bind finds the recycler
 * view and empty layout by id and casts them into the activity's fields, then hooks the title bar
 * back icon to onViewClicked; unbind clears both fields.
 */
package com.talmetor.jky.ui.complaint_suggestion.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.view.EmptyLayout;

public class MyComplaintActivity$$ViewBinder<T extends com.talmetor.jky.ui.complaint_suggestion.activity.MyComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without this id fails during bind, and the quoted
        // text names the field or method in that failure.
        view = finder.findRequiredView(source, R.id.my_complaint_recyclerview, "field 'my_complaint_recyclerview'");
        target.my_complaint_recyclerview = finder.castView(view, R.id.my_complaint_recyclerview, "field 'my_complaint_recyclerview'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.emptyView, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.iv_title_back_titlebar, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeated taps, so they do not each reach
        // onViewClicked.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared; the back icon keeps its listener.
        target.my_complaint_recyclerview = null;
        target.emptyView = null;
    }
}
