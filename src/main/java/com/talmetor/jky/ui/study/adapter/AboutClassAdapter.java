/*
 * Binds course records into list rows: the coach name (with the license number in parentheses when
 * present), date, time slot, subject and training ground. In batch mode each row shows a checkbox
 * whose state comes from a position-keyed map supplied by the caller. Outside batch mode the
 * checkbox is hidden and the map is never read.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;
import java.util.Map;

public class AboutClassAdapter extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

    /**
     * When true, rows show checkboxes, and checkedMap must already be set with an entry for every
     * shown position.
     */
    private boolean batch_course;

    public boolean isBatch_course() {
        return batch_course;
    }

    public void setBatch_course(boolean batch_course) {
        this.batch_course = batch_course;
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setCheckedMap(Map<Integer, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    private Map<Integer,Boolean> checkedMap;



    public AboutClassAdapter(int layoutResId, @Nullable List<CourseRecord> data) {
        super(layoutResId, data);
    }


    public AboutClassAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseRecord item) {

        String licenseNumber = item.getLicenseNumber();
        if (StringUtils.isEmpty(licenseNumber)) {
            helper.setText(R.id.tv_coach_name, item.getCoachName());
        } else {
            helper.setText(R.id.tv_coach_name, item.getCoachName() + "(" + licenseNumber + ")");
        }
        helper.setText(R.id.tv_course_date, item.getTrainDate());
        helper.setText(R.id.tv_course_time, item.getTrainInformation());
        helper.setText(R.id.tv_subject, item.getCourseSubjectName());
        // An empty ground name sets the text to empty rather than skipping it, so a recycled row
        // does not keep the previous record's ground.
        if (StringUtils.isEmpty(item.getTrainingGroundName())) {
            helper.setText(R.id.tv_field, "");
        } else {
            helper.setText(R.id.tv_field, "(" + item.getTrainingGroundName() + ")");
        }
        CheckBox checkBox = (CheckBox) helper.itemView.findViewById(R.id.checkbox_class);
        int layoutPosition = helper.getLayoutPosition();

        if (batch_course){////表示显示checkbox
            checkBox.setVisibility(View.VISIBLE);
            // Looks up by layout position. A missing entry unboxes null and throws, so the map
            // must cover every position while batch mode is on.
            if (checkedMap.get(layoutPosition)) {
                checkBox.setChecked(true);
            } else {
            checkBox.setChecked(false);
            }
        }else{
            checkBox.setVisibility(View.GONE);
        }


    }
}
