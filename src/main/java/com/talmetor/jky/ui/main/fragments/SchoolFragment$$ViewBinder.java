/*
 * Connects SchoolFragment's annotated view fields and its single click handler to the inflated
 * layout. bind looks up each required view in source by resource id, casts it to the field's type
 * and stores it on the target. For the seven ids routed to onViewClicked it also installs a
 * debouncing click listener that forwards the clicked view. unbind later clears the eleven stored
 * fields, so bind has to run before any of those fields is read.
 */
package com.talmetor.jky.ui.main.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolFragment$$ViewBinder<T extends SchoolFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One reusable local holds each looked-up view in turn. The description string passed with
        // each id names the field or method in the error raised when that view is missing or has
        // the wrong type.
        View view;
        // findRequiredView fails instead of returning null, so a layout lacking any of these ids
        // stops binding at that view rather than leaving a null field for the fragment to trip
        // over later.
        view = (View) finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
        target.mFlowLayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
        view = (View) finder.findRequiredView(source, R.id.person_iv, "field 'person_iv'");
        target.person_iv = (ImageView) finder.castView(view, R.id.person_iv, "field 'person_iv'");
        // This view is both stored and clickable, which is why its lookup text names the field and
        // the method. castView gets the field-only text because it can fail only on the type.
        view = (View) finder.findRequiredView(source, R.id.submit_labels_rl, "field 'submit_labels_rl' and method 'onViewClicked'");
        target.submit_labels_rl = (RelativeLayout) finder.castView(view, R.id.submit_labels_rl, "field 'submit_labels_rl'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the target
        // screen once. All seven listeners forward to the same onViewClicked, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.location_city_rl, "field 'location_city_rl'");
        target.location_city_rl = (RelativeLayout) finder.castView(view, R.id.location_city_rl, "field 'location_city_rl'");
        view = (View) finder.findRequiredView(source, R.id.location_city_tv, "field 'location_city_tv'");
        target.location_city_tv = (TextView) finder.castView(view, R.id.location_city_tv, "field 'location_city_tv'");
        view = (View) finder.findRequiredView(source, R.id.more_labels_tv, "field 'more_labels_tv'");
        target.more_labels_tv = (TextView) finder.castView(view, R.id.more_labels_tv, "field 'more_labels_tv'");
        view = (View) finder.findRequiredView(source, R.id.order_num_tv, "field 'order_num_tv'");
        target.order_num_tv = (TextView) finder.castView(view, R.id.order_num_tv, "field 'order_num_tv'");
        view = (View) finder.findRequiredView(source, R.id.schools_rv, "field 'schools_rv'");
        target.schools_rv = (RecyclerView) finder.castView(view, R.id.schools_rv, "field 'schools_rv'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerService' and method 'onViewClicked'");
        target.ivCustomerService = (ImageView) finder.castView(view, R.id.iv_customer_service, "field 'ivCustomerService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivBack is bound only as a field; the fragment attaches its own click behaviour to it in
        // initView.
        view = (View) finder.findRequiredView(source, R.id.iv_title_back_titlebar, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_title_back_titlebar, "field 'ivBack'");
        // The remaining five ids get a listener but no field, so nothing for them appears in
        // unbind. The local reference is dropped once the listener is set.
        view = (View) finder.findRequiredView(source, R.id.baomingliucheng_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_error_prone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fuwuzongzhi_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.kaolajieshao_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.jiaxiaolianmeng_ll, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every field set in bind, so the fragment stops referencing the old view tree. The
     * listeners are not removed here; they stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mFlowLayout = null;
        target.person_iv = null;
        target.submit_labels_rl = null;
        target.location_city_rl = null;
        target.location_city_tv = null;
        target.more_labels_tv = null;
        target.order_num_tv = null;
        target.schools_rv = null;
        target.refreshLayout = null;
        target.ivCustomerService = null;
        target.ivBack = null;
    }
}
