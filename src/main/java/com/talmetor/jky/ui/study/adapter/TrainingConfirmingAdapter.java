/*
 * Binds records that are waiting for the student's answer into item_training_confirming rows, each
 * with a checkbox for batch selection. Tapping a row's checkbox area toggles that record's own
 * checkStatus. Selection therefore lives in the data list rather than in the views, and it
 * survives row reuse. getAllCheckId later reads those flags from getData to build an id list.
 * Accept and refuse clicks are forwarded to the host by view id.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
public class TrainingConfirmingAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    public TrainingConfirmingAdapter(@Nullable List<CourseRecord> data) {
        super(R.layout.item_training_confirming, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {
        CheckBox cb_checkbox = helper.getView(R.id.cb_training);
        LinearLayout rl_checkdox = helper.getView(R.id.ll_checkbox);
        // The checkbox is set from the stored flag on every bind, so a reused view shows the new
        // record's selection.
        cb_checkbox.setChecked(item.isCheckStatus());

        // The listener sits on the surrounding layout. It flips the record's flag first and then
        // copies the flag onto the checkbox, which keeps the data and the view in step.
        rl_checkdox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setCheckStatus(!item.isCheckStatus());
                cb_checkbox.setChecked(item.isCheckStatus());
            }
        });
        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        String date = item.getTrainDate();
        String[] strTime = date.split("-");
        if (strTime.length == 3) {
            helper.setText(R.id.tv_training_time, strTime[1] + "-" + strTime[2]);

        } else {
            helper.setText(R.id.tv_training_time, date);

        }
        helper.setText(R.id.tv_subject, item.getCourseSubjectName());
        helper.setText(R.id.tv_coach_name, item.getCoachName());
        helper.addOnClickListener(R.id.tv_accept).addOnClickListener(R.id.tv_refuse);
        RelativeLayout rl_course = helper.getView(R.id.rl_address);

        String address = item.getTrainingGroundName();

        if (StringUtils.isEmpty(address)) {
            rl_course.setVisibility(View.GONE);
        } else {
            rl_course.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_filed_name, address);
        }
    }


    //获取所有被选中的子订单的ID
    public String getAllCheckId() {
        // Ids of checked records are joined in list order with a comma only between entries. For
        // example, checked ids 3 and 7 give "3,7", and with nothing checked the result is an empty
        // string.
        StringBuilder subOrderStr = new StringBuilder();
        List<CourseRecord> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).isCheckStatus()) {
                if (subOrderStr.length() > 0) {
                    subOrderStr.append(",");
                }
                subOrderStr.append(data.get(i).getId());
            }
        }
        return subOrderStr.toString();
    }
}
