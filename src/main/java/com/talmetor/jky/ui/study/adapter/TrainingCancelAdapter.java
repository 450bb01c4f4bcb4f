/*
 * Binds each cancelled training record into an item_training_cancel row. The row shows course
 * information, a shortened date, the subject, the coach, an optional training-ground line and a
 * cancellation reason. BaseQuickAdapter calls convert once for each row it binds, passing the
 * matching CourseRecord. Each field is set on every call, so a reused row never keeps text from an
 * earlier record.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;

import java.util.List;

/**
 * 训练课程列表的adater
 */
public class TrainingCancelAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    public TrainingCancelAdapter(@Nullable List<CourseRecord> data) {
        super(R.layout.item_training_cancel, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {
        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        String date = item.getTrainDate();
        // A date that splits on hyphens into exactly three parts loses its first part, so
        // "aa-bb-cc" shows as "bb-cc"; a date of any other shape is shown unchanged.
        String[] strTime = date.split("-");
        if (strTime.length == 3) {
            helper.setText(R.id.tv_training_time, strTime[1] + "-" + strTime[2]);

        } else {
            helper.setText(R.id.tv_training_time, date);

        }
        helper.setText(R.id.tv_subject, item.getCourseSubjectName());
        helper.setText(R.id.tv_coach_name, item.getCoachName());
        RelativeLayout rl_course =helper.getView(R.id.rl_address);

        String address = item.getTrainingGroundName();

        // When the ground name is empty the whole address row is hidden rather than left blank.
        // Otherwise it is made visible again, because a reused row may have been hidden for an
        // earlier record.
        if (StringUtils.isEmpty(address)){
            rl_course.setVisibility(View.GONE);
        }else {
            rl_course.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_filed_name, address);
        }
        // An empty description falls back to the fixed text "学员自主取消" (cancelled by the student).
        // Both branches use the same "取消原因：" (cancellation reason) prefix.
        if (com.talmetor.jky.commonutils.StringUtils.isEmpty(item.getDescription())){
            helper.setText(R.id.tv_cancel_reason,"取消原因："+"学员自主取消");
        }else {
            helper.setText(R.id.tv_cancel_reason,"取消原因："+item.getDescription());
        }

    }
}
