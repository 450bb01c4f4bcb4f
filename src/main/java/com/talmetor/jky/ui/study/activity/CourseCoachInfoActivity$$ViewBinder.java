/*
 * Fills the view fields of a CourseCoachInfoActivity and wires its click handlers, and later
 * clears those fields again. bind looks up each view by id in source through the Finder, casts it
 * to the field's type and stores it on the target. Four of the views also get a click listener
 * that forwards to the target's single onViewClicked method. unbind sets every bound field back to
 * null, so it must come after bind, and the views must not be used once it has run.
 */
package com.talmetor.jky.ui.study.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.talmetor.jky.R;

/**
 * The bound T lets one generated binder serve CourseCoachInfoActivity and any subclass, while
 * field access stays typed.
 */
public class CourseCoachInfoActivity$$ViewBinder<T extends CourseCoachInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView call works on the view found by
        // the line just before it.
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id. The quoted
        // text names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_result, "field 'ivResult'");
        // castView casts the found view to the type of the field being assigned, here ImageView,
        // and reports the same description if the cast fails.
        target.ivResult = finder.castView(view, R.id.iv_result, "field 'ivResult'");
        view = finder.findRequiredView(source, R.id.ll_sure, "field 'llSure'");
        target.llSure = finder.castView(view, R.id.ll_sure, "field 'llSure'");
        view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
        target.llSuccess = finder.castView(view, R.id.ll_success, "field 'llSuccess'");
        view = finder.findRequiredView(source, R.id.ci_coach_img, "field 'ciCoachImg'");
        target.ciCoachImg = finder.castView(view, R.id.ci_coach_img, "field 'ciCoachImg'");
        view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
        target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
        view = finder.findRequiredView(source, R.id.tv_license_plate, "field 'tvLicensePlate'");
        target.tvLicensePlate = finder.castView(view, R.id.tv_license_plate, "field 'tvLicensePlate'");
        view = finder.findRequiredView(source, R.id.tv_field, "field 'tvField'");
        target.tvField = finder.castView(view, R.id.tv_field, "field 'tvField'");
        view = finder.findRequiredView(source, R.id.tv_course_date, "field 'tvCourseDate'");
        target.tvCourseDate = finder.castView(view, R.id.tv_course_date, "field 'tvCourseDate'");
        view = finder.findRequiredView(source, R.id.tv_course_num, "field 'tvCourseNum'");
        target.tvCourseNum = finder.castView(view, R.id.tv_course_num, "field 'tvCourseNum'");
        view = finder.findRequiredView(source, R.id.tv_course_time1, "field 'tvCourseTime1'");
        target.tvCourseTime1 = finder.castView(view, R.id.tv_course_time1, "field 'tvCourseTime1'");
        view = finder.findRequiredView(source, R.id.tv_course_time2, "field 'tvCourseTime2'");
        target.tvCourseTime2 = finder.castView(view, R.id.tv_course_time2, "field 'tvCourseTime2'");
        view = finder.findRequiredView(source, R.id.tv_subject_two, "field 'tvSubjectTwo'");
        target.tvSubjectTwo = finder.castView(view, R.id.tv_subject_two, "field 'tvSubjectTwo'");
        view = finder.findRequiredView(source, R.id.tv_subject_three, "field 'tvSubjectThree'");
        target.tvSubjectThree = finder.castView(view, R.id.tv_subject_three, "field 'tvSubjectThree'");
        // The description names both the field and the click method, because this view is needed
        // for both.
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
        // ButterKnife's DebouncingOnClickListener holds back rapid repeat clicks before it calls
        // doClick, so one tap starts at most one booking request.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                // All four listeners call the same method. The activity tells the buttons apart by
                // v.getId(), so these ids must match the cases in its switch.
                target.onViewClicked(v);
            }
        });
        // Cancel is bound the same way as confirm. Only the id and the field differ.
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        target.tvContinue = finder.castView(view, R.id.tv_continue, "field 'tvContinue'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_course_record, "field 'tvCourseRecord' and method 'onViewClicked'");
        target.tvCourseRecord = finder.castView(view, R.id.tv_course_record, "field 'tvCourseRecord'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add_course_result, "field 'tvAddCourseResult'");
        target.tvAddCourseResult = finder.castView(view, R.id.tv_add_course_result, "field 'tvAddCourseResult'");
        // The three RadioGroup fields are bound here. Of these, the activity only reads rgSubject
        // in the shown code.
        view = finder.findRequiredView(source, R.id.rg_subject, "field 'rgSubject'");
        target.rgSubject = finder.castView(view, R.id.rg_subject, "field 'rgSubject'");
        view = finder.findRequiredView(source, R.id.rg_subject2, "field 'rgSubject2'");
        target.rgSubject2 = finder.castView(view, R.id.rg_subject2, "field 'rgSubject2'");
        view = finder.findRequiredView(source, R.id.rg_subject3, "field 'rgSubject3'");
        target.rgSubject3 = finder.castView(view, R.id.rg_subject3, "field 'rgSubject3'");
    }

    /**
     * The activity calls this through ButterKnife.unbind in onDestroy. Nulling the fields stops it
     * from holding views after it is torn down.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order bind set them. A field added to bind needs a
        // matching line here.
        target.ivResult = null;
        target.llSure = null;
        target.llSuccess = null;
        target.ciCoachImg = null;
        target.tvCoachName = null;
        target.tvLicensePlate = null;
        target.tvField = null;
        target.tvCourseDate = null;
        target.tvCourseNum = null;
        target.tvCourseTime1 = null;
        target.tvCourseTime2 = null;
        target.tvSubjectTwo = null;
        target.tvSubjectThree = null;
        target.tvSure = null;
        target.tvCancel = null;
        target.tvContinue = null;
        target.tvCourseRecord = null;
        target.tvAddCourseResult = null;
        target.rgSubject = null;
        target.rgSubject2 = null;
        target.rgSubject3 = null;
    }
}
