/*
 * Lets a learner book lessons with coaches. It loads the learner's course subjects, then the dates
 * with open lessons for the chosen subject, then, for a picked date, both the per-day lesson
 * quotas and a coach-by-timeslot schedule shown in a ScrollablePanel. Control runs through network
 * callbacks: the subject response posts a Handler message that fetches dates, a calendar tap calls
 * refreshDate, and the schedule response rebuilds the grid. The book button checks the selected
 * cells against the quota fields, confirms in a dialog and posts the choices as JSON. The result
 * screen is opened for a result, and on return the quotas and schedule are reloaded.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.bean.TimeslotDTO;
import com.talmetor.jky.beans.oldstudy.CourseCoachScheduleDTO;
import com.talmetor.jky.beans.oldstudy.CourseNumDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.CourseSubjectDTO;
import com.talmetor.jky.beans.oldstudy.RSValueNewDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.study.oldstudy.calendar.component.MonthView;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.DateInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.OrderInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.RoomInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.ScrollablePanel;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.ScrollablePanelAdapter;
import com.talmetor.jky.ui.study.oldstudy.calendar.entity.CalendarInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.views.GridCalendarView;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class FreeBookingCourseActivity extends BaseActivity {
    @Bind(R.id.bookingcoursetime_rl)
    RelativeLayout mBookingcoursetime_rl;
    @Bind(R.id.bookingcoursetime_tv)
    TextView mBookingcoursetime_tv;
    @Bind(R.id.coursesubjects_rl)
    RelativeLayout mCoursesubjects_rl;
    @Bind(R.id.coursesubject_tv)
    TextView mCoursesubject_tv;
    @Bind(R.id.rl_aboutcalss_yk)
    RelativeLayout rl_aboutcalss_yk;
    @Bind(R.id.course_fl)
    FrameLayout mCourse_fl;
    @Bind(R.id.gridMonthView)
    GridCalendarView mGridMonthView;
    @Bind(R.id.calendar_rl)
    RelativeLayout mCalendar_rl;
    @Bind(R.id.course_subjects_ll)
    LinearLayout mCourse_subjects_ll;
    /**
     * Popup holding the subject list; a new one is built each time the subject row is tapped, and
     * it is dismissed on selection or in onDestroy.
     */
    private PopupWindow pw;

    /**
     * Dates with open lessons as calendar cells, handed to the month view each time the calendar
     * opens; null until the first date response arrives.
     */
    private List<CalendarInfo> calendarList;
    /**
     * The same dates as the server's strings. A tapped date, formatted as year-MM-dd with padded
     * month and day, must equal one of these to be accepted.
     */
    private List<String> calendarListStr;

    /**
     * Whether the calendar panel is open, so the time row can toggle it; an accepted date tap also
     * resets it to false.
     */
    private boolean isShowCalendar=false;
    List<CourseSubjectDTO> courseSubjectDTOList = new ArrayList<CourseSubjectDTO>();
    /**
     * Flat schedule for the current date, ordered row by row. Entry columnum*row+col is the cell
     * at that timeslot row and coach column, and the book button maps selected cells back through
     * that same index.
     */
    List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<CourseScheduleDTO>();
    /**
     * Name/code pairs for the subject popup, appended from the subject response; entry 0 becomes
     * the default subject.
     */
    List<CustomData> subjectlist = new ArrayList<CustomData>();
    /**
     * Coach count from the last schedule response, used as the row width of the flat schedule; it
     * is -1 until a schedule arrives.
     */
    private int columnum = -1;//列数

    /**
     * Sent as driverSchoolUid with the quota request; set once in initData.
     */
    private String schooluid;
    private String customerUid;
    /**
     * Sent with every date, quota and schedule request; replaced when a popup item is picked.
     */
    private String courseSubjectCode; // 课程科目编码

    private String cur_year = "";
    private String cur_month = "";
    private String cur_day = "";
    private String cur_year1 = "";
    private String cur_month1 = "";
    private String cur_day1 = "";
    private String cur_time = "";
    private String flag;
    private String cur_date = "";
    private Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
    private int month; //月份
    private int day; //日期
    private int yearr;
    private int curYear;
    private int curMonth;
    private int curDay;
    private String curent_date;
    /**
     * Quota values from getCourseNumber. All three stay 0 until that response arrives, and
     * onViewClicked compares them to decide between booking directly, asking for payment or
     * refusing.
     */
    private int courseNumberLimit = 0;//总的课程数限制
    private int courseNumberEnable41Day = 0; //今日可上的课程数
    private int courseNumberUsed41Day = 0; // 今日已经上的课程数
    private ListView mListView_popup;

    /**
     * Formats a day as its short weekday name in US English; used as the sublabel of each grid
     * column.
     */
    public static final SimpleDateFormat WEEK_FORMAT = new SimpleDateFormat("EEE", Locale.US);
    ScrollablePanelAdapter scrollablePanelAdapter;
    /**
     * Request code for the result screen opened after a booking; onActivityResult reloads the data
     * when it comes back.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Time in ms of the last accepted book click; the starting zero lets the first click through.
     */
    private long lastClickTime = 0;
    @Bind(R.id.scrollable_panel)
    ScrollablePanel scrollablePanel;

    /**
     * Maps each schedule index to 0 when its entry has no pk and to 1 otherwise; rebuilt on each
     * schedule response.
     */
    Map<Integer,Integer> positionMap=new HashMap<>();
    public final static int MIN_CLICK_DELAY_TIME = 1000;//点击间隔时间1s钟

    @Override
    protected int getLayoutId() {
        return R.layout.freebookingcourse_activity;
    }

    @Override
    public void initPresenter() {

    }



    /**
     * initData starts the subject request, initView hides the book button, and the calendar tap
     * listener is attached before any dates can be shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        initGridCalendarview();
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("自主约课");
        // The book button stays hidden until a schedule with entries has been loaded and the grid
        // built, because its handler reads the grid's adapter.
        rl_aboutcalss_yk.setVisibility(View.GONE);
    }

    private void initData() {
        // Learner id read from shared preferences; it is sent with every request on this screen.
        customerUid = SharePreferencesUtils.getString(CustomeString.UID);
        schooluid = "001";
        // Starts the load chain: the subject response posts message 1, which loads the available
        // dates.
        getCustomerCurrentCourseSubject(customerUid);
    }

    @OnClick({R.id.coursesubjects_rl, R.id.rl_aboutcalss_yk,R.id.bookingcoursetime_rl})
    public void onViewClicked(View view) {
        // One handler serves the three clickable rows; the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.bookingcoursetime_rl:
                // Toggles the calendar. On open, the month view gets the current calendarList,
                // which is still null if no date response has arrived yet.
                if (!isShowCalendar){
                    isShowCalendar=true;
                    mCalendar_rl.setVisibility(View.VISIBLE);
                    mGridMonthView.setCalendarInfos(calendarList);
                }else{
                    isShowCalendar=false;
                    mCalendar_rl.setVisibility(View.GONE);
                }
                break;
            case R.id.coursesubjects_rl:
                // The popup is offered only once the subject response has filled subjectlist;
                // otherwise the book button is hidden and a toast is shown.
                if (subjectlist != null && subjectlist.size() > 0) {
                    initPwChoiceSubject(mCoursesubject_tv, mCourse_subjects_ll, subjectlist);
                } else {
                    rl_aboutcalss_yk.setVisibility(View.GONE);
                    SuperToast.showShortMessage("当前没有可以预约的科目");
                }
                break;
            case R.id.rl_aboutcalss_yk:
                // Debounce: a click within MIN_CLICK_DELAY_TIME ms of the last accepted one shows
                // a too-fast toast and does nothing else. Only accepted clicks move lastClickTime.
                long curentTime=Calendar.getInstance().getTimeInMillis();
                if (curentTime-lastClickTime>MIN_CLICK_DELAY_TIME){
                    lastClickTime=curentTime;

                    // Both a subject and a date must be shown before the grid selection is read.
                    if (StringUtils.isEmpty(mCoursesubject_tv.getText().toString())) {
                        showFail("请选择您需要的课程");
                        return;
                    }
                    if (StringUtils.isEmpty(mBookingcoursetime_tv.getText().toString())) {
                        showFail("请选择您的学习日期");
                        return;
                    }
                    StringBuffer bf = new StringBuffer();
                    List<CourseScheduleDTO> choiceCourseList=new ArrayList<>();
                    // 获取选中的课程
                    List<List<OrderInfo>> ordersList=scrollablePanelAdapter.getOrdersList();
                    // Walks the grid row by row; cell (i, j) maps to courseScheduleDTOList entry
                    // columnum*i+j. With 3 coaches, the cell in row 1, column 2 picks entry 5.
                    for (int i = 0; i < ordersList.size(); i++) {
                        for (int j = 0; j < ordersList.get(i).size(); j++) {
                            OrderInfo orderInfo=ordersList.get(i).get(j);
                            if (orderInfo.isChoice()){
                                bf.append(orderInfo.getGuestName());
                                choiceCourseList.add(courseScheduleDTOList.get(columnum*i+j));
                            }
                        }
                    }
                    if (choiceCourseList.size()==0){
                        showFail("请选择您需要的课程");
                        return;
                    }
                    int courseCount=choiceCourseList.size();
                    // Quota checks run in this order. If used equals the limit, the day is full.
                    // If used is below the limit, used+enable is compared with the limit. If used
                    // is above the limit, the last full-day message is shown.
                    if (courseNumberUsed41Day==courseNumberLimit){
                        SuperToast.showShortMessage("今天的课程已经约满");
                    } else if (courseNumberUsed41Day<courseNumberLimit) {
                        //当天剩余可预约课程加上已经预约的课程等于总的课程限制
                        if (courseNumberUsed41Day + courseNumberEnable41Day == courseNumberLimit) {
                            // Free slots exactly fill the rest of the quota, so the selection is
                            // booked directly if it fits. With limit 4, used 1 and enable 3,
                            // picking 3 opens the confirm dialog, while picking 4 warns that 3
                            // remain.
                            if (courseCount>courseNumberEnable41Day) {
                                SuperToast .showShortMessage("今日的课程最多还可约"+courseNumberEnable41Day+"节");
                            }else{
                                showYuyue(choiceCourseList);
                            }
                        }else if (courseNumberUsed41Day +courseNumberEnable41Day <courseNumberLimit) {
                            // Free slots fall short of the quota, and the sign of enable decides
                            // the branch. With limit 4, used 1 and enable 1, picking 1 books
                            // directly and picking 2 warns that only 1 is allowed.
                            if (courseNumberEnable41Day > 0) {
                                //待约课程数不大于当天剩余可预约时能直接订单生成,待约课程数大于当天剩余可预约时提示待约课程数不能大于今天剩余可约课程数
                                if (courseCount<= courseNumberEnable41Day) {
                                    showYuyue(choiceCourseList);
                                } else if (courseCount> courseNumberEnable41Day) {
                                    SuperToast .showShortMessage("本次的课程最多可约"+courseNumberEnable41Day+"节");
                                }
                            }  else if (courseNumberEnable41Day == 0) {
                                // No free slots are left, but the quota has room: the selection
                                // goes to the pay dialog if used+count stays within the limit.
                                // With limit 4 and used 1, up to 3 cells are accepted.
                                if (courseNumberUsed41Day +  courseCount<= courseNumberLimit) {
                                    showPayDialog("需要支付"+ courseCount + "节课程费用", customerUid, choiceCourseList);
                                }else{
                                    SuperToast .showShortMessage("今日的课程最多还可约"+(courseNumberLimit - courseNumberUsed41Day)+"节");
                                }
                            } else if (courseNumberEnable41Day < 0) {
                                // A negative enable, also warned about in getCourseNumber, goes
                                // straight to the pay dialog without a count check.
                                showPayDialog("需要支付"+courseCount+"节课程费用", customerUid, choiceCourseList);
                            }
                        }else{
                            // Reached when used+enable exceeds the limit.
                            SuperToast .showShortMessage("请联系驾校进行约课");
                        }
                    }else {
                        SuperToast .showShortMessage("今天的课程已经约满，无法再预约");
                    }
                }else{
                    SuperToast.showShortMessage("点击过快");
                }
                break;
        }
    }

    /**
     * Attaches the month view's tap callback; only dates present in calendarListStr are accepted.
     */
    private void initGridCalendarview() {
        mGridMonthView.setDateClick(new MonthView.IDateClick() {
            @Override
            public void onClickOnDate(int year, int month, int day) {
                boolean flag=false;
                String y="";
                String m="";
                String d="";
                y="" + year;
                m="" + month;
                d="" + day;

                // Pads month and day to two digits so the key can match the server's strings:
                // month 3 and day 7 become "03" and "07", while 12 stays "12".
                if (month < 10) {
                    m = "0" + month;
                }
                if (day < 10) {
                    d = "0" + day;
                }
                String currentDateStr = year + "-" + m + "-" + d;
                if (calendarListStr != null && calendarListStr.size() > 0) {
                    // Linear scan that keeps going after a match; a null or empty list leaves flag
                    // false, so every tap is rejected.
                    for (int i=0;i<calendarListStr.size();i++) {
                        if (calendarListStr.get(i).equals(currentDateStr)) {
                            flag=true;
                        }
                    }
                }
                // An accepted date closes the calendar and loads quotas and schedule. Any other
                // date only shows a toast with the unpadded date.
                if (flag) {
                    isShowCalendar=false;
                    mCalendar_rl.setVisibility(View.GONE);
                    refreshDate(y+"-"+m+"-"+d);
                }else{
                    Toast.makeText(FreeBookingCourseActivity.this, year+"-"+month+"-"+day+"暂无课程", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the learner's subjects under a cancelable progress dialog; cancelling drops the
     * request by its tag.
     */
    private void getCustomerCurrentCourseSubject(String customerUid) {
        CustomProgress.show(this, "正在加载当前学习科目...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCUSTOMERCURRENTCOURSESUBJECT);
            }
        });
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("customerUid", customerUid);
        JqrjlApi.get(JqrjlApi.GETCUSTOMERCURRENTCOURSESUBJECT, paramsMap, new BeanCallBack<List<CourseSubjectDTO>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the progress dialog is hidden; subjectlist stays as it was, so
                // with no subjects the subject row shows its no-subjects toast.
                CustomProgress.gone();
            }

            @Override
            public void onResponse(List<CourseSubjectDTO> mList, int id) {
                // A null list skips straight to hiding the progress dialog.
                if (mList != null) {
                    // The response list replaces courseSubjectDTOList, and each subject is turned
                    // into a name/code pair for the popup.
                    courseSubjectDTOList = mList;
                    if (courseSubjectDTOList.size() > 0) {
                        for (CourseSubjectDTO mCourseSubjectDTO : courseSubjectDTOList) {
                            CustomData mCustomData = new CustomData();
                            mCustomData.setName(mCourseSubjectDTO.getName());
                            mCustomData.setCode(mCourseSubjectDTO.getCode());
                            subjectlist.add(mCustomData);
                        }
                        // The first subject becomes the default, and message 1 sent through the
                        // handler starts the date request for it.
                        mCoursesubject_tv.setText(subjectlist.get(0).getName());
                        courseSubjectCode = subjectlist.get(0).getCode();
                        handler.sendEmptyMessage(1);
                    } else {
                        SuperToast.showShortMessage("暂无可选择科目");
                    }
                }
                CustomProgress.gone();
            }
        });
    }

    /**
     * Shows the date and fires two independent requests whose responses can arrive in either
     * order.
     */
    private void refreshDate(String curentDate) {
        if (mBookingcoursetime_tv!=null){
            mBookingcoursetime_tv.setText(curentDate);
        }
        // Nothing waits for this quota response before the schedule request is sent.
        getCourseNumber(schooluid, customerUid, courseSubjectCode, curentDate);
        getUserCourseSchedule(customerUid, courseSubjectCode, curentDate);
    }

    /**
     * Loads the coach-by-timeslot schedule for one date and rebuilds the grid from it.
     */
    private void getUserCourseSchedule(String customerUid, final String subjectCode, String date) {
        CustomProgress.show(this, "正在加载课程...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETUSERCOURSESCHEDULE);
            }
        });
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("customerUid", customerUid);
        paramsMap.put("subjectCode", subjectCode);
        paramsMap.put("date", date);
        JqrjlApi.get(JqrjlApi.GETUSERCOURSESCHEDULE, paramsMap, new BeanCallBack<CourseCoachScheduleDTO>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(CourseCoachScheduleDTO mCourseCoachScheduleDTO, int id) {
                if (mCourseCoachScheduleDTO != null) {
                    // Resets the shared grid state before refilling, so indexes from a previous
                    // date don't carry into the selection mapping.
                    courseScheduleDTOList.clear();
                    positionMap.clear();
                    columnum = -1;
                    int mColumn = mCourseCoachScheduleDTO.getCoachNumber();
                    // The coach count is the grid width; the course list holds that many entries
                    // per timeslot row.
                    columnum = mCourseCoachScheduleDTO.getCoachNumber();
                    if (mCourseCoachScheduleDTO.getCourseList() != null && mCourseCoachScheduleDTO.getCourseList().size() > 0) {
                        mCourse_fl.setVisibility(View.VISIBLE);
                        for (int i=0;i<mCourseCoachScheduleDTO.getCourseList().size();i++) {
                            // positionMap records, index by index, which entries have a pk.
                            if (mCourseCoachScheduleDTO.getCourseList().get(i).getPk()==null) {
                                positionMap.put(i,0);
                            }else{
                                positionMap.put(i,1);
                            }
                        }
                        // The response's list replaces the one cleared above, and the grid is then
                        // built from it.
                        courseScheduleDTOList = mCourseCoachScheduleDTO.getCourseList();
                        SuperToast.showShortMessage("获取课程成功");
                        //适配器
                        generateTestNewData(courseScheduleDTOList, mColumn);
                        rl_aboutcalss_yk.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list hides the grid while keeping its space, and hides the book
                        // button.
                        mCourse_fl.setVisibility(View.INVISIBLE);
                        rl_aboutcalss_yk.setVisibility(View.GONE);
                        SuperToast.showShortMessage("暂无可预约的课程");
                    }
                } else {
                    mCourse_fl.setVisibility(View.INVISIBLE);
                    rl_aboutcalss_yk.setVisibility(View.GONE);
                }
                CustomProgress.gone();
            }
        });
    }

    /**
     * Loads the three quota values for a date without a progress dialog; a null body leaves the
     * previous values in place.
     */
    private void getCourseNumber(String driverSchoolUid, String customerUid, String courseSubjectCode, String date) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("driverSchoolUid", driverSchoolUid);
        paramsMap.put("customerUid", customerUid);
        paramsMap.put("courseSubjectCode", courseSubjectCode);
        paramsMap.put("date", date);
        JqrjlApi.get(JqrjlApi.GETCOURSENUMBER, paramsMap, new BeanCallBack<CourseNumDTO>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(CourseNumDTO courseNumDTO, int id) {
                if (courseNumDTO != null) {
                    courseNumberLimit = courseNumDTO.getCourseNumberLimit();
                    courseNumberEnable41Day = courseNumDTO.getCourseNumberEnable41Day();
                    courseNumberUsed41Day = courseNumDTO.getCourseNumberUsed41Day();
                    // A negative enable count is warned about here and later sends booking
                    // straight to the pay dialog.
                    if (courseNumberEnable41Day < 0) {
                        SuperToast.showShortMessage("您还有未付款的科目，请先处理！");
                    }
                } else {
                    SuperToast.showShortMessage("暂无数据！");
                }
            }
        });
    }

    /**
     * 获取可以约课的时间
     */
    private void getAvailableCourseScheduleDate(String courseSubjectCode) {
        // Loads the dates with open lessons for a subject and rebuilds both calendar lists.
        CustomProgress.show(this, "正在加载可约课时间...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.AVAILADATE);
            }
        });

        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("customerUid", customerUid);
        paramsMap.put("courseSubjectCode", courseSubjectCode);
        JqrjlApi.get(JqrjlApi.AVAILADATE, paramsMap, new BeanCallBack<RSValueNewDTO<List<String>>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                CustomProgress.gone();
                SuperToast.showShortMessage("网络错误！");
            }

            @Override
            public void onResponse(RSValueNewDTO<List<String>> mList, int id) {
                CustomProgress.gone();
                if (mList != null) {
                    if (mList.getReturnValue()!= null) {
                        if (mList.getReturnValue().size() > 0) {
                            // The lists are created on first use and cleared before refilling.
                            if (calendarList==null){
                                calendarList = new ArrayList<CalendarInfo>();
                            }else{
                                calendarList.clear();
                            }
                            if (calendarListStr==null){
                                calendarListStr=new ArrayList<>();
                            }else{
                                calendarListStr.clear();
                            }
                            // calendarListStr then refers to the response's own list, not the one
                            // just cleared.
                            calendarListStr = mList.getReturnValue();
                            for (int i = 0; i < mList.getReturnValue().size(); i++) {
                                // Each string is split on '-' into year, month and day ints, and a
                                // string without three numeric parts makes parseInt throw. Every
                                // cell gets the same label and type value.
                                String dateStr[] = mList.getReturnValue().get(i).split("-");
                                calendarList.add(new CalendarInfo(Integer.parseInt(dateStr[0]), Integer.parseInt(dateStr[1]), Integer.parseInt(dateStr[2]), "已排课", 2));
                            }
                        } else {
                            // An empty response clears both lists, so the calendar shows no dates
                            // and every tap is rejected.
                            if (calendarList==null){
                                calendarList = new ArrayList<CalendarInfo>();
                            }else{
                                calendarList.clear();
                            }
                            if (calendarListStr==null){
                                calendarListStr=new ArrayList<>();
                            }else{
                                calendarListStr.clear();
                            }
                            SuperToast.showShortMessage("暂时没有课程可以预约！");
                        }
                    } else {
                        SuperToast.showShortMessage("暂时没有课程可以预约！");
                    }
                } else {
                    SuperToast.showShortMessage("暂时没有课程可以预约！");
                }
            }
        });
    }

    /**
     * 添加订单进行约课
     *  @param customerUid
     *            学生用户id
     * @param choiceScheduleList
     */
    private void addCourseScheuleCollection(String customerUid, List<CourseScheduleDTO> choiceScheduleList, final boolean isPay) {
        // Posts the chosen schedule entries and handles the per-entry results.
        CustomProgress.show(this, "正在提交预约的课程", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.ADDCOURSESCHEDULECOLLECTION);
                SuperToast.showShortMessage("课程预约已取消");
            }
        });
        Map<String, String> paramsMap = new HashMap<String, String>();
        // 课程选择信息列表
        String json = new Gson().toJson(choiceScheduleList);
        // Gson turns the whole selection list into the JSON body, and the learner id goes in the
        // query string.
        JqrjlApi.postString(JqrjlApi.ADDCOURSESCHEDULECOLLECTION+"?customerUid="+customerUid, json,
                new BeanCallBack<RSValueNewDTO<List<RSValueNewDTO<CourseScheduleDTO>>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomProgress.gone();
                        Debug.debug(e.toString());

                        // The error text is matched on exception class names; the first match
                        // wins, and anything else gets a generic network message.
                        if (e.toString().contains("IOException")) {
                            SuperToast.showShortMessage("系统异常！");
                        } else if (e.toString().contains("SocketTimeoutException")) {
                            SuperToast.showShortMessage("网络超时，请重试！");
                        } else {
                            SuperToast.showShortMessage("网络异常！");
                        }
                    }

                    @Override
                    public void onResponse(RSValueNewDTO<List<RSValueNewDTO<CourseScheduleDTO>>> mList, int id) {
                        CustomProgress.gone();
                        if (mList != null) {
                            // With PartlySuccess, any entry whose status is CourseScheduleNotPay
                            // makes the learner pay first, and no screen opens.
                            if ("PartlySuccess".equals(mList.getStatus())) {
                                List<RSValueNewDTO<CourseScheduleDTO>> returnVal = mList.getReturnValue();
                                List<String> courseNameList = new ArrayList<>();
                                int notPayedCount = 0;
                                for (int i = 0; i < returnVal.size(); i++) {
                                    RSValueNewDTO<CourseScheduleDTO> courseScheduleDTORSValueNewDTO = returnVal.get(i);
                                    String startTime = courseScheduleDTORSValueNewDTO.getReturnValue().getStartTime();
                                    // An entry without a status shows an error dialog, but the
                                    // loop keeps counting the rest.
                                    if (courseScheduleDTORSValueNewDTO.getStatus() != null) {
                                        if ("CourseScheduleNotPay".equals(courseScheduleDTORSValueNewDTO.getStatus())) {
                                            notPayedCount++;
                                        }
                                    } else {
                                        showFail("网络错误！");
                                    }
                                }
                                if (notPayedCount > 0) {
                                    SuperToast.showShortMessage("您有未付款的订单，请付款之后再进行约课");
                                } else {
                                    // Otherwise the per-entry results go to
                                    // CourseReasonsnewActivity, started for a result so the grid
                                    // reloads on return.
                                    Intent intent = new Intent();
                                    intent.setClass(FreeBookingCourseActivity.this, CourseReasonsnewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("courseRslist", (Serializable) mList.getReturnValue());
                                    intent.putExtras(bundle);
                                    UiUtil.openActivityForResult(FreeBookingCourseActivity.this, intent, REQUEST_CODE);
                                }
                            } else {
                                // Any other status opens the result screen directly with all
                                // entries.
                                Intent intent = new Intent();
                                intent.setClass(FreeBookingCourseActivity.this, CourseReasonsnewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("courseRslist", (Serializable) mList.getReturnValue());
                                intent.putExtras(bundle);
                                UiUtil.openActivityForResult(FreeBookingCourseActivity.this, intent, REQUEST_CODE);
                            }
                        } else {
                            showFail("系统异常！");
                        }
                    }
                }, paramsMap);
    }

    /**
     * 支付对话框
     *
     * @param message
     */
    private void showPayDialog(String message, final String customerUid, final List<CourseScheduleDTO> choiceScheduleList) {
        // Confirmation dialog showing the payment message; only the positive button submits the
        // selection, with isPay true.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                addCourseScheuleCollection(customerUid, choiceScheduleList, true);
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

    /**
     * 预约对话框
     */
    private void showYuyue(List<CourseScheduleDTO> choiceScheduleList) {
        // Same flow as showPayDialog with a fixed question; the positive button submits with isPay
        // false.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定要预约吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                addCourseScheuleCollection(customerUid, choiceScheduleList, false);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads quotas and schedule for the displayed date whatever the result code, so the grid
        // shows the server's current bookings.
        if (requestCode==REQUEST_CODE){
            getCourseNumber(schooluid, customerUid, courseSubjectCode, mBookingcoursetime_tv.getText().toString());
            getUserCourseSchedule(customerUid, courseSubjectCode, mBookingcoursetime_tv.getText().toString());
        }
    }

    /**
     * Single-button dialog used for validation and error messages.
     */
    private void showFail(String message) {
        CustomSureDialog.Builder builder = new CustomSureDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * PopWindow选择科目
     *
     * @param tv
     * @param linearLayout
     */
    private void initPwChoiceSubject(final TextView tv, final LinearLayout linearLayout, final List<CustomData> subjectlist) {
        // Builds a new list and popup each time it opens, as wide as the subjects row and 600 px
        // tall, dropped 3 px below that row.
        mListView_popup = new ListView(this);
        mListView_popup.setDividerHeight(0);
        CustomAdapter adapter = new CustomAdapter(subjectlist);
        mListView_popup.setAdapter(adapter);

        mListView_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a subject invalidates the current grid: the date text, schedule list and
                // book button are cleared before the new subject's dates load.
                mCourse_fl.setVisibility(View.INVISIBLE);
                tv.setText(subjectlist.get(position).getName());
                courseSubjectCode = subjectlist.get(position).getCode();
                mBookingcoursetime_tv.setText("");
                courseScheduleDTOList.clear();
                rl_aboutcalss_yk.setVisibility(View.GONE);
                getAvailableCourseScheduleDate(courseSubjectCode);
                if (pw != null && pw.isShowing()) {
                    pw.dismiss();
                }
            }
        });
        pw = new PopupWindow(mListView_popup,linearLayout.getWidth(), 600);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // With focus and outside touch enabled, a background drawable lets a tap outside close the
        // popup.
        pw.setBackgroundDrawable(new BitmapDrawable());
        if (pw != null && !pw.isShowing()) {
            pw.showAsDropDown(linearLayout, 0, 3);
        }
    }

    /**
     * 生成测试数据
     */
    private void generateTestNewData(List<CourseScheduleDTO> courseScheduleDTOList,int column) {
        //TODO 需要修改为实体类的封装数据

        List<RoomInfo> roomList = new ArrayList<>();
        // Rows come from every column-th entry, one per timeslot, labeled with the unpadded start
        // hour and minute, so 8 and 0 give "8:0". With 6 entries and 3 coaches, entries 0 and 3
        // give the two rows.
        int num=courseScheduleDTOList.size();
        for (int i = 0; i < num; i+=column) {
            RoomInfo deskInfo = new RoomInfo();
            TimeslotDTO deskInfotype=courseScheduleDTOList.get(i).getTimeSlot();
            String startTime=deskInfotype.getStartHour()+":"+deskInfotype.getStartMinute();
            deskInfo.setRoomType(startTime);
            deskInfo.setRoomId(i);
            deskInfo.setRoomName("20"+i);
            roomList.add(deskInfo);
        }
        List<DateInfo> dateList = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        // Column headers use the coach username of each of the first column entries, paired with
        // weekday names that start today and advance one day per column.
        for (int i = 0; i < column; i++) {
            DateInfo dateInfo = new DateInfo();
            String userName=courseScheduleDTOList.get(i).getCoach().getUsername();
            String date =  WEEK_FORMAT.format(c.getTime());
            dateInfo.setDate(userName);
            dateInfo.setWeek(date);
            dateList.add(dateInfo);

            // 跳往第二天
            c.add(Calendar.DATE, 1);
        }

        List<List<OrderInfo>> ordersList = new ArrayList<>();
        // There are size/column rows of cells, and cell (i, j) maps to entry i*column+j, the same
        // index the book button uses to recover the selection.
        int col=courseScheduleDTOList.size()/column;
        for (int i = 0; i < col; i++) {
            List<OrderInfo> orders = new ArrayList<>();
            for (int j = 0; j < column; j++) {
                OrderInfo orderInfo = new OrderInfo();
                CourseScheduleDTO courseScheduleDTO=courseScheduleDTOList.get(i*column+j);
                // The label joins the row and column digits, so row 1, column 2 gives "NO.12".
                orderInfo.setGuestName("NO."+i+""+j);
                orderInfo.setBegin(true);
                // An entry without a pk becomes a BLANK cell; any other entry becomes CHECK_IN.
                if (courseScheduleDTO.getPk()==null){
                    orderInfo.setStatus(OrderInfo.Status.BLANK);
                }else{
                    orderInfo.setStatus(OrderInfo.Status.CHECK_IN);
                }
                orders.add(orderInfo);
            }
            ordersList.add(orders);
        }
        // The adapter is created with the first schedule and refilled afterwards; the book button
        // reads its orders list, so it must exist before that button is shown.
        if (scrollablePanelAdapter==null){
            scrollablePanelAdapter = new ScrollablePanelAdapter(FreeBookingCourseActivity.this, roomList, dateList, ordersList);
        }else{
            scrollablePanelAdapter.setOrdersList(roomList, dateList, ordersList);
        }
        // The adapter gets the quota values as they stand now, which are still the previous ones
        // if the quota response hasn't arrived yet.
        scrollablePanelAdapter.setCourseLimit(courseNumberLimit,courseNumberEnable41Day,courseNumberUsed41Day);
        scrollablePanel.setPanelAdapter(scrollablePanelAdapter);
        scrollablePanel.notifyDataSetChanged();
    }

    // ==================== 异步Handle ============================
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1, sent after the subject list loads, fetches the available dates for the
            // default subject on the thread that created the handler.
            switch (msg.what) {
                case 1:
                    getAvailableCourseScheduleDate(courseSubjectCode);
                    break;
            }
        }
    };

    // ==================== 功课科目PopupWindow Adapter===========================
    class CustomAdapter extends BaseAdapter {
        /**
         * Keeps a reference to the caller's list, so the popup shows subjectlist itself.
         */
        List<CustomData> list = new ArrayList<CustomData>();

        public CustomAdapter(List<CustomData> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // 下拉中的每个选项
            TextView tv = new TextView(FreeBookingCourseActivity.this);
            // A new TextView is built on every call; convertView is not reused.
            tv.setTextColor(getResources().getColor(R.color.text_black));
            tv.setText(list.get(position).getName());
            tv.setTextSize(14);
            tv.setPadding(10, 10, 0, 10);
            return tv;

        }

    }

    // =========================内存回收==========================
    @Override
    protected void onDestroy() {
        // Unbinds the views, cancels the subject and schedule requests by tag, dismisses the
        // popup, releases the lists, and removes pending handler messages so a queued date fetch
        // can't run after destroy.
        super.onDestroy();
        ButterKnife.unbind(this);
        JqrjlApi.cancelRequest(JqrjlApi.GETCUSTOMERCURRENTCOURSESUBJECT);
        JqrjlApi.cancelRequest(JqrjlApi.GETUSERCOURSESCHEDULE);
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        courseSubjectDTOList.clear();
        courseSubjectDTOList = null;
        courseScheduleDTOList.clear();
        courseScheduleDTOList = null;
        subjectlist.clear();
        if (calendarList!=null){
            calendarList.clear();
            calendarList=null;
        }
        if (calendarListStr!=null){
            calendarListStr.clear();
            calendarListStr=null;
        }
        subjectlist = null;
        handler.removeCallbacksAndMessages(null);
        setContentView(R.layout.view_null);
    }
}
