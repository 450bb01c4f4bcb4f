/*
 * Shows a student's course bookings as an expandable list, one group per day, built by splitting
 * each course's start time at the first space and bucketing courses under that date. Each child
 * row is built from a CourseScheduleDTO and its status decides which actions the row offers:
 * cancel, evaluate, or call the coach. Rows can also be ticked when the selection area is shown,
 * and the adapter-wide selectedDate, coachidnumber and map fields keep every ticked row on one day
 * and one coach. A successful cancel request removes the row from the shared group lists and
 * redraws the list.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.bean.ReturnResultNewDTO;
import com.talmetor.jky.bean.TimeslotDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.utils.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 按日期分组的课程可展开列表适配器
 */
public class AboutCourseNewAdapter extends BaseExpandableListAdapter {

    private PinnedHeaderExpandableListView listView;
    FragmentActivity mContext;
    private LayoutInflater inflater;
    /**
     * Group labels, one per day; index i here names the group whose courses are at index i of
     * generals, so the two lists must stay the same length.
     */
    private List<String> generalsTypes = new ArrayList<String>();
    /**
     * Courses per group, parallel to generalsTypes; in the first constructor these are the same
     * list objects stored in resultMap.
     */
    private List<List<CourseScheduleDTO>> generals = new ArrayList<List<CourseScheduleDTO>>();
    /**
     * Date key to that day's courses, used only while the first constructor builds the groups.
     */
    Map<String, List<CourseScheduleDTO>> resultMap = new HashMap<String, List<CourseScheduleDTO>>();
    private SparseIntArray groupStatusMap = new SparseIntArray();

    List<CourseScheduleDTO> courseScheduleDTOs;

    /**
     * Date part of the first ticked course's start time; empty or null means no selection is
     * active and the next tap may pick any day.
     */
    private String selectedDate;
    /**
     * Coach idnumber of the first ticked course; later ticks must match it.
     */
    private String coachidnumber;

    /**
     * Builds the groups from a flat course list; every course needs a non-null start time
     * containing the date before a space.
     */
    public AboutCourseNewAdapter(FragmentActivity mContext, List<CourseScheduleDTO> courseScheduleDTOs) {
        super();
        this.mContext = mContext;
        this.courseScheduleDTOs = courseScheduleDTOs;
        inflater = LayoutInflater.from(mContext);

        //根据日期分开
        for (int i = 0; i < courseScheduleDTOs.size(); i++) {
            CourseScheduleDTO courseScheduleDTO = courseScheduleDTOs.get(i);
            String startTime = courseScheduleDTO.getStartTime();
            // The key is the text before the first space, so "day1 08:00" and "day1 14:00" share
            // the group "day1"; a start time with no space becomes its own key.
            String date = startTime.split(" ")[0];
            if (resultMap.containsKey(date)) {
                List<CourseScheduleDTO> courseScheduleDTOList = resultMap.get(date);
                courseScheduleDTOList.add(courseScheduleDTO);
            } else {
                List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<CourseScheduleDTO>();
                courseScheduleDTOList.add(courseScheduleDTO);
                resultMap.put(date, courseScheduleDTOList);
            }
        }

        // Groups come out in HashMap iteration order, which follows neither the input order nor
        // the dates.
        for (Map.Entry<String, List<CourseScheduleDTO>> entry : resultMap.entrySet()) {
            System.out.println(entry.getKey() + ":" + entry.getValue());
            generalsTypes.add(entry.getKey());
            generals.add(entry.getValue());
        }

    }

