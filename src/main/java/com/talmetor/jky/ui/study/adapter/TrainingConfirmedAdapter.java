/*
 * Binds confirmed training records into item_training_confirmed rows, adding the car licence
 * number, a QR code and a cancel button. The isClickable flag is fixed at construction and
 * controls only whether the cancel button is shown. The record's course status decides where
 * cancel clicks go. For status 5 they stay inside the row, and for every other status they are
 * forwarded to the host's child click listener.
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
import com.talmetor.jky.commonutils.SuperToast;

import java.util.List;

/**
 * 训练课程列表的adater
 */
public class TrainingConfirmedAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {
    /**
     * Set once in the constructor and never changed; when false, the cancel button is hidden in
     * every row.
     */
    private boolean isClickable;
    public TrainingConfirmedAdapter(@Nullable List<CourseRecord> data, boolean isClickable) {
        super(R.layout.item_training_confirmed, data);
        this.isClickable = isClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {

        helper.addOnClickListener(R.id.iv_QR_code);
        helper.addOnClickListener(R.id.tv_setting_course);
        helper.addOnClickListener(R.id.rl_car_number);

        RelativeLayout rl_course =helper.getView(R.id.rl_address);

        String address = item.getTrainingGroundName();

        if (StringUtils.isEmpty(address)){
            rl_course.setVisibility(View.GONE);
        }else {
            rl_course.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_filed_name, address);
        }

        String carLicenseNumber = item.getLicenseNumber();

        helper.setText(R.id.tv_car_number,carLicenseNumber);
        ImageView iv_qrcode = helper.getView(R.id.iv_QR_code);
        TextView tv_cancel = helper.getView(R.id.tv_course_cancel);
        tv_cancel.setText("取消课程");
        // For course status 5 the cancel view gets its own listener, which only shows a short
        // toast saying the course cannot be cancelled and to contact driving school staff, so the
        // host never sees that click. For all other statuses the cancel and phone ids are
        // registered with the adapter. This means a status-5 row forwards no phone click either.
        if (item.getCourseStatus()==5){
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SuperToast.showShortMessage("该课程不可取消，请联系驾校人员");
                }
            });

        }else {
            helper.addOnClickListener(R.id.tv_course_cancel).addOnClickListener(R.id.iv_phone);
        }


        // Visibility is set in both branches so that a reused row takes the current setting
        // instead of keeping an earlier one.
        if (isClickable) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        iv_qrcode.setVisibility(View.VISIBLE);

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
    }
}
