/*
 * Backs a list of course schedule rows and tracks which rows are checked. Each row shows date,
 * weekday, time range, coach and subject beside a checkbox. The position-to-checked map nummap is
 * read in getView to restore checks, written by each row's click handler, and can be swapped in
 * from outside through setNummap. A click that checks a row calls numTrue, which reports status
 * "true" through the OnNotifyBoxListener only once every position is checked. Any uncheck reports
 * status "false" at once. Both paths call the listener directly, so setOnNotifyListener must run
 * before the first click.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.bean.TimeslotDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.study.oldstudy.calendar.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: SysCourseFragmentAdapter
 * @Description: 课程日程列表的功能
 */
public class SysCourseFragmentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Maps list position to checked state. Positions never clicked have no entry and count as
     * unchecked. Keys are indexes, not items, so they stay tied to positions if the list is
     * replaced.
     */
    private Map<Integer, Boolean> nummap = new HashMap<>();
    private OnNotifyBoxListener onNotifyListener;

    private List<com.talmetor.jky.beans.oldstudy.CourseScheduleDTO> courseScheduleDTOList;

    public SysCourseFragmentAdapter(Context pContext, List<com.talmetor.jky.beans.oldstudy.CourseScheduleDTO> courseScheduleDTOList) {
        mContext = pContext;
        this.courseScheduleDTOList = courseScheduleDTOList;
        inflater = LayoutInflater.from(mContext);
    }

    public List<com.talmetor.jky.beans.oldstudy.CourseScheduleDTO> getCourseScheduleDTOList() {
        return courseScheduleDTOList;
    }

    /**
     * Replaces the backing list only. nummap is left as it is and no refresh is triggered here, so
     * callers handle both.
     */
    public void setCourseScheduleDTOList(List<com.talmetor.jky.beans.oldstudy.CourseScheduleDTO> courseScheduleDTOList) {
        this.courseScheduleDTOList = courseScheduleDTOList;
    }

    public Map<Integer, Boolean> getNummap() {
        return nummap;
    }

    public void setNummap(Map<Integer, Boolean> nummap) {
        this.nummap = nummap;
    }

    @Override
    public int getCount() {
        return courseScheduleDTOList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseScheduleDTOList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids follow the index rather than the item.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = new ViewHolder();
        // A fresh row is inflated on every call and the passed convertView is not reused, so the
        // holder only serves as the row's tag.
        convertView = inflater.inflate(R.layout.syscourse_fragment_item, null);

        holder.course_time_ll = convertView.findViewById(R.id.course_time_ll);
        holder.course_date_tv = convertView.findViewById(R.id.course_date_tv);
        holder.week_tv = convertView.findViewById(R.id.week_tv);
        holder.coursetime_tv = convertView.findViewById(R.id.coursetime_tv);
        holder.coachname_tv = convertView.findViewById(R.id.coachname_tv);
        holder.subjectname_tv = convertView.findViewById(R.id.subjectname_tv);
        holder.course_checkbox = convertView.findViewById(R.id.course_checkbox);
        // Tagging the checkbox with its Integer position lets the click handler find it with
        // findViewWithTag, which compares tags with equals.
        holder.course_checkbox.setTag(position);
        convertView.setTag(holder);
        if (position % 2 == 1) {
            holder.course_time_ll.setBackgroundResource(R.color.white);
        } else {
            holder.course_time_ll.setBackgroundResource(R.color.white);
        }
        holder.course_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches the clicked row container and its children for the view tagged with
                // this position, which is the row's own checkbox.
                CheckBox checkBox = view.findViewWithTag(position);
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    // Checking stores true and then recounts. The listener hears "true" only when
                    // this click completes the full set.
                    nummap.put(position, true);
                    numTrue(); //判断是否已全部选中
                    Debug.debugByTag("layout","----check---true-" + position);
                } else {
                    checkBox.setChecked(false);
                    // Any uncheck ends the all-selected state right away, so no recount is needed.
                    nummap.put(position, false);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("status", "false");
                    onNotifyListener.onNotifyData(mBundle); //反全选
                    Debug.debugByTag("layout","----check---false-" + position);
                }
            }
        });

        // Only a stored true changes the box. False or missing entries leave the checkbox as
        // inflated.
        if (nummap.containsKey(position) && nummap.get(position)) {
            holder.course_checkbox.setChecked(true);
        }

       com.talmetor.jky.beans.oldstudy.CourseScheduleDTO courseScheduleDTO =  courseScheduleDTOList.get(position);

        TimeslotDTO timeslotDTO = courseScheduleDTO.getTimeSlot();
        // Hour and minute values are joined exactly as returned, with no zero padding added here.
        String startText = timeslotDTO.getStartHour() + ":" + timeslotDTO.getStartMinute();
        String endText = timeslotDTO.getEndHour() + ":" + timeslotDTO.getEndMinute();
        holder.coursetime_tv.setText(startText + "-" + endText);

        if(!StringUtils.isEmpty(courseScheduleDTO.getCourseSubjectName())){
            holder.subjectname_tv.setText(courseScheduleDTO.getCourseSubjectName());
        }else{
            holder.subjectname_tv.setText("");
        }

        // Without a coach, the name view keeps its inflated text.
        if(courseScheduleDTO.getCoach()!= null){
            holder.coachname_tv.setText(courseScheduleDTO.getCoach().getUsername());
        }

        if(courseScheduleDTO.getStartTime()!=null){
            // Keeps the part before the first space, so "A B" gives "A". That same part is passed
            // to DateUtils.getWeek for the weekday label.
            holder.course_date_tv.setText(courseScheduleDTO.getStartTime().split(" ")[0]);
            holder.week_tv.setText(DateUtils.getWeek(courseScheduleDTO.getStartTime().split(" ")[0]));
        }

        return convertView;
    }

    class ViewHolder {
        LinearLayout course_time_ll;
        TextView subjectname_tv;
        TextView course_date_tv;
        TextView week_tv;
        TextView coursetime_tv;
        TextView coachname_tv;
        CheckBox course_checkbox;
    }

    //全部选中时通知全选
    private void numTrue() {
        int num = 0; //选中个数
        // Counts stored true entries over positions 0 to size-1, so keys beyond the list are
        // ignored. For 3 rows with {0:true, 1:true, 2:false}, num is 2 and nothing is sent.
        for (int i = 0; i < courseScheduleDTOList.size(); i++) {
            if (nummap.containsKey(i) && nummap.get(i)) {
                num++;
            }
        }
        // numTrue is reached only from a row click, so the list holds at least one row when this
        // compares.
        if (num == courseScheduleDTOList.size()) {
            Bundle mBundle = new Bundle();
            mBundle.putString("status", "true");
            onNotifyListener.onNotifyData(mBundle);
        }
    }


    /**
     * Receives a Bundle whose "status" string is "true" when all rows are checked and "false"
     * after any row is unchecked.
     */
    public interface OnNotifyBoxListener {
        void onNotifyData(Bundle bundle);
    }

    public void setOnNotifyListener(SysCourseFragmentAdapter.OnNotifyBoxListener onNotifyListener) {
        this.onNotifyListener = onNotifyListener;
    }


}
