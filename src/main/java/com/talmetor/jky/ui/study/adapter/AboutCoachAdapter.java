/*
 * Fills a coach list row from an employee record: the name with an optional license number,
 * training ground, subject, coach and course scores, count of free lessons, distance and head
 * portrait. Scores that are empty are shown as a default of 5 points instead of being left blank.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class AboutCoachAdapter extends BaseQuickAdapter<SchoolEmployeeInfo, BaseViewHolder> {


    Context context;

    public AboutCoachAdapter(int layoutResId, @Nullable List<SchoolEmployeeInfo> data) {
        super(layoutResId, data);
    }


    public AboutCoachAdapter(Context context,int layoutResId, @Nullable List<SchoolEmployeeInfo> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEmployeeInfo item) {

        String licenseNumber = item.getLicenseNumber();
        if (StringUtils.isEmpty(licenseNumber)) {
            helper.setText(R.id.tv_coach_name, item.getRealName());
        } else {
            helper.setText(R.id.tv_coach_name, item.getRealName() + "(" + licenseNumber + ")");
        }
        helper.setText(R.id.tv_field, item.getTrainingGroundName());
        helper.setText(R.id.tv_subject, item.getSubjectName());
        // An empty coach score shows the text 5分, and a filled one is shown with the same unit
        // appended, for example "4.8" becomes 4.8分.
        if (StringUtils.isEmpty(item.getCoachScore())) {
            helper.setText(R.id.tv_coach_level, 5+"分");
        } else {
            helper.setText(R.id.tv_coach_level, item.getCoachScore() + "分");
        }
        if (StringUtils.isEmpty(item.getCourseScore())) {
            helper.setText(R.id.tv_course_score,5+"分");
        } else {
            helper.setText(R.id.tv_course_score, item.getCourseScore()+"分");
        }
        // Counts and distance are concatenated with their unit text directly, for example 3
        // becomes 3个空课时 and 2.5 becomes 2.5km.
        helper.setText(R.id.tv_surplus_course, item.getNullTimeSlotNumber() + "个空课时");
        helper.setText(R.id.tv_field_distance, item.getDistance() + "km");

        //图片的加载

        ImageView iv_coach = (ImageView) helper.itemView.findViewById(R.id.iv_coach);

        // Loads the portrait with the application context rather than the context field, passing a
        // mipmap resource alongside the image URL.
        ImageLoaderUtils.loadImage(BaseApplication.getAppContext(), item.getHeadPortrait(), R.mipmap.loadfail_vertical, iv_coach);


    }
}
