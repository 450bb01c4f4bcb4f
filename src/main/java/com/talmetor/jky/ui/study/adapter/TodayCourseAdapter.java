/*
 * Binds today's entries into one row layout in three forms chosen by course type: a no-class
 * image, an exam card, or a training card with a QR code icon. Each bind first resets the content
 * and image visibility, since a recycled view may come from a row of another type.
 */
package com.talmetor.jky.ui.study.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.TodayCourseBean;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class TodayCourseAdapter extends BaseQuickAdapter<TodayCourseBean, BaseViewHolder> {

    /**
     * Passed to AutoSize, which reapplies its density conversion for this activity on each exam or
     * training bind.
     */
    private Activity mActivity;

    public TodayCourseAdapter(@Nullable List<TodayCourseBean> data, Activity activity) {
        super(R.layout.item_today_course, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayCourseBean item) {

        TextView tv_line = helper.getView(R.id.tv_line);

        ImageView iv_qr_code = helper.getView(R.id.iv_qr_code);

        // Reset here because the no-class branch hides the content and shows the image, and a
        // recycled view would otherwise keep that state.
        helper.getView(R.id.ll_content).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_no_class).setVisibility(View.GONE);

        // Type "0" hides the content and the divider line, and "2" draws an exam card. Any other
        // value, including null, draws a training card.
        if ("0".equals(item.getCourseType())) {
            LinearLayout linearLayout = helper.getView(R.id.ll_content);
            ImageView imageView = helper.getView(R.id.iv_no_class);
            linearLayout.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else if ("2".equals(item.getCourseType())) {
            //考试数据

            tv_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

            // Exam rows never show the QR code icon.
            iv_qr_code.setVisibility(View.GONE);

            AutoSize.autoConvertDensity(mActivity, 667f, false);

            helper.setText(R.id.tv_time, "考试时间：" + item.getExamDate());

            helper.setText(R.id.tv_car_number, "考试场地：" + item.getAddress());

            helper.setText(R.id.tv_coach_name, "考试科目：" + item.getSubjectName());


        } else {
            //学车数据

            tv_line.setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

            // The icon is shown again here because a recycled view may have been an exam row that
            // hid it.
            iv_qr_code.setVisibility(View.VISIBLE);

            AutoSize.autoConvertDensity(mActivity, 667f, false);

            helper.setText(R.id.tv_time, "培训时间：" + item.getTrainInformation());

            helper.setText(R.id.tv_car_number, "培训车牌：" + item.getLicenseNumber());

            helper.setText(R.id.tv_coach_name, "培训教练：" + item.getCoachName());
        }
    }
}
