/*
 * Shows a coach's time slots for one day; each row holds a flow of seat labels built from the
 * slot's counts: bookable, booked by the student, booked by others, or blocked. Tapping a bookable
 * label builds a course record from the coach schedule and the tapped row and opens the coach
 * course detail screen, but only when the adapter was created as clickable. The tap handler reads
 * the schedule and trainDate fields, so setCourseSchedulesForCoachVO and setTrainDate must be
 * called first. The tapped row's position is used as an index into the schedule's slot list.
 */
package com.talmetor.jky.ui.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.CourseSchedulesForCoachVO;
import com.talmetor.jky.beans.TimeSlotVO;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.ui.study.activity.CourseCoachInfoActivity;
import com.talmetor.jky.utils.DisplayUtil;

import java.util.Iterator;
import java.util.List;

public class CoachCourseAdapter extends BaseQuickAdapter<TimeSlotVO, BaseViewHolder> {

    Context context;

    /**
     * When false, tapping a bookable label shows a no-permission message instead of starting a
     * booking.
     */
    private boolean isClickable;

    String trainDate;

    CourseSchedulesForCoachVO courseSchedulesForCoachVO;


    public String getTrainDate() {
        // Returns an empty string for a null date. The tap handler reads the field directly, not
        // through this getter.
        return null == trainDate ? "" : trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }


    public CourseSchedulesForCoachVO getCourseSchedulesForCoachVO() {
        return courseSchedulesForCoachVO;
    }

    public void setCourseSchedulesForCoachVO(CourseSchedulesForCoachVO courseSchedulesForCoachVO) {
        ///只显示正常的课程 ，非正常的不显示
        for (Iterator<TimeSlotVO> iterator = courseSchedulesForCoachVO.getTimeSlotVOList().iterator(); iterator.hasNext(); ) {
            TimeSlotVO timeSlotVO =  iterator.next();
            if (!timeSlotVO.isVaild()){
                iterator.remove();
            }

        }

        this.courseSchedulesForCoachVO = courseSchedulesForCoachVO;
    }

    public CoachCourseAdapter(int layoutResId, @Nullable List<TimeSlotVO> data) {
        super(layoutResId, data);
    }


