/*
 * Connects FreeBookingCourseActivity's annotated fields to the views in its layout. bind looks up
 * each id in the source, casts the view to the field's declared type and stores it on the target.
 * The three clickable containers also get a click listener that forwards to onViewClicked. unbind
 * clears the same ten fields so the activity stops holding the views.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.view.View;

import com.talmetor.jky.R;

public class FreeBookingCourseActivity$$ViewBinder<T extends com.talmetor.jky.ui.study.oldstudy.FreeBookingCourseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: ButterKnife's finder throws when an id is missing, and the quoted
     * string names the field, and the method where there is one, in that error message.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bookingcoursetime_rl, "field 'mBookingcoursetime_rl' and method 'onViewClicked'");
        target.mBookingcoursetime_rl = finder.castView(view, R.id.bookingcoursetime_rl, "field 'mBookingcoursetime_rl'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the view to
        // onViewClicked, which switches on the view's id to tell the three rows apart.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields without click handlers are found and cast in one expression; the explicit View
        // type argument lets castView infer the field's own type.
        target.mBookingcoursetime_tv = finder.castView(finder.<View>findRequiredView(source, R.id.bookingcoursetime_tv, "field 'mBookingcoursetime_tv'"), R.id.bookingcoursetime_tv, "field 'mBookingcoursetime_tv'");
        view = finder.findRequiredView(source, R.id.coursesubjects_rl, "field 'mCoursesubjects_rl' and method 'onViewClicked'");
        target.mCoursesubjects_rl = finder.castView(view, R.id.coursesubjects_rl, "field 'mCoursesubjects_rl'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCoursesubject_tv = finder.castView(finder.<View>findRequiredView(source, R.id.coursesubject_tv, "field 'mCoursesubject_tv'"), R.id.coursesubject_tv, "field 'mCoursesubject_tv'");
        view = finder.findRequiredView(source, R.id.rl_aboutcalss_yk, "field 'rl_aboutcalss_yk' and method 'onViewClicked'");
        target.rl_aboutcalss_yk = finder.castView(view, R.id.rl_aboutcalss_yk, "field 'rl_aboutcalss_yk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCourse_fl = finder.castView(finder.<View>findRequiredView(source, R.id.course_fl, "field 'mCourse_fl'"), R.id.course_fl, "field 'mCourse_fl'");
        target.mGridMonthView = finder.castView(finder.<View>findRequiredView(source, R.id.gridMonthView, "field 'mGridMonthView'"), R.id.gridMonthView, "field 'mGridMonthView'");
        target.mCalendar_rl = finder.castView(finder.<View>findRequiredView(source, R.id.calendar_rl, "field 'mCalendar_rl'"), R.id.calendar_rl, "field 'mCalendar_rl'");
        target.mCourse_subjects_ll = finder.castView(finder.<View>findRequiredView(source, R.id.course_subjects_ll, "field 'mCourse_subjects_ll'"), R.id.course_subjects_ll, "field 'mCourse_subjects_ll'");
        target.scrollablePanel = finder.castView(finder.<View>findRequiredView(source, R.id.scrollable_panel, "field 'scrollablePanel'"), R.id.scrollable_panel, "field 'scrollablePanel'");
    }

    /**
     * Nulls every field that bind set, so the views can be released once ButterKnife.unbind runs
     * in onDestroy.
     */
    @Override
    public void unbind(T target) {
        target.mBookingcoursetime_rl = null;
        target.mBookingcoursetime_tv = null;
        target.mCoursesubjects_rl = null;
        target.mCoursesubject_tv = null;
        target.rl_aboutcalss_yk = null;
        target.mCourse_fl = null;
        target.mGridMonthView = null;
        target.mCalendar_rl = null;
        target.mCourse_subjects_ll = null;
        target.scrollablePanel = null;
    }
}
