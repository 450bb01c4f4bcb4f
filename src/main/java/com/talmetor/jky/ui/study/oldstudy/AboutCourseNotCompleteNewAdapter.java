/*
 * Shows course bookings as an expandable list, grouping each CourseScheduleDTO under the day part
 * of its start time, with one child row per course giving its coach, vehicle, time slot and an
 * action that depends on its status. generalsTypes and generals are parallel lists indexed by
 * group position. The child check map (keys "g_c") and nummap (group positions) use those same
 * positions, so any change to the lists has to re-key them. Tapping a group row puts that single
 * group into multi-select and reports it to the OnNotifyBoxListener, while isShow, set from
 * outside, switches child rows between a checkbox and a QR-code area. Cancelling a confirmed
 * course posts its pk and, on success, removes the row, shifts the selection keys and redraws.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.Manifest;
import android.content.Context;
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
import com.talmetor.jky.utils.CustomSureDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*

    进行中 的数据适配

 */

public class AboutCourseNotCompleteNewAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * Group titles (day strings), index-aligned with generals: generalsTypes.get(g) labels the
     * children in generals.get(g).
     */
    private List<String> generalsTypes= new ArrayList<String>();
    private List<List<CourseScheduleDTO>> generals= new ArrayList<List<CourseScheduleDTO>>();
    FragmentActivity mContext;
    /**
     * Day string to that day's courses; only the list-based constructor fills it, and its lists
     * are the same objects placed in generals.
     */
    Map<String, List<CourseScheduleDTO>> resultMap = new HashMap<>();
    private SparseIntArray groupStatusMap = new SparseIntArray();


    /**
     * Receives every group toggle and QR-code tap; it is called without a null check, so it must
     * be set before rows are clicked.
     */
    private OnNotifyBoxListener onNotifyListener;


    /**
     * Checked state of child rows keyed "groupPosition_childPosition", e.g. "1_0" for the first
     * child of the second group; a false value means the row was unchecked.
     */
    private Map<String,Boolean> map = new HashMap<>();

    /**
     * Group position to true for the group now in multi-select; the group click handler keeps at
     * most one entry by clearing it before each put.
     */
    private Map<Integer,Boolean> nummap = new HashMap<>();

    //是否显示多选框
    private boolean isShow = false;


  /**
   * Day part of the first checked row; an empty value means no anchor is set yet, so the next
   * checked row becomes the anchor.
   */
  private String selectedDate;//选中课程的日期

    private String coachidnumber;// 选择的教练身份证号



    public Map<String, List<CourseScheduleDTO>> getResultMap() {
        return resultMap;
    }

    List<CourseScheduleDTO> courseScheduleDTOs;

    /**
     * Builds the groups from a flat list by bucketing each course under the text before the first
     * space of its start time; every start time must be non-null.
     */
    public AboutCourseNotCompleteNewAdapter(FragmentActivity mContext,
                                     List<CourseScheduleDTO> courseScheduleDTOs) {
        this.mContext = mContext;
        this.courseScheduleDTOs = courseScheduleDTOs;
        inflater = LayoutInflater.from(mContext);

        // Example: three courses whose start times share the day "D1" for two of them and "D2" for
        // the third give two groups, "D1" with two children and "D2" with one.
        for (int i = 0; i < courseScheduleDTOs.size(); i++) {
            CourseScheduleDTO cso = courseScheduleDTOs.get(i);
            String startTime = cso.getStartTime().split(" ")[0];
            if (resultMap.containsKey(startTime)) {
                resultMap.get(startTime).add(cso);
            } else {
                List<CourseScheduleDTO> lists = new ArrayList<>();
                lists.add(cso);
                resultMap.put(startTime, lists);
            }
        }

        // HashMap iteration order decides the group order, so groups are not sorted by day; each
        // value list is added to generals by reference.
        Iterator iter = resultMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            System.out.println(key + ":" + val);
            generalsTypes.add((String) key);
            generals.add((List<CourseScheduleDTO>) val);
        }
    }

    /**
     * Takes already grouped parallel lists as given; resultMap stays empty and courseScheduleDTOs
     * stays null on this path.
     */
    public AboutCourseNotCompleteNewAdapter(FragmentActivity mContext,
                                            List<String> generalsTypes,
                                            List<List<CourseScheduleDTO>> generals) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.generalsTypes = generalsTypes;
        this.generals = generals;
    }

    /**
     * Swaps both lists without calling notifyDataSetChanged, and map and nummap keep their old
     * position keys.
     */
    public void  setDataUpadate(List<String> generalsTypes,
                                   List<List<CourseScheduleDTO>> generals){
        this.generalsTypes = generalsTypes;
        this.generals = generals;
    }


    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getCoachidnumber() {
        return coachidnumber;
    }

    public void setCoachidnumber(String coachidnumber) {
        this.coachidnumber = coachidnumber;
    }

    /**
     * Only replaces the field; the group lists are not rebuilt from the new map.
     */
    public void setResultMap(Map<String, List<CourseScheduleDTO>> resultMap) {
        this.resultMap = resultMap;
    }

    /**
     * Returns the live map, so callers that edit it change which group the views treat as being in
     * multi-select.
     */
    public Map<Integer, Boolean> getNummap() {
        return nummap;
    }

    public void setNummap(Map<Integer, Boolean> nummap) {
        this.nummap = nummap;
    }


    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Returns the live child check map that getChildView reads when it restores the checkboxes.
     */
    public Map<String, Boolean> getMap() {
        return map;
    }

    public void setMap(Map<String, Boolean> map) {
        this.map = map;
    }

    /**
     * Asks for confirmation first; only the positive button goes on to the network cancel, and the
     * negative one just closes the dialog.
     */
    private void showCancelDialog(final String customeruid, final String pk,final int groupposition,final int childposition) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("确定取消已约的课程吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
                //取消预约的课程
                cancelCustomerCourseSchedule(customeruid,pk,groupposition,childposition);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public int getGroupCount() {
        return generalsTypes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // generals must hold one list for each index of generalsTypes, or this and getChild fail
        // for the missing group.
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
        // Ids come from string hash codes of the day title and the pk; with hasStableIds true, the
        // list matches rows across refreshes by these ids, so two groups with the same title would
        // share an id.
        return String.valueOf(generalsTypes.get(groupPosition)).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return String.valueOf(generals.get(groupPosition).get(childPosition).getPk()).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewHolderGroup holder;
        holder = new ViewHolderGroup();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is ignored, so all checkbox and
        // arrow state must be rebuilt from the fields below.
        View rowView = inflater.inflate(R.layout.expandable_notcomplete_top_time_item, null);
        holder.course_time_tv = (TextView) rowView.findViewById(R.id.time_tv);
        holder.arrow_iv = (ImageView) rowView.findViewById(R.id.arrow_iv);
        holder.course_time_checkbox = (CheckBox)rowView.findViewById(R.id.course_time_checkbox);
        // The tag lets the click handler find this checkbox again through findViewWithTag on the
        // tapped layout.
        holder.course_time_checkbox.setTag("groupposition_"+groupPosition);
        holder.course_time_ll = (LinearLayout)rowView.findViewById(R.id.course_time_ll);
        if (isExpanded) {
           holder.arrow_iv.setImageResource(R.mipmap.arrow_up);

        } else {
            holder.arrow_iv.setImageResource(R.mipmap.arrow_down);

        }
        // Rows carry their positions under layout-id tag keys; a child position of -1 marks a
        // group row, while getChildView stores the real child position.
        rowView.setTag(R.layout.expandable_top_time_item, groupPosition);
        rowView.setTag(R.layout.aboutcourse_new_item, -1);
        holder.course_time_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cbox = (CheckBox)v.findViewWithTag("groupposition_"+groupPosition);

                // Only one group may be in multi-select: a tap on any other group while nummap
                // holds an entry shows a toast asking to clear the earlier selection first.
                if(nummap.size() != 0){
                    if(!nummap.containsKey(groupPosition)){
                        SuperToast.showShortMessage("请先取消之前的多选");
                        return;
                    }
                }

                boolean ischecked = cbox.isChecked();

                // Checking makes this the sole multi-select group and sends status "true" with
                // source "group" to the listener.
                if(!ischecked){
                    cbox.setChecked(true);
                    nummap.clear();
                    nummap.put(groupPosition,true);
                    Bundle bundle = new Bundle();
                    bundle.putString("status","true");
                    bundle.putString("source","group");
                    onNotifyListener.onNotifyData(bundle);
                    Debug.debugByTag("layout", "----check---true-" + groupPosition);

                }else{
                    // Unchecking also clears every child check in map, then sends status "false"
                    // with source "group".
                    cbox.setChecked(false);
                    nummap.clear();
                    map.clear();
                    Bundle bundle = new Bundle();
                    bundle.putString("status","false");
                    bundle.putString("source","group");
                    onNotifyListener.onNotifyData(bundle);
                    Debug.debugByTag("layout", "----check---false-" + groupPosition);

                }


            }
        });
        // Restores the group checkbox, since the freshly inflated row starts unchecked.
        if(nummap.containsKey(groupPosition)){
            if(nummap.get(groupPosition) == true){
                holder.course_time_checkbox.setChecked(true);
            }
        }
        holder.course_time_tv.setText(generalsTypes.get(groupPosition));

        return rowView;
    }

    class ViewHolderGroup {
        LinearLayout course_time_ll;
        CheckBox course_time_checkbox;
        TextView course_time_tv;
        ImageView arrow_iv;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Child rows are also inflated fresh each time, so visibility and the checked state are
        // rebuilt from isShow, nummap and map.
        final ViewHolder holder ;
        holder = new ViewHolder();
        View rowView = LayoutInflater.from(mContext).inflate(R.layout.aboutcourse_notcomplete_new_item, null);
        holder.course_time_tv  =   (TextView) rowView.findViewById(R.id.course_time_tv);
        holder.course_subjecttype_tv  =   (TextView) rowView.findViewById(R.id.course_subjecttype_tv);
        holder.course_coachname_tv    =   (TextView) rowView.findViewById(R.id.course_coachname_tv);
        holder.course_times_tv    =   (TextView) rowView.findViewById(R.id.course_times_tv);
        holder.cancelbooking_tv   =   (TextView) rowView.findViewById(R.id.cancelbooking_tv);
        holder.course_cellphone_tv    =   (TextView) rowView.findViewById(R.id.course_cellphone_tv);
        holder.course_carnum_tv   =   (TextView) rowView.findViewById(R.id.course_carnum_tv);
        holder.absence_tv = (TextView) rowView.findViewById(R.id.absence_tv);// 缺席
        holder.callphone_iv   = (TextView)rowView.findViewById(R.id.callphone_iv);
        holder.qr_code_rl      = (RelativeLayout)rowView.findViewById(R.id.qr_code_rl);
        holder.choice_rl  = (RelativeLayout)rowView.findViewById(R.id.choice_rl);
        holder.choice_box = (CheckBox)rowView.findViewById(R.id.choice_box);
        // The tag equals this row's key in map, so the choice click can find the checkbox and
        // record its state under the same string.
        holder.choice_box.setTag(groupPosition+"_"+childPosition);
        rowView.setTag(R.layout.expandable_top_time_item, groupPosition);
        rowView.setTag(R.layout.aboutcourse_new_item, childPosition);
        // With isShow on, only children of the group marked in nummap swap the QR area for the
        // checkbox; other groups keep the layout's default visibility.
        if(isShow ){
            if(nummap.containsKey(groupPosition)) {
                if(nummap.get(groupPosition) == true){
                    holder.choice_rl.setVisibility(View.VISIBLE);
                    holder.qr_code_rl.setVisibility(View.GONE);
                }

            }

        }else {
                holder.choice_rl.setVisibility(View.GONE);
                holder.qr_code_rl.setVisibility(View.VISIBLE);


        }
        // Restores the check from map; a false or missing entry leaves the checkbox as inflated.
        if(map.containsKey(groupPosition+"_"+childPosition)){
            if(map.get(groupPosition+"_"+childPosition)==true){
                holder.choice_box.setChecked(true);
            }
        }

        final CourseScheduleDTO courseScheduleDTO = generals.get(groupPosition).get(childPosition);
        // Shows only the day part, the text before the first space of the start time.
        if (!StringUtils.isEmpty(courseScheduleDTO.getStartTime())) {
            String time = courseScheduleDTO.getStartTime().split(" ")[0];
            holder.course_time_tv.setText("课程（"+time+")");
        } else {
            holder.course_time_tv.setText("课程：");
        }
        if(!StringUtils.isEmpty(courseScheduleDTO.getCourseSubjectName())){
            holder.course_subjecttype_tv.setText(courseScheduleDTO.getCourseSubjectName());
        }else{
            holder.course_subjecttype_tv.setText("");
        }


        // A null coach leaves the name and phone text views as the layout defines them.
        if (courseScheduleDTO.getCoach() != null) {
            if (!StringUtils.isEmpty(courseScheduleDTO.getCoach().getUsername())) {
                holder.course_coachname_tv.setText(courseScheduleDTO.getCoach().getUsername() + "");
            } else {
                holder.course_coachname_tv.setText("");
            }
            if (!StringUtils.isEmpty(courseScheduleDTO.getCoach().getCellPhone())) {
                holder.course_cellphone_tv.setText(courseScheduleDTO.getCoach().getCellPhone() + "");
            } else {
                holder.course_cellphone_tv.setText("");
            }
        }

        if (courseScheduleDTO.getVehicleDTO() != null) {
            if (!StringUtils.isEmpty(courseScheduleDTO.getVehicleDTO().getLicenseNumber())) {
                holder.course_carnum_tv.setText(courseScheduleDTO.getVehicleDTO().getLicenseNumber() + "");
            } else {
                holder.course_carnum_tv.setText("");
            }
        } else {

            holder.course_carnum_tv.setText("");
        }

        if (courseScheduleDTO.getTimeSlot() != null) {
            TimeslotDTO timeslotDTO = courseScheduleDTO.getTimeSlot();
            if (!StringUtils.isEmpty(timeslotDTO.getStartHour() + "") && !StringUtils.isEmpty(timeslotDTO.getStartMinute() + "")) {
                // Hours and minutes are joined without zero padding, e.g. start 9:0 and end 10:30
                // give "9:0-10:30".
                String start = timeslotDTO.getStartHour() + ":" + timeslotDTO.getStartMinute();
                String end = timeslotDTO.getEndHour() + ":" + timeslotDTO.getEndMinute();
                String time = start + "-" + end;
                holder.course_times_tv.setText(time + "");
            } else {

                holder.course_times_tv.setText("");
            }
        } else {
            holder.course_times_tv.setText("");
        }
        // When an agentuid is stored and the stored schooluid equals "001", the cancel text is
        // hidden; the status branches below can make it visible again.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(mContext, "agentuid", "")) &&
                "001".equals(SharePreferencesUtils.getString(mContext, "schooluid", ""))) {

            holder.cancelbooking_tv.setVisibility(View.INVISIBLE);

        }
        //判断课程状态
        //待上的课

        if("CONFIRMED".equals(courseScheduleDTO.getStatus())){

          //显示的是  取消预约
            holder.callphone_iv.setVisibility(View.VISIBLE);
            //给取消预约的tv 设置点击监听器
            holder.cancelbooking_tv.setOnClickListener(new View.OnClickListener() {
                // The cancel tap passes the customer uid, the pk and this row's positions;
                // getCustomer() must be non-null for a CONFIRMED row.
                @Override
                public void onClick(View v) {
                    //取消预约

                    showCancelDialog(courseScheduleDTO.getCustomer().getUid(),courseScheduleDTO.getPk(),groupPosition,childPosition);
                }
            });

        }else if("COMPLETED".equals(courseScheduleDTO.getStatus())){
            //显示的是  评价
            if(courseScheduleDTO.getIsEvaluated() != null && "true".equals(courseScheduleDTO.getIsEvaluated())){
                // Both COMPLETED branches give the text the same look; only the not-yet-evaluated
                // branch attaches a click listener, which just shows a toast.
                holder.cancelbooking_tv.setVisibility(View.VISIBLE);
                holder.cancelbooking_tv.setText("评价");
                holder.cancelbooking_tv.setTextColor(Color.parseColor("#F68930"));
                holder.cancelbooking_tv.setBackgroundResource(R.drawable.bg_3_ffffff_f68930);
            }else {
                holder.cancelbooking_tv.setVisibility(View.VISIBLE);
                holder.cancelbooking_tv.setText("评价");
                holder.cancelbooking_tv.setTextColor(Color.parseColor("#F68930"));
                holder.cancelbooking_tv.setBackgroundResource(R.drawable.bg_3_ffffff_f68930);
                holder.cancelbooking_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SuperToast.showShortMessage("去评价");
                    }
                });
            }

        }else if("ABSENCE".equals(courseScheduleDTO.getStatus())){
            // An absent course shows the absence label and leaves the cancel text as it is.
            holder.absence_tv.setVisibility(View.VISIBLE);

        }else{
            // Any other status, including null, hides the action text.
            holder.cancelbooking_tv.setVisibility(View.INVISIBLE);
        }

        holder.course_carnum_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

         // A QR-area tap reports the course pk under "qrcode" with source "child" so the listener
         // can act on it.
         holder.qr_code_rl.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("qrcode",courseScheduleDTO.getPk());
                bundle.putString("source","child");
                onNotifyListener.onNotifyData(bundle);

             }
         });

        holder.choice_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first selected row sets the anchor: selectedDate takes its day part and
                // coachidnumber takes its coach id number. Every later row must match both, or the
                // click only shows a toast. The coach must be non-null here.
                if(StringUtils.isEmpty(selectedDate)){

                    // 选着的第一条数据
                    selectedDate = courseScheduleDTO.getStartTime().split(" ")[0];

                    // getCoach() must be non-null here; the anchor is set even when this click
                    // turns the row off.
                    coachidnumber = courseScheduleDTO.getCoach().getIdnumber();

                    // findViewWithTag searches the tapped layout and its descendants for the
                    // checkbox tagged with this row's key.
                    CheckBox cbox = (CheckBox)v.findViewWithTag(groupPosition+"_"+childPosition);

                    boolean ischecked = cbox.isChecked();
                    if(!ischecked){
                        cbox.setChecked(true);
                        map.put(groupPosition+"_"+childPosition,true);
                        Debug.debugByTag("layout","----check---true-"+childPosition);

                    }else{
                        cbox.setChecked(false);
                        map.put(groupPosition+"_"+childPosition,false);
                        Debug.debugByTag("layout","----check---false-"+childPosition);

                    }

                }else {

                    // Rows from another day are refused with a toast, and their checkbox and map
                    // entry stay unchanged.
                    String s = courseScheduleDTO.getStartTime().split(" ")[0];
                    if (selectedDate.equals(s)) {// 和第一条的内容相匹配
                        //教练相同

                        String coachidnumber1 = courseScheduleDTO.getCoach().getIdnumber();

                        // A different coach id number is refused the same way; the coachidnumber
                        // anchor must be non-null for this comparison.
                        if (!coachidnumber.equals(coachidnumber1)) {

                            SuperToast.showShortMessage("只能选中同一教练");
                            return;

                        }


                        CheckBox cbox = (CheckBox) v.findViewWithTag(groupPosition + "_" + childPosition);
                        boolean ischecked = cbox.isChecked();
                        if (!ischecked) {
                            cbox.setChecked(true);
                            map.put(groupPosition + "_" + childPosition, true);
                            Debug.debugByTag("layout", "----check---true-" + childPosition);

                        } else {
                            cbox.setChecked(false);
                            map.put(groupPosition + "_" + childPosition, false);
                            Debug.debugByTag("layout", "----check---false-" + childPosition);

                        }
                        // Counts the rows still checked; when none are left, the anchor and the
                        // map are cleared so the next click picks a new day and coach. Example:
                        // anchor set by checking "0_1", then "0_1" is clicked again, map becomes
                        // {0_1:false}, the count is 0 and everything resets.
                        int i = 0;
                        Iterator iter = map.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            Object val = entry.getValue();
                            if ((Boolean) val == true) {
                                i = i + 1;
                            }
                        }

                        if (i == 0) {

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

                // The coach must be non-null; the phone may be empty, and callPhone then shows a
                // notice instead.
                showCallPhone(courseScheduleDTO.getCoach().getCellPhone());

            }
        });



        return rowView;
    }
    class ViewHolder {
        TextView course_time_tv;
        TextView course_subjecttype_tv;
        TextView course_coachname_tv ;
        TextView course_times_tv ;
        TextView cancelbooking_tv ;
        TextView absence_tv;// 学员的缺席
        TextView callphone_iv ;
        TextView course_cellphone_tv ;
        TextView course_carnum_tv ;
        RelativeLayout qr_code_rl;
         RelativeLayout choice_rl;
         CheckBox choice_box; //选择框
    }


    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Without the CALL_PHONE permission, both branches show a toast and open this app's system
     * settings page, and no runtime permission request is made here; with the permission, the
     * confirmation dialog is shown.
     */
    private void showCallPhone(final String phone) {
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext,
                    Manifest.permission.CALL_PHONE)) {

                // The rationale branch and the plain branch differ only in the toast text.
                Toast.makeText(mContext, "请授权！", Toast.LENGTH_LONG).show();
                //跳转到应用设置界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);

            } else {
                Toast.makeText(mContext, "需要授权之后，才能使用该功能", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
            }
        } else {
            callPhone(phone);
        }
    }

    /**
     * A non-empty phone gets a confirmation dialog that dials; an empty or missing one gets a
     * single-button notice.
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        if (!StringUtils.isEmpty(phone)) {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // ACTION_DIAL opens the dialer with the number filled in from the "tel:" URI.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    // 如果没有授权，不能拨号
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // If the permission was revoked after the dialog opened, the tap does
                        // nothing and the dialog stays open.
                        return;
                    }
                    mContext.startActivity(intent);
                    arg0.dismiss();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();

        } else {

            // Notice that the coach has no phone and another way of contact is needed; its only
            // button closes it.
            builder.setMessage("暂无该教练的电话，请通过别的方式联系");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            });

            builder.create().show();
        }

    }


    /**
     * Shows a one-button CustomSureDialog saying there is no phone number for the student.
     */
    private void shoeNoPhone() {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(mContext);
        builder.setTitle("提示");
        builder.setMessage("暂无该学员的电话，请通过别的方式联系!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        builder.create().show();

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Every child row is reported as selectable, so the list can deliver child clicks.
        return true;
    }


    /**
     * Bundles carry "source": "group" with a "status" of "true" or "false", or "child" with the
     * course pk under "qrcode".
     */
    public interface OnNotifyBoxListener{
        void onNotifyData(Bundle bundle);

    }

    /**
     * Must be called before any group row or QR area is tapped, because the handlers call the
     * listener directly.
     */
    public void setOnNotifyListener(OnNotifyBoxListener onNotifyListener) {
        this.onNotifyListener = onNotifyListener;
    }
    /**
     *    刷新数据
     *
     */
    private void refreshData(List<CourseScheduleDTO> courseScheduleDTOs) {

        // Stores the flat list and redraws; the views read generals and generalsTypes, which the
        // cancel callback has already edited.
        this.courseScheduleDTOs = courseScheduleDTOs;

        notifyDataSetChanged();

    }

    /**
     * 取消已经约的班次
     */
    private void cancelCustomerCourseSchedule(String customeruid ,String pk,final int groupposition,final int childposition) {
        // The request body carries only the pk of the course to cancel.
        Map<String, String> map2 = new HashMap<>();
        map2.put("pk", pk);
        JqrjlApi.post(JqrjlApi.CANCELCUSTOMERCOURSESCHEDULE, map2, new BeanCallBack<ReturnResultNewDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure logs the exception and shows a network error toast; the list
                // is left unchanged.
                Debug.debug(e.toString());
                SuperToast.showShortMessage("网络错误!");
            }

            @Override
            public void onResponse(ReturnResultNewDTO rnd, int id) {
                if (rnd != null) {
                    // Only the exact status "Success" removes the row; the server message is shown
                    // in both the success and the failure case.
                    if ("Success".equals(rnd.getStatus())) {
                        SuperToast.showShortMessage(rnd.getMsg());
                        //移除已取消的课程并刷新
                        // The row is found again by pk, as the positions bound with it may have
                        // shifted since.
                        int groupIndex = -1;
                        int childIndex = -1;
                        // Finds the first row with this pk; the inner break and the groupIndex
                        // check on the outer loop stop both loops at the first match, and a pk
                        // found nowhere skips the edits but still refreshes.
                        for (int g = 0; g < generals.size() && groupIndex < 0; g++) {
                            for (int c = 0; c < generals.get(g).size(); c++) {
                                if (pk.equals(generals.get(g).get(c).getPk())) {
                                    groupIndex = g;
                                    childIndex = c;
                                    break;
                                }
                            }
                        }
                        if (groupIndex >= 0) {
                            // With the list-based constructor, the inner list is also resultMap's
                            // list, so the course leaves that map too; an emptied group is removed
                            // from the two parallel lists only.
                            generals.get(groupIndex).remove(childIndex);
                            boolean groupRemoved = generals.get(groupIndex).size() == 0;
                            if (groupRemoved) {
                                generalsTypes.remove(groupIndex);
                                generals.remove(groupIndex);
                            }
                            // Keeps the checked states on the same courses after the positions shift.
                            Map<String, Boolean> shifted = new HashMap<>();
                            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                                String[] parts = entry.getKey().split("_");
                                int g = Integer.parseInt(parts[0]);
                                int c = Integer.parseInt(parts[1]);
                                // Checks in the edited group drop the removed child and shift
                                // later children down by one; if the group itself was removed, all
                                // its checks go and later groups shift down. Example: removing
                                // child 1 of group 0 turns {0_0, 0_2, 1_0} into {0_0, 0_1, 1_0}.
                                if (g == groupIndex) {
                                    if (c == childIndex || groupRemoved) {
                                        continue;
                                    }
                                    if (c > childIndex) {
                                        c--;
                                    }
                                } else if (groupRemoved && g > groupIndex) {
                                    g--;
                                }
                                shifted.put(g + "_" + c, entry.getValue());
                            }
                            map.clear();
                            map.putAll(shifted);
                            // The multi-select group is kept by position too.
                            if (groupRemoved) {
                                // Only a removed group shifts nummap: its own entry is dropped and
                                // higher positions move down by one, e.g. key 2 becomes 1 when
                                // group 0 is removed.
                                Map<Integer, Boolean> shiftedGroups = new HashMap<>();
                                for (Map.Entry<Integer, Boolean> entry : nummap.entrySet()) {
                                    if (entry.getKey() != groupIndex) {
                                        shiftedGroups.put(entry.getKey() > groupIndex ? entry.getKey() - 1 : entry.getKey(), entry.getValue());
                                    }
                                }
                                nummap.clear();
                                nummap.putAll(shiftedGroups);
                            }
                        }

                        // Redraws so the removed row and the re-keyed checks show at once.
                        refreshData(courseScheduleDTOs);

                    } else {
                        // A non-success status shows the server's message and leaves the list as
                        // it was.
                        SuperToast.showShortMessage(rnd.getMsg());

                    }
                } else {
                    // A null response body shows a cancel-failed toast.
                    SuperToast.showShortMessage("取消失败！");
                }
            }
        });

    }


}