    public CoachCourseAdapter(int layoutResId, @Nullable List<TimeSlotVO> data, Context context,boolean isClickable) {
        super(layoutResId, data);
        this.context = context;
        this.isClickable=isClickable;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSlotVO item) {
//只有有效时间段才显示课时标签

        TagFlowLayout mFlowLayout = (TagFlowLayout) helper.itemView.findViewById(R.id.flow_layout_course);
        mFlowLayout.setIsLimitLine(false);
        if (item.isVaild()) {
            int item_position = helper.getLayoutPosition();
            int schedulesNumber = item.getTotalNum();
            int reserveNumber = item.getConfirmedNum();
            // The absolute value counts the other seats, while the raw value decides their label
            // below: exactly -1 means one blocked seat.
            int othersNum = Math.abs(item.getOthersNum());///他人占用数量
            // For example, total 5, confirmed 1 and others 2 gives cannum 2.
            int cannum = schedulesNumber - reserveNumber - Math.abs(othersNum);///可预约数
            String vals[] = new String[schedulesNumber];

            // Holds only when cannum is not negative, because the total equals confirmed plus
            // others plus cannum. For example, total 3, confirmed 2 and others 2 gives cannum -1,
            // and 3 is not at least 5, so the labels are hidden.
            if (schedulesNumber >= reserveNumber + othersNum + Math.abs(cannum)) {/////判断排班表的给定数值是否合理
                // With total 5, confirmed 1 and others 2, indexes 0 and 1 become 可约, index 2
                // becomes 自约, and indexes 3 and 4 get the others' label.
                for (int i = 0; i < cannum; i++//排班人数 - 预约人数
                        ) {
                    vals[i] = "可约";
                }

                for (int i = cannum; i < cannum + reserveNumber; i++) {
                    vals[i] = "自约";
                }

                // Other seats fill from the end of the array. An othersNum of exactly -1 labels
                // its single seat 占课, and any other value labels every other seat 被约.
                for (int i = schedulesNumber - Math.abs(othersNum); i < schedulesNumber; i++) {
                    if (item.getOthersNum()==-1){
                        vals[i] = "占课";
                    }else{
                        vals[i] = "被约";
                    }
                }
                // Rows are recycled, so a row hidden for an earlier slot has to be made visible
                // again.
                if (mFlowLayout.getVisibility() == View.GONE) {
                    mFlowLayout.setVisibility(View.VISIBLE);
                }
                setLablesData(context, mFlowLayout, vals, item_position);
            } else {////说明数据不正常
                mFlowLayout.setVisibility(View.GONE);
            }
        } else {
            mFlowLayout.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        // Clicks on the time text and on the flow layout are reported through the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_course_time).addOnClickListener(R.id.flow_layout_course);

    }


    /**
     * A fresh tag adapter is built on every bind. item_position is captured so that a tap maps
     * back to this row's slot.
     */
    private void setLablesData(Context context, TagFlowLayout mFlowLayout, String vals[], int item_position) {
        LayoutInflater mInflater1 = LayoutInflater.from(context);
        mFlowLayout.setAdapter(new TagAdapter<String>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, String label) {//设置布局和样式
                TextView tv = (TextView) mInflater1.inflate(R.layout.flow_course_tv,
                        mFlowLayout, false);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int margin = DisplayUtil.dip2px(5);
                layoutParams.bottomMargin = margin;
                layoutParams.topMargin = margin;
                layoutParams.leftMargin = margin;
                int screenWidth = DisplayUtil.getScreenWidth(context);
                int leftPadding = DisplayUtil.dip2px(85);
                int dim = DisplayUtil.dip2px(5);
                int height = DisplayUtil.dip2px(30);
                // Labels share the screen width minus an 85dp left offset and 5dp per label, with
                // at most three per line. At 3x density on a 1080px screen, four labels each get
                // (1080-255-45+1)/3 = 260px.
                layoutParams.width = vals.length > 3 ? (screenWidth - leftPadding - dim * 3 + 1) / 3 : (screenWidth - leftPadding - dim * vals.length + 1) / vals.length;
                layoutParams.height = height;
                tv.setText(label);
                tv.setLayoutParams(layoutParams);
                ////1，判断是可以约 自约 被约 还是占课 进行相对应的背景色填充

                if ("自约".equals(label)) {
                    tv.setBackgroundResource(R.drawable.bg_3_f6903d);
                } else if ("可约".equals(label)) {
                    tv.setBackgroundResource(R.drawable.bg_3_47b579);
                } else if ("被约".equals(label)) {
                    tv.setBackgroundResource(R.drawable.bg_3_bbbbbb);
                }else if ("占课".equals(label)) {
                    tv.setBackgroundResource(R.drawable.bg_3_ff2525);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                return tv;
            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the label from the captured array rather than the view, so the array's
                // text decides whether a booking starts.
                if ("可约".equals(vals[position])) {
                    //检查用户的预约权限，没有权限则提示错误信息
                    if (!isClickable){
                        SuperToast.showShortMessage("学员没有预约权限，请联系驾校");
                        return false;
                    }
                    ////进行课时预约
                    CourseRecord courseRecord = new CourseRecord();
                    // Needs the schedule set through setCourseSchedulesForCoachVO; until that call
                    // the field is null and this line throws.
                    courseRecord.setCoachId(courseSchedulesForCoachVO.getCoachId());
                    courseRecord.setHeadPortrait(courseSchedulesForCoachVO.getHeadPortrait());
                    courseRecord.setCoachName(courseSchedulesForCoachVO.getCoachName());
                    courseRecord.setLicenseNumber(courseSchedulesForCoachVO.getLicenseNumber());
                    courseRecord.setCourseSubject(courseSchedulesForCoachVO.getCourseSubject());
                    courseRecord.setCourseSubjectName(courseSchedulesForCoachVO.getCourseSubjectName());
                    // Slot details come from the schedule's list at this row's position, not from
                    // the adapter's own data list.
                    courseRecord.setTrainInformation(courseSchedulesForCoachVO.getTimeSlotVOList().get(item_position).getTrainInformation());
                    courseRecord.setTrainCode(courseSchedulesForCoachVO.getTimeSlotVOList().get(item_position).getTrainCode());
                    // The date stays null here if setTrainDate was never called.
                    courseRecord.setTrainDate(trainDate);
                    ////传进去。跳转到另外的界面
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("courseRecord", courseRecord);
                    // Both this launch and the label inflation use the context from the
                    // four-argument constructor; the two-argument constructor leaves it null.
                    context.startActivity(new Intent().setClass(context, CourseCoachInfoActivity.class).putExtras(bundle));
                } else {
                    SuperToast.showShortMessage("无法预约该课程");
                }
                return false;
            }
        });
    }


}