    /**
     * Takes already grouped data as is; the caller must pass lists of equal length where
     * generals[i] holds the courses labelled generalsTypes[i].
     */
    public AboutCourseNewAdapter(FragmentActivity mContext, List<String> generalsTypes, List<List<CourseScheduleDTO>> generals) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.generalsTypes = generalsTypes;
        this.generals = generals;
    }


    /**
     * When true, every child row shows its selection area with the checkbox.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the live selection map, keyed "group_child" with true for ticked rows, so callers
     * read the same entries the click handler writes.
     */
    public Map<String, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<String, Boolean> map) {
        this.map = map;
    }


    private Map<String, Boolean> map = new HashMap<>();
    private boolean isShow = false;


    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come from generals, so a group must not be left with a null list.
        return generals.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return generalsTypes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return generals.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and change when a row or group above is removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderGroup holder = new ViewHolderGroup();
        /** 绑定 XML */
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new layout is inflated on each call rather than reusing convertView, so the holder
        // only lives for this call.
        View layout = inflater.inflate(R.layout.expandable_top_time_item, null);

        holder.course_time_tv = (TextView) layout.findViewById(R.id.time_tv);
        holder.arrow_iv = (ImageView) layout.findViewById(R.id.arrow_iv);

        // The arrow points up for an expanded group and down for a collapsed one.
        if (isExpanded) {//ture is Expanded or false is not isExpanded
            holder.arrow_iv.setImageResource(R.mipmap.arrow_up);
        } else {
            holder.arrow_iv.setImageResource(R.mipmap.arrow_down);
        }
        //为了让groupPostion和childPosition能获取到，在这里setTag
        layout.setTag(R.layout.expandable_top_time_item, Integer.valueOf(groupPosition));
        // Child index -1 marks this view as a group header; child rows store their real index
        // under the same key.
        layout.setTag(R.layout.aboutcourse_new_item, Integer.valueOf(-1));

        //控件赋值
        holder.course_time_tv.setText(generalsTypes.get(groupPosition));

        return layout;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View child_layout;

        // The row's data is looked up by position on each bind, so positions captured in the
        // listeners below match the data as it stood at this bind.
        final CourseScheduleDTO courseScheduleDTO = generals.get(groupPosition).get(childPosition);

        //绑定XML
        child_layout = LayoutInflater.from(mContext).inflate(R.layout.aboutcourse_new_item, null);

        //绑定控件id
        holder.course_time_tv = (TextView) child_layout.findViewById(R.id.course_time_tv);
        holder.course_subjecttype_tv = (TextView) child_layout.findViewById(R.id.course_subjecttype_tv);
        holder.course_coachname_tv = (TextView) child_layout.findViewById(R.id.course_coachname_tv);
        holder.course_times_tv = (TextView) child_layout.findViewById(R.id.course_times_tv);
        holder.cancelbooking_tv = (TextView) child_layout.findViewById(R.id.cancelbooking_tv);
        holder.course_cellphone_tv = (TextView) child_layout.findViewById(R.id.course_cellphone_tv);
        holder.course_carnum_tv = (TextView) child_layout.findViewById(R.id.course_carnum_tv);
        holder.absence_tv = (TextView) child_layout.findViewById(R.id.absence_tv);
        holder.callphone_iv = (TextView) child_layout.findViewById(R.id.callphone_iv);
        holder.status_ll = (LinearLayout) child_layout.findViewById(R.id.status_ll);
        holder.choice_rl = (RelativeLayout) child_layout.findViewById(R.id.choice_rl);
        holder.choice_box = (CheckBox) child_layout.findViewById(R.id.choice_box);
        // The tag key matches the map key, for example "1_2" for the third child of the second
        // group, so the click handler can find this checkbox again.
        holder.choice_box.setTag(groupPosition + "_" + childPosition);


        child_layout.setTag(R.layout.expandable_top_time_item, Integer.valueOf(groupPosition));
        child_layout.setTag(R.layout.aboutcourse_new_item, Integer.valueOf(childPosition));

        // Only the visible case is set; when isShow is false the selection area keeps the layout's
        // own visibility.
        if (isShow) {
            holder.choice_rl.setVisibility(View.VISIBLE);
        }

        // Restores the tick from the map because each bind inflates a fresh, unticked checkbox.
        if (map.containsKey(groupPosition + "_" + childPosition)) {
            if (map.get(groupPosition + "_" + childPosition)) {
                holder.choice_box.setChecked(true);
            }
        }
        //控件赋值
        if (!StringUtils.isEmpty(courseScheduleDTO.getStartTime())) {
            // Shows only the date part, so a start time "day1 08:00" is shown as "课程（day1)".
            holder.course_time_tv.setText("课程（" + courseScheduleDTO.getStartTime().split(" ")[0] + ")");
        } else {
            holder.course_time_tv.setText("课程：");
        }

        if (!StringUtils.isEmpty(courseScheduleDTO.getCourseSubjectName())) {
            holder.course_subjecttype_tv.setText(courseScheduleDTO.getCourseSubjectName());
        } else {
            holder.course_subjecttype_tv.setText("");
        }

        // With no coach, the name and phone views keep the layout's default text.
        if (courseScheduleDTO.getCoach() != null) {
            if (!StringUtils.isEmpty(courseScheduleDTO.getCoach().getUsername())) {
                holder.course_coachname_tv.setText("" + courseScheduleDTO.getCoach().getUsername());
            } else {
                holder.course_coachname_tv.setText("");
            }

            if (!StringUtils.isEmpty(courseScheduleDTO.getCoach().getCellPhone())) {
                holder.course_cellphone_tv.setText("" + courseScheduleDTO.getCoach().getCellPhone());
            } else {
                holder.course_cellphone_tv.setText("");
            }
        }

        if (courseScheduleDTO.getVehicleDTO() != null) {
            if (!StringUtils.isEmpty(courseScheduleDTO.getVehicleDTO().getLicenseNumber())) {
                holder.course_carnum_tv.setText("" + courseScheduleDTO.getVehicleDTO().getLicenseNumber());
            } else {
                holder.course_carnum_tv.setText("");
            }
        } else {
            holder.course_carnum_tv.setText("");
        }

        if (courseScheduleDTO.getTimeSlot() != null) {
            TimeslotDTO timeslotDTO = courseScheduleDTO.getTimeSlot();
            // The check runs on the string form of the start hour and minute, then all four parts
            // are joined unpadded, so 9, 0, 10, 30 show as "9:0-10:30".
            if (!StringUtils.isEmpty("" + timeslotDTO.getStartHour()) && !StringUtils.isEmpty("" + timeslotDTO.getStartMinute())) {

                String course_times = timeslotDTO.getStartHour() + ":" + timeslotDTO.getStartMinute() + "-" + timeslotDTO.getEndHour() + ":" + timeslotDTO.getEndMinute();

                holder.course_times_tv.setText("" + course_times);
            } else {
                holder.course_times_tv.setText("");
            }
        } else {
            holder.course_times_tv.setText("");
        }

        // With an agent uid stored and this school uid, the cancel button is hidden first; the
        // COMPLETED branch below sets it visible again.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(mContext, "agentuid", "")) && "001".equals(SharePreferencesUtils.getString(mContext, "schooluid", ""))) {
            holder.cancelbooking_tv.setVisibility(View.INVISIBLE);
        }

        // Exactly one status branch runs; only CONFIRMED rows get a cancel action and only
        // unevaluated COMPLETED rows get an evaluate action.
        if ("CONFIRMED".equals(courseScheduleDTO.getStatus())) {
            holder.callphone_iv.setVisibility(View.VISIBLE);
            holder.cancelbooking_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the current positions so a successful cancel can remove this exact
                    // row from generals.
                    showCancelDialog(courseScheduleDTO.getCustomer().getUid(), courseScheduleDTO.getPk(), groupPosition, childPosition);
                }
            });
        } else if ("COMPLETED".equals(courseScheduleDTO.getStatus())) {
            // isEvaluated is compared as text, so only the exact string "true" counts as already
            // evaluated and leaves the button without a click action.
            if (courseScheduleDTO.getIsEvaluated() != null && "true".equals(courseScheduleDTO.getIsEvaluated())) {
                holder.cancelbooking_tv.setVisibility(View.VISIBLE);
                holder.cancelbooking_tv.setText("已评价");
                holder.cancelbooking_tv.setTextColor(Color.parseColor("#F68930"));
                holder.cancelbooking_tv.setBackgroundResource(R.drawable.bg_3_ffffff_f68930);

            } else {
                holder.cancelbooking_tv.setVisibility(View.VISIBLE);
                holder.cancelbooking_tv.setText("评价");
                holder.cancelbooking_tv.setTextColor(Color.parseColor("#F68930"));
                holder.cancelbooking_tv.setBackgroundResource(R.drawable.bg_3_ffffff_f68930);

                holder.cancelbooking_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "COACH");
                        bundle.putString("pk", courseScheduleDTO.getPk());
                        // Positions travel as strings inside the bundle, and the result comes back
                        // to the hosting activity under request code 202, not to this adapter.
                        bundle.putString("groupPosition", groupPosition + "");
                        bundle.putString("childPosition", childPosition + "");
                        intent.putExtras(bundle);
                        intent.setClass(mContext, Evaluatenew1Activity.class);
                        mContext.startActivityForResult(intent, 202);
                    }
                });
            }
        } else if ("ABSENCE".equals(courseScheduleDTO.getStatus())) {
            holder.absence_tv.setVisibility(View.VISIBLE);
            holder.callphone_iv.setVisibility(View.VISIBLE);
            holder.cancelbooking_tv.setVisibility(View.GONE);
        } else if ("CANCELED".equals(courseScheduleDTO.getStatus())) {
            // Cancelled courses hide the whole status area, so they offer no action.
            holder.status_ll.setVisibility(View.GONE);
        } else {
            // Any other status keeps the cancel button's space in the layout but shows nothing
            // there.
            holder.cancelbooking_tv.setVisibility(View.INVISIBLE);
        }

        // Selection rules: the first tap stores the date part of startTime in selectedDate and the
        // coach's idnumber in coachidnumber, without checking anything. Later taps are accepted
        // only for the same date and the same coach.
        holder.choice_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(selectedDate)) {
                    selectedDate = courseScheduleDTO.getStartTime().split(" ")[0];
                    coachidnumber = courseScheduleDTO.getCoach().getIdnumber();

                    // Looks up this row's checkbox by its "group_child" tag under the tapped view,
                    // then flips it and writes the new state to the map.
                    CheckBox choice_box = (CheckBox) v.findViewWithTag(groupPosition + "_" + childPosition);
                    if (!choice_box.isChecked()) {
                        choice_box.setChecked(true);
                        map.put(groupPosition + "_" + childPosition, true);
                    } else {
                        choice_box.setChecked(false);
                        map.put(groupPosition + "_" + childPosition, false);
                    }
                } else {
                    // A tap on another day is refused with a toast and changes nothing.
                    if (selectedDate.equals(courseScheduleDTO.getStartTime().split(" ")[0])) {

                        // Same day but a different coach is also refused before the checkbox is
                        // touched.
                        if (!coachidnumber.equals(courseScheduleDTO.getCoach().getIdnumber())) {
                            SuperToast.showShortMessage("只能选中同一教练");
                            return;
                        }

                        CheckBox choice_box = (CheckBox) v.findViewWithTag(groupPosition + "_" + childPosition);
                        if (!choice_box.isChecked()) {
                            choice_box.setChecked(true);
                            map.put(groupPosition + "_" + childPosition, true);
                        } else {
                            choice_box.setChecked(false);
                            map.put(groupPosition + "_" + childPosition, false);
                        }

                        // Counts the entries still marked true; unticking a row stores false
                        // rather than deleting the key.
                        int num = 0;
                        Set set = map.entrySet();
                        Iterator iterator = set.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry mentry = (Map.Entry) iterator.next();
                            if ((Boolean) mentry.getValue() == true) {
                                num++;
                            }
                        }

                        // When the last tick is removed, the day, the coach and the map are reset
                        // so any course can start a new selection.
                        if (num == 0) {
                            selectedDate = "";
                            coachidnumber = "";
                            map.clear();
                        }

                    } else {
                        SuperToast.showShortMessage("只能选中同一天的课程");
                        return;
                    }
                }


            }
        });
        holder.callphone_iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reads the coach's phone at click time and goes through the permission check
                // before any dialog.
                showCallPhone(courseScheduleDTO.getCoach().getCellPhone());

            }
        });

        return child_layout;
    }


    /**
     * Without CALL_PHONE both branches toast and open this app's details screen in system
     * settings, differing only in the message; with permission it moves to the confirm dialog.
     */
    private void showCallPhone(String cellPhone) {
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    android.Manifest.permission.CALL_PHONE)) {

                Toast.makeText(mContext, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用详情的的目的
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);

            } else {

                Toast.makeText(mContext, "需要允许之后，才能使用该功能", Toast.LENGTH_LONG).show();
                //跳转到应用详情的的目的
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                intent.setData(uri);
                mContext.startActivity(intent);
            }
        } else {
            // Only reached when the permission is already granted.
            callPhone(cellPhone);
        }
    }


    /**
     * With no number it shows an information dialog only; otherwise it asks for confirmation
     * before dialling.
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        if (StringUtils.isEmpty(phone)) {
            builder.setMessage("暂无该教练的电话，请通过别的方式联系");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();
        } else {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // ACTION_CALL dials straight away, which is why CALL_PHONE is required.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);

                    // The permission is checked again when confirmed, since it can be revoked
                    // while the dialog is open; in that case the dialog stays open and nothing is
                    // dialled.
                    if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mContext.startActivity(intent);
                    dialog.dismiss();

                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header views for one bind; it is not stored on the view.
     */
    class ViewHolderGroup {
        TextView course_time_tv;
        ImageView arrow_iv;
    }

    /**
     * Holds one child row's views for a single bind, shared by the status branches and listeners.
     */
    class ViewHolder {
        TextView course_time_tv;
        TextView course_subjecttype_tv;
        TextView course_coachname_tv;
        TextView course_times_tv;
        TextView cancelbooking_tv;
        TextView course_cellphone_tv;
        TextView course_carnum_tv;
        TextView absence_tv;
        TextView callphone_iv;
        LinearLayout status_ll;
        RelativeLayout choice_rl;
        CheckBox choice_box;
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;


    /**
     * Confirming dismisses the dialog and then sends the cancel request for the course pk; the
     * customer uid is passed along but the request below only sends pk.
     */
    private void showCancelDialog(final String customeruid, final String pk, final int groupposition, final int childposition) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定取消已约的课程吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //取消课程
                cancelCustomerCourseSchedule(customeruid, pk, groupposition, childposition);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Replaces only the course lists; generalsTypes is left as is and still sets the group count.
     */
    public void setGenerals(List<List<CourseScheduleDTO>> generals) {
        this.generals = generals;
    }

    /**
     * Stores the list and redraws, so every visible row is rebuilt from generals with fresh
     * positions.
     */
    private void refreshData(List<CourseScheduleDTO> courseScheduleDTOs) {
        this.courseScheduleDTOs = courseScheduleDTOs;
        this.notifyDataSetChanged();
    }


    /**
     * Posts the course pk to the cancel endpoint and updates the list only when the response
     * status is exactly "Success".
     */
    private void cancelCustomerCourseSchedule(String customeruid, final String pk, final int groupposition, final int childposition) {
        Map<String, String> params = new HashMap<>();
        params.put("pk", pk);


        JqrjlApi.post(JqrjlApi.CANCELCUSTOMERCOURSESCHEDULE, params, new BeanCallBack<ReturnResultNewDTO>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are logged and shown as a toast; the list is left unchanged.
                Debug.debug(e.toString());
                SuperToast.showShortMessage("网络错误!");
            }

            @Override
            public void onResponse(ReturnResultNewDTO response, int id) {
                if (response != null) {
                    if ("Success".equals(response.getStatus())) {
                        SuperToast.showShortMessage(response.getMsg());
                        // Removes by the positions captured at bind time, which still point at
                        // this row because any earlier removal redraws the list and rebinds the
                        // listeners.
                        generals.get(groupposition).remove(childposition);
                        // An emptied day is removed from both parallel lists at the same index so
                        // they stay aligned.
                        if (generals.get(groupposition).size() == 0) {
                            generalsTypes.remove(groupposition);
                            generals.remove(groupposition);
                        }
                        // Redraws the list after the removal so later positions shift to match the
                        // data.
                        refreshData(courseScheduleDTOs);

                    } else {
                        SuperToast.showShortMessage(response.getMsg());
                    }
                } else {
                    SuperToast.showShortMessage("取消失败！");
                }
            }
        });
    }

}
