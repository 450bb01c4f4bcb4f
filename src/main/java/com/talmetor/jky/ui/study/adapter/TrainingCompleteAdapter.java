/*
 * Binds completed training records into item_training_complete rows and registers child views
 * whose clicks reach the host through BaseQuickAdapter's item-child click callback. The host tells
 * these clicks apart by view id. The evaluate label is picked from two record flags, with the
 * evaluated flag checked first. The date and address rules are the same as in the other
 * training-record adapters.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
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
public class TrainingCompleteAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    public TrainingCompleteAdapter(@Nullable List<CourseRecord> data) {
        super(R.layout.item_training_complete, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {
        // The QR code view is hidden in every completed row, whatever the record holds.
        ImageView iv_qrcode = helper.getView(R.id.iv_QR_code);
        iv_qrcode.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.iv_QR_code);
        helper.addOnClickListener(R.id.tv_setting_course);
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
        RelativeLayout rl_course =helper.getView(R.id.rl_address);

        String address = item.getTrainingGroundName();

        if (StringUtils.isEmpty(address)){
            rl_course.setVisibility(View.GONE);
        }else {
            rl_course.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_filed_name, address);
        }

        TextView tv_evaluate = helper.itemView.findViewById(R.id.tv_course_evaluate);

        // isEvaluated 0 with isConfirmed "1" shows "评价" (evaluate), and isEvaluated 0 with any
        // other confirmation shows "待确认" (awaiting confirmation). Any nonzero isEvaluated shows
        // "已评价" (evaluated). isConfirmed is compared as text, so only the exact string "1" counts
        // as confirmed.
        if (item.getIsEvaluated()==0){
            if ("1".equals(item.getIsConfirmed())){
                tv_evaluate.setText("评价");
            }else {
                tv_evaluate.setText("待确认");
            }
        }else {
            tv_evaluate.setText("已评价");
        }
        // The phone and evaluate views are registered last; the host receives both through the
        // same child click callback and checks the view id.
        helper.addOnClickListener(R.id.iv_phone).addOnClickListener(R.id.tv_course_evaluate);
    }
}
