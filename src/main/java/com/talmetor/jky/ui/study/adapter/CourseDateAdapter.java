/*
 * Binds CourseRecord rows for one day and switches between two action panels by course status. It
 * registers child click ids for the host to handle.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;

import java.util.List;

/**
 * 指定日期的课程：已约的（状态 1）可取消、打电话；其余的可打电话、评价
 */
public class CourseDateAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    public CourseDateAdapter(int layoutResId, @Nullable List<CourseRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {
        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        helper.setText(R.id.tv_subject, item.getCourseSubjectName());
        helper.setText(R.id.tv_coach_name, item.getCoachName());
        helper.setText(R.id.tv_filed_name, item.getTrainingGroundName());
        // A null status counts as not booked; for example, status 2 shows the completed panel.
        boolean booked = item.getCourseStatus() != null && item.getCourseStatus() == 1;
        helper.getView(R.id.ll_confirmed).setVisibility(booked ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_complete).setVisibility(booked ? View.GONE : View.VISIBLE);
        // Null or 0 means not yet evaluated; any other value shows "已评价".
        boolean evaluated = item.getIsEvaluated() != null && item.getIsEvaluated() != 0;
        helper.setText(R.id.tv_course_evaluate, evaluated ? "已评价" : "评价");
        // All four ids are registered whichever panel is visible, and their clicks arrive through
        // BaseQuickAdapter's child click listener.
        helper.addOnClickListener(R.id.iv_cancel_course)
                .addOnClickListener(R.id.tv_phone_confirmed)
                .addOnClickListener(R.id.tv_course_evaluate)
                .addOnClickListener(R.id.iv_phone_complete);
    }
}
