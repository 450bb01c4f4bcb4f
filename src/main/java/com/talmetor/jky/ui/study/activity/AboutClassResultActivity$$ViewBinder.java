/*
 * Binds the result screen's views to the AboutClassResultActivity fields and routes its clicks to
 * the activity's onClick. bind looks up each view by ID in the given source and casts it to the
 * field's type. For the check-reasons, go-on and back views it also attaches a click listener.
 * unbind clears the same fields once the views are released, so bind must run before the fields
 * are read.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import com.talmetor.jky.R;

/**
 * The type parameter lets one binder serve AboutClassResultActivity and any subclass, since the
 * fields are assigned on the target typed as T.
 */
public class AboutClassResultActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.activity.AboutClassResultActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each step finds one required view in source by its R.id and stores it on the target. The
     * quoted description names the field or method being bound and appears in ButterKnife's error
     * if the view is missing or has the wrong type.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_about_status, "field 'tvAboutStatus'");
        target.tvAboutStatus = finder.castView(view, R.id.tv_about_status, "field 'tvAboutStatus'");
        view = finder.findRequiredView(source, R.id.tv_status_tip, "field 'tvStatusTip'");
        target.tvStatusTip = finder.castView(view, R.id.tv_status_tip, "field 'tvStatusTip'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
        // The view is found once and used both for the field and for the click listener, so its
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_check_reasons, "field 'tvCheckReasons' and method 'onClick'");
        target.tvCheckReasons = finder.castView(view, R.id.tv_check_reasons, "field 'tvCheckReasons'");
        // DebouncingOnClickListener drops rapid repeat clicks. Each of the three listeners
        // forwards to the same target.onClick, which tells them apart by view ID.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go_on, "field 'tvGoOn' and method 'onClick'");
        target.tvGoOn = finder.castView(view, R.id.tv_go_on, "field 'tvGoOn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe'");
        target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
        view = finder.findRequiredView(source, R.id.tv_success_title, "field 'tvSuccessTitle'");
        target.tvSuccessTitle = finder.castView(view, R.id.tv_success_title, "field 'tvSuccessTitle'");
        view = finder.findRequiredView(source, R.id.tv_success_num, "field 'tvSuccessNum'");
        target.tvSuccessNum = finder.castView(view, R.id.tv_success_num, "field 'tvSuccessNum'");
        view = finder.findRequiredView(source, R.id.tv_fail_title, "field 'tvFailTitle'");
        target.tvFailTitle = finder.castView(view, R.id.tv_fail_title, "field 'tvFailTitle'");
        view = finder.findRequiredView(source, R.id.tv_fail_num, "field 'tvFailNum'");
        target.tvFailNum = finder.castView(view, R.id.tv_fail_num, "field 'tvFailNum'");
        view = finder.findRequiredView(source, R.id.tv_surplus_title, "field 'tvSurplusTitle'");
        target.tvSurplusTitle = finder.castView(view, R.id.tv_surplus_title, "field 'tvSurplusTitle'");
        view = finder.findRequiredView(source, R.id.tv_surplus_num, "field 'tvSurplusNum'");
        target.tvSurplusNum = finder.castView(view, R.id.tv_surplus_num, "field 'tvSurplusNum'");
        view = finder.findRequiredView(source, R.id.tv_about_course_fail_des, "field 'tvAboutCourseFailDes'");
        target.tvAboutCourseFailDes = finder.castView(view, R.id.tv_about_course_fail_des, "field 'tvAboutCourseFailDes'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = finder.findRequiredView(source, R.id.tv_fail_des_title, "field 'tvFailDesTitle'");
        target.tvFailDesTitle = finder.castView(view, R.id.tv_fail_des_title, "field 'tvFailDesTitle'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        // The back button gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners set in bind stay on the views, and each holds the
     * target.
     */
    @Override
    public void unbind(T target) {
        target.tvAboutStatus = null;
        target.tvStatusTip = null;
        target.llTop = null;
        target.tvCheckReasons = null;
        target.tvGoOn = null;
        target.tvSubscribe = null;
        target.tvSuccessTitle = null;
        target.tvSuccessNum = null;
        target.tvFailTitle = null;
        target.tvFailNum = null;
        target.tvSurplusTitle = null;
        target.tvSurplusNum = null;
        target.tvAboutCourseFailDes = null;
        target.tvTip = null;
        target.tvFailDesTitle = null;
        target.rlRoot = null;
    }
}
