/*
 * Connects DrivingschoolDetailActivity to its inflated views. bind looks up each required view by
 * id in source, casts it into the matching field of target, and gives four clickable views a
 * debouncing listener that forwards to target.onViewClicked. unbind nulls the nine fields that
 * bind filled, so fields are usable only between the two calls.
 */
package com.talmetor.jky.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talmetor.jky.R;

public class DrivingschoolDetailActivity$$ViewBinder<T extends DrivingschoolDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the given description when an id is missing from the layout, so
     * every id here must exist in the activity's layout. The shared view variable lets one lookup
     * feed both the field and its click listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.schoolintroduce_tv, "field 'mSchoolintroduce_tv' and method 'onViewClicked'");
        target.mSchoolintroduce_tv = finder.castView(view, R.id.schoolintroduce_tv, "field 'mSchoolintroduce_tv'");
        // DebouncingOnClickListener ignores a click arriving right after another, so a quick
        // double tap calls onViewClicked once; the tapped view is passed on so the activity can
        // switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSchoolname_tv = finder.castView(finder.findRequiredView(source, R.id.schoolname_tv, "field 'mSchoolname_tv'"), R.id.schoolname_tv, "field 'mSchoolname_tv'");
        target.mSchooldistance_tv = finder.castView(finder.findRequiredView(source, R.id.schooldistance_tv, "field 'mSchooldistance_tv'"), R.id.schooldistance_tv, "field 'mSchooldistance_tv'");
        target.mSchooladdress = finder.castView(finder.findRequiredView(source, R.id.schooladdress, "field 'mSchooladdress'"), R.id.schooladdress, "field 'mSchooladdress'");
        target.mEmptyview_tv = finder.castView(finder.findRequiredView(source, R.id.emptyview_tv, "field 'mEmptyview_tv'"), R.id.emptyview_tv, "field 'mEmptyview_tv'");
        target.package_rv = finder.castView(finder.findRequiredView(source, R.id.package_rv, "field 'package_rv'"), R.id.package_rv, "field 'package_rv'");
        target.mTagFlowLayout_ll = finder.castView(finder.findRequiredView(source, R.id.tagFlowLayout_ll, "field 'mTagFlowLayout_ll'"), R.id.tagFlowLayout_ll, "field 'mTagFlowLayout_ll'");
        view = finder.findRequiredView(source, R.id.schooladdress_rl, "field 'mSchooladdress_rl' and method 'onViewClicked'");
        target.mSchooladdress_rl = finder.castView(view, R.id.schooladdress_rl, "field 'mSchooladdress_rl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.schoolintroduce_show_tv, "field 'mSchoolintroduce_show_tv' and method 'onViewClicked'");
        target.mSchoolintroduce_show_tv = finder.castView(view, R.id.schoolintroduce_show_tv, "field 'mSchoolintroduce_show_tv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // schooltelephone gets only a listener and no field, so the activity reaches it solely
        // through the id seen in onViewClicked.
        view = finder.findRequiredView(source, R.id.schooltelephone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases only the field references set in bind; listeners already attached to the views stay
     * on them.
     */
    @Override public void unbind(T target) {
        target.mSchoolintroduce_tv = null;
        target.mSchoolname_tv = null;
        target.mSchooldistance_tv = null;
        target.mSchooladdress = null;
        target.mEmptyview_tv = null;
        target.package_rv = null;
        target.mTagFlowLayout_ll = null;
        target.mSchooladdress_rl = null;
        target.mSchoolintroduce_show_tv = null;
    }
}
