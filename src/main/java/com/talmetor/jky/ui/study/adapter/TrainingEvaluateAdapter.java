/*
 * Binds training records into item_training_valuate rows and forwards evaluate, phone and
 * setting-course clicks to the host, which tells them apart by view id. The evaluate label depends
 * on isEvaluated and isConfirmed. The training-ground row is hidden when the record has no ground
 * name.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;

import java.util.List;

/**
 * 训练课程列表的adater
 */
public class TrainingEvaluateAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    public TrainingEvaluateAdapter(@Nullable List<CourseRecord> data) {
        super(R.layout.item_training_valuate, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {

        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        String date = item.getTrainDate();
        // Three hyphen-separated parts keep only the last two, e.g. "aa-bb-cc" shows "bb-cc"; any
        // other shape is shown as stored.
        String[] strTime = date.split("-");
        if (strTime.length == 3) {
            helper.setText(R.id.tv_training_time, strTime[1] + "-" + strTime[2]);

        } else {
            helper.setText(R.id.tv_training_time, date);

        }
        helper.setText(R.id.tv_subject, item.getCourseSubjectName());
        helper.setText(R.id.tv_coach_name, item.getCoachName());
        helper.addOnClickListener(R.id.tv_course_evaluate);
        helper.addOnClickListener(R.id.iv_phone);
        helper.addOnClickListener(R.id.tv_setting_course);
        TextView tv_evaluate = helper.getView(R.id.tv_course_evaluate);
        // Only an isEvaluated of exactly 1 shows "已评价" (evaluated), and every other value falls
        // through to the confirmation check. There, the exact string "1" gives "评价" (evaluate),
        // and anything else, including null, gives "待确认" (awaiting confirmation).
        if (item.getIsEvaluated()==1){
            tv_evaluate.setText("已评价");
        }else {
            if ("1".equals(item.getIsConfirmed())){
                tv_evaluate.setText("评价");
            }else {
                tv_evaluate.setText("待确认");
            }
        }

        RelativeLayout rl_course =helper.getView(R.id.rl_address);

        String address = item.getTrainingGroundName();

        // The address row is hidden when the ground name is empty and made visible otherwise, so a
        // reused row always matches its current record.
        if (StringUtils.isEmpty(address)){
            rl_course.setVisibility(View.GONE);
        }else {
            rl_course.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_filed_name, address);
        }

    }
}
