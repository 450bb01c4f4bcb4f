/*
 * Binds course evaluations into rows showing the content, creation time, student name, course
 * score and coach score.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.SystemCourseEstimate;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class CoachEvaluateAdapter extends BaseQuickAdapter<SystemCourseEstimate, BaseViewHolder> {
    public CoachEvaluateAdapter(int layoutResId, @Nullable List<SystemCourseEstimate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemCourseEstimate item) {
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_evaluate_time, item.getCreateTime());
        helper.setText(R.id.tv_name, item.getStudentName());

        // A score that is empty or exactly "0" shows 暂无. Any other string, such as "0.0", is shown
        // as given.
        if (StringUtils.isEmpty(item.getCourseScore())||"0".equals(item.getCourseScore())) {
            helper.setText(R.id.tv_course_score, "暂无");
        } else {
            helper.setText(R.id.tv_course_score, item.getCourseScore());
        }

        // Coach level follows the same rule as the course score, so an empty or "0" value shows
        // 暂无.
        if (StringUtils.isEmpty(item.getCoachScore())||"0".equals(item.getCoachScore())) {
            helper.setText(R.id.tv_coach_level, "暂无");
        } else {
            helper.setText(R.id.tv_coach_level, item.getCoachScore());
        }

    }
}
