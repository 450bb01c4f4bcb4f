/*
 * Shows the learner the dates that hold courses awaiting confirmation, lists the courses of a
 * tapped date and lets the learner accept or reject a chosen subset. onCreate reads the stored uid
 * and requests the pending dates; the response marks them on the calendar and installs a
 * date-click handler that loads that day's courses, and it loads them at once when the first
 * marked date is today. The adapter's nummap, from row position to checked flag, is the selection
 * state that the select-all toggle, the adapter's notify listener and both action paths read and
 * write. Accepting posts the chosen pks as JSON and rejecting sends them comma-joined; on success
 * the handled rows are removed from courseScheduleDTOList in place.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.ReturnResultNewDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleResponseDTO;
import com.talmetor.jky.beans.oldstudy.DateListDTO;
import com.talmetor.jky.beans.oldstudy.GridData;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.study.oldstudy.calendar.component.MonthView;
import com.talmetor.jky.ui.study.oldstudy.calendar.course.NoscrollListView;
import com.talmetor.jky.ui.study.oldstudy.calendar.entity.CalendarInfo;
import com.talmetor.jky.ui.study.oldstudy.calendar.views.GridCalendarView;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.CustomSureDialog;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 智能排课
 */
public class SystemBookingCourseActivity extends BaseActivity {

    /**
     * Select-all indicator; every change this class makes to it also sets the matching label in
     * mAllchoiceclass_tv ("全选" when unticked, "取消全选" when ticked).
     */
    @Bind(R.id.sys_checkbox)
    CheckBox mSys_checkbox;
    @Bind(R.id.systemcourse_lv)
    NoscrollListView mSystemcourse_lv;
    @Bind(R.id.systemcourse_empty_tv)
    TextView mSystemcourse_empty_tv;
    @Bind(R.id.allchoiceclass_tv)
    TextView mAllchoiceclass_tv;
    @Bind(R.id.subjectcourse_ll)
    LinearLayout mSubjectcourse_ll;
    /**
     * Filled from SharePreferencesUtils in initData and sent with every request and accept body;
     * it stays the empty string before that.
     */
    private String customeruid = "";
    /**
     * Rows of the currently loaded date. Row index i is also key i in the adapter's nummap, so any
     * removal here must be followed by rebuilding nummap, as showSuccess and showRefundResult do.
     */
    List<CourseScheduleDTO> courseScheduleDTOList = new ArrayList<>();
    /**
     * Cleared and refilled on each accept or reject click; the same list object is then handed on
     * to the confirmation dialog.
     */
    List<String> reservePkList = new ArrayList<>();
    List<String> dateList = new ArrayList<>();
    /**
     * Stays null until the first schedule response; onViewClicked treats null as "no date loaded
     * yet" and only shows a toast.
     */
    private SysCourseFragmentAdapter mNewAdapter;
    @Bind(R.id.gridMonthView)
    GridCalendarView mGridCalendarView;
    @Bind(R.id.empty_ll)
    LinearLayout mEmptyview_ll;
    /**
     * Grows by one CalendarInfo per pending date; the calendar view is given this list before it
     * is filled and again as each date is added.
     */
    private List<CalendarInfo> calendarList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.sysbookingcourse_activity;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView sets the title; initData then starts the network chain that fills the screen.
        initView();
        initData();
    }


    private void initView() {
            TitleBar titleBar = new TitleBar(this);
            titleBar.setTitleText("智能排课");

    }


    private void initData() {
        customeruid = SharePreferencesUtils.getString(CustomeString.UID);
        // Hands the calendar the still empty list so it has something to draw before the dates
        // arrive.
        mGridCalendarView.setCalendarInfos(calendarList);
        // First request of the chain: pending dates, then the courses of one date.
        getConfirmingCourseDate(customeruid);

    }


    //查询待确认课程预约的课程
    private void getCourseConfirmingSchedule(String customerUid, String startTime) {
        // Cancelling the progress dialog aborts the request under its GETCOURSECONFIRMINGSCHEDULE
        // tag, leaving the list as it was.
        CustomProgress.show(SystemBookingCourseActivity.this, "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCOURSECONFIRMINGSCHEDULE);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("customerUid", customerUid);
        // startTime is year-month-day with month and day zero-padded by the callers, so month 3
        // and day 7 end in "-03-07".
        params.put("startTime", startTime);
        JqrjlApi.get(JqrjlApi.GETCOURSECONFIRMINGSCHEDULE, params, new BeanCallBack<GridData<CourseScheduleDTO>>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure the shown list and the selection are left unchanged.
                SuperToast.showShortMessage("网络异常！");
                CustomProgress.gone();

            }

            @Override
            public void onResponse(GridData<CourseScheduleDTO> response, int i) {
                CustomProgress.gone();
                if (response != null) {
                    // The old list object, which the adapter still holds, is emptied first; if
                    // rows is null the field keeps that empty list, so the section below is
                    // hidden.
                    courseScheduleDTOList.clear();
                    if (response.getRows() != null) {
                        courseScheduleDTOList = response.getRows();
                    }
                    // The whole course section, action rows included, is hidden when the date has
                    // no rows.
                    if (courseScheduleDTOList.size() == 0) {
                        mSubjectcourse_ll.setVisibility(View.GONE);
                    } else {
                        mSubjectcourse_ll.setVisibility(View.VISIBLE);
                    }
                    // The first response creates the adapter and the empty view. Later ones swap
                    // in the new list and clear nummap, so checked positions from the previous
                    // date do not carry over, and the select-all box is reset.
                    if (mNewAdapter == null) {
                        mNewAdapter = new SysCourseFragmentAdapter(SystemBookingCourseActivity.this, courseScheduleDTOList);
                        mSystemcourse_lv.setAdapter(mNewAdapter);
                        mSystemcourse_lv.setEmptyView(mSystemcourse_empty_tv);
                    } else {
                        mNewAdapter.setCourseScheduleDTOList(courseScheduleDTOList);
                        Map<Integer, Boolean> nummap = mNewAdapter.getNummap();
                        nummap.clear();
                        mNewAdapter.setNummap(nummap);
                        mNewAdapter.notifyDataSetChanged();
                        mSys_checkbox.setChecked(false);
                        mAllchoiceclass_tv.setText("全选");
                    }
                    //接口，点击哪个选择之后，全选的选框根据这个方法判断是否需要变色
                    mNewAdapter.setOnNotifyListener(new SysCourseFragmentAdapter.OnNotifyBoxListener() {
                        @Override
                        public void onNotifyData( Bundle bundle) {
                            if ("false".equals(bundle.getString("status"))) {
                                if (mSys_checkbox.isChecked()) {
                                    mSys_checkbox.setChecked(false);
                                    mAllchoiceclass_tv.setText("全选");
                                }
                            }
                            if ("true".equals(bundle.getString("status"))) {
                                if (!mSys_checkbox.isChecked()) {
                                    mSys_checkbox.setChecked(true);
                                    mAllchoiceclass_tv.setText("取消全选");
                                }
                            }
                        }
                    });
                }
            }
        });

    }


    //获取日历有课的日期
    private void getConfirmingCourseDate(String customerUid) {
        // Cancelling the progress dialog aborts the request under its GETCONFIRMINGCOURSEDATE tag.
        CustomProgress.show(SystemBookingCourseActivity.this, "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.GETCONFIRMINGCOURSEDATE);
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("customerUid", customerUid);
        JqrjlApi.get(JqrjlApi.GETCONFIRMINGCOURSEDATE, params, new BeanCallBack<DateListDTO>() {


            @Override
            public void onError(Call call, Exception e, int i) {
                CustomProgress.gone();
                // The toast is chosen from the exception's text: "系统错误" when it contains
                // "IOException", "网络错误！" otherwise.
                if (e.toString().contains("IOException")) {
                    SuperToast.showShortMessage("系统错误");
                } else {
                    SuperToast.showShortMessage("网络错误！");
                }
            }

            @Override
            public void onResponse(final DateListDTO response, int i) {
                CustomProgress.gone();
                if (response != null) {
                    // Each entry is split on "-" and its three parts are read with
                    // Integer.parseInt as year, month and day; a part that is not a number throws
                    // NumberFormatException.
                    dateList = response.getDateList();
                    if (dateList != null && dateList.size() > 0) {
                        for (int o = 0; o < dateList.size(); o++) {
                            String[] splitdata = dateList.get(o).split("-");
                            // Every pending date is marked with the label "已排课" and type 2.
                            calendarList.add(new CalendarInfo(Integer.parseInt(splitdata[0]), Integer.parseInt(splitdata[1]), Integer.parseInt(splitdata[2]), "已排课", 2));
                            mGridCalendarView.setCalendarInfos(calendarList);

                            // A tapped date is turned into a zero-padded startTime and that day's
                            // courses are loaded, using the customeruid field rather than the
                            // method argument.
                            mGridCalendarView.setDateClick(new MonthView.IDateClick() {
                                @Override
                                public void onClickOnDate(int year, int month, int day) {
                                    String startTime = year + "-" + ((month < 10) ? ("0" + month) : ("" + month)) + "-" + ((day < 10) ? ("0" + day) : ("" + day));
                                    getCourseConfirmingSchedule(customeruid, startTime);
                                }
                            });
                        }
                        // Calendar.MONTH runs from 0 to 11, hence the +1 to match the server's
                        // month numbers.
                        Calendar instance = Calendar.getInstance();
                        int year = instance.get(Calendar.YEAR);
                        int month = instance.get(Calendar.MONTH) + 1;//返回0-11
                        int day = instance.get(Calendar.DAY_OF_MONTH);
                        // calendarList is not empty here because dateList had entries. Only its
                        // first date is compared with today, and only a match loads courses at
                        // once; otherwise the list stays empty until a date is tapped.
                        CalendarInfo cd = calendarList.get(0);
                        if (cd.year == year && cd.month == month && cd.day == day) {
                            String startTime = year + "-" + ((month < 10) ? ("0" + month) : ("" + month)) + "-" + ((day < 10) ? ("0" + day) : ("" + day));
                            getCourseConfirmingSchedule(customeruid, startTime);
                        }

                    } else {
                        // No pending dates: only the empty view is shown and no date handler is
                        // installed.
                        mEmptyview_ll.setVisibility(View.VISIBLE);

                    }
                } else {
                    mEmptyview_ll.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @OnClick({R.id.allchoiceclass_ll, R.id.submitchoiceclass_ll, R.id.nochoiceclass_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allchoiceclass_ll://全选
                if (mNewAdapter != null) {
                    // Toggles the box and label, then writes the same flag to every index from 0
                    // to size-1 of nummap and redraws. With three rows and the box unticked,
                    // nummap becomes {0:true, 1:true, 2:true}.
                    if (mSys_checkbox.isChecked()) {
                        mSys_checkbox.setChecked(false);
                        mAllchoiceclass_tv.setText("全选");
                        Map<Integer, Boolean> nummap = mNewAdapter.getNummap();
                        for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                            nummap.put(i, false);
                        }
                        mNewAdapter.setNummap(nummap);
                        mNewAdapter.notifyDataSetChanged();
                    } else {
                        mSys_checkbox.setChecked(true);
                        mAllchoiceclass_tv.setText("取消全选");
                        Map<Integer, Boolean> nummap = mNewAdapter.getNummap();
                        for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                            nummap.put(i, true);
                        }
                        mNewAdapter.setNummap(nummap);
                        mNewAdapter.notifyDataSetChanged();

                    }

                } else {
                    SuperToast.showShortMessage("没有课程可以选择");
                }

                break;
            case R.id.submitchoiceclass_ll://提交
                StringBuffer stringBuffer = new StringBuffer();
                reservePkList.clear();
                if (mNewAdapter == null) {
                    SuperToast.showShortMessage("没有可预约课程");
                    return;
                }
                // A row counts as chosen only when its nummap entry exists and is true; rows
                // without an entry are unselected. With nummap {0:true, 1:false, 2:true}, the pks
                // of rows 0 and 2 are collected.
                Map<Integer, Boolean> nummap = mNewAdapter.getNummap();

                for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                    if (nummap.containsKey(i) && nummap.get(i)) {
                        stringBuffer.append(i).append(",");
                        // Rows whose pk is null are skipped, so a selection made only of such rows
                        // still reports that nothing was chosen.
                        if (courseScheduleDTOList.get(i).getPk() != null) {
                            reservePkList.add(courseScheduleDTOList.get(i).getPk());
                        }
                    }
                }
                if (reservePkList.size() == 0) {
                    SuperToast.showShortMessage("没有选择课程预约");
                } else {
                    showNoticeDialog(customeruid, reservePkList);
                }
                break;
            // Same collection as accept, but ends in the reject confirmation.
            case R.id.nochoiceclass_ll://拒绝。
                if (mNewAdapter == null) {
                    SuperToast.showShortMessage("没有可预约课程");
                    return;
                }

                StringBuffer stringBuffer1 = new StringBuffer();
                reservePkList.clear();
                Map<Integer, Boolean> nummap1 = mNewAdapter.getNummap();

                for (int i = 0; i < courseScheduleDTOList.size(); i++) {
                    if (nummap1.containsKey(i) && nummap1.get(i)) {
                        stringBuffer1.append(i).append(",");
                        if (courseScheduleDTOList.get(i).getPk() != null) {
                            reservePkList.add(courseScheduleDTOList.get(i).getPk());
                        }
                    }
                }
                if (reservePkList.size() == 0) {
                    SuperToast.showShortMessage("没有选择拒绝课程！");
                } else {
                    showRefuseDialog("确定拒绝驾校推送课程？",reservePkList);
                }
                break;
        }
    }


    /**
     * Confirming passes the uid and the collected pks to addCourseScheuleCollection; cancelling
     * only closes the dialog.
     */
    private void showNoticeDialog(final String customeruid, final List<String> reservePkList) {
        CustomDialog.Builder noticebuilder = new CustomDialog.Builder(this);
        noticebuilder.setTitle("温馨提示");
        noticebuilder.setMessage("您是否要提交已选择的课程？");
        noticebuilder.setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                List<String> stringArrayList = new ArrayList<String>();
                                                addCourseScheuleCollection(customeruid, reservePkList);
                                            }
                                        });

        noticebuilder.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
        noticebuilder.create().show();
    }

    //添加课程到预约课程表
    private void addCourseScheuleCollection(String customerUid, final List<String> pks) {
        // Cancelling aborts the ACCEPTCOURSESCHEDULE request and toasts "取消约课".
        CustomProgress.show(SystemBookingCourseActivity.this, "正在提交课程", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.ACCEPTCOURSESCHEDULE);
                SuperToast.showShortMessage("取消约课");
            }
        });

        // Gson serialises a CourseScheduleResponseDTO holding the uid and the pk list, and the
        // JSON text is posted as the request body.
        Gson gson = new Gson();
        CourseScheduleResponseDTO courseScheduleResponseDTO = new CourseScheduleResponseDTO();
        courseScheduleResponseDTO.setCustomerUid(customerUid);
        courseScheduleResponseDTO.setCourseSchedulePKs(pks);
        String postJson = gson.toJson(courseScheduleResponseDTO);
        JqrjlApi.postString(JqrjlApi.ACCEPTCOURSESCHEDULE, postJson, new BeanCallBack<ReturnResultNewDTO>() {
            @Override
            public void onError(Call call, Exception e, int i) {
                SuperToast.showShortMessage("网络错误");
                CustomProgress.gone();
            }

            @Override
            public void onResponse(ReturnResultNewDTO response, int i) {
                CustomProgress.gone();
                if (response != null) {
                    // Only the exact status "Success" counts as accepted; anything else, or a null
                    // response, shows a failure dialog.
                    if (response.getStatus() != null && "Success".equals(response.getStatus())) {
                        showSuccess(pks);
                    } else {
                        showFail("预约课程失败!");
                    }

                } else {
                    showFail("预约课程为空");
                }
            }
        });
    }

    /**
     * Confirming opens AboutCourseActivity and finishes this screen. Cancelling stays here and
     * removes the accepted rows from the list.
     */
    private void showSuccess(final List<String> pks) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(SystemBookingCourseActivity.this);
        customBuilder.setTitle("温馨提示");
        customBuilder.setMessage("恭喜你，预约课程成功，是否调转已约界面查看？");
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UiUtil.openActivity(SystemBookingCourseActivity.this,
                                    AboutCourseActivity.class);
                finish();

            }
        });

        customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // For each pk the first row with that pk is removed, and the inner loop breaks at
                // once, so at most one row per pk is removed.
                for (int j = 0; j < pks.size(); j++) {
                    for (int k = 0; k < courseScheduleDTOList.size(); k++) {
                        if (pks.get(j).equals(courseScheduleDTOList.get(k).getPk())) {
                            courseScheduleDTOList.remove(k);
                            break;
                        }
                    }
                }
                // With no rows left the section is hidden; otherwise nummap is rebuilt with false
                // for every remaining index, since removal shifted the positions.
                if (courseScheduleDTOList.size() == 0) {
                    mSubjectcourse_ll.setVisibility(View.GONE);
                    mSystemcourse_lv.setEmptyView(mSystemcourse_empty_tv);
                } else {
                    Map<Integer, Boolean> nummap = mNewAdapter.getNummap();
                    nummap.clear();
                    for (int j = 0; j < courseScheduleDTOList.size(); j++) {
                        nummap.put(j, false);
                    }
                    mNewAdapter.setNummap(nummap);
                    mNewAdapter.notifyDataSetChanged();
                }

            }
        });
        customBuilder.create().show();
    }

    private void showFail(String msg) {
        // A single-button dialog that only shows msg; nothing in the list changes.
        CustomSureDialog.Builder customBuilder = new CustomSureDialog.Builder(SystemBookingCourseActivity.this);
        customBuilder.setTitle("温馨提示");
        customBuilder.setMessage(msg);
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();
    }


    private void showRefuseDialog(String msg, final List<String> refusepks) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(SystemBookingCourseActivity.this);
        customBuilder.setTitle("温馨提示");
        customBuilder.setMessage(msg);
        // Confirming sends the reject request for refusepks; cancelling only closes the dialog.
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                refuseCourse1(refusepks);
            }
        });

        customBuilder.setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
        customBuilder.create().show();
    }

    private void refuseCourse1(final List<String> refusepks) {
        // Cancelling aborts the reject request under its own tag.
        CustomProgress.show(SystemBookingCourseActivity.this, "正在拒绝...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                JqrjlApi.cancelRequest(JqrjlApi.COURSESCHEDULEFROMCONFIRMINGTOREJECTED);
            }
        });
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the pks with commas and drops the trailing one, so ["a","b"] becomes "a,b," and
        // then "a,b". It relies on a non-empty list, which onViewClicked checks before the dialog
        // opens.
        for (int j = 0; j < refusepks.size(); j++) {
            String pk = refusepks.get(j);
            stringBuffer.append(pk + ",");
        }
        String pks = stringBuffer.substring(0, stringBuffer.length() - 1);
        Map<String, String> params = new HashMap<>();
        params.put("pks", pks);
        // The joined pks go as the single "pks" query parameter of a GET request.
        JqrjlApi.get(JqrjlApi.COURSESCHEDULEFROMCONFIRMINGTOREJECTED, params, new BeanCallBack<ReturnResultNewDTO>() {

            @Override
            public void onError(Call call, Exception e, int i) {
                CustomProgress.gone();
                SuperToast.showShortMessage("系统错误！");
            }

            @Override
            public void onResponse(ReturnResultNewDTO response, int i) {
                CustomProgress.gone();
                if (response != null) {
                    // On "Success" the result dialog that also removes the refused rows is shown;
                    // any other outcome uses the message-only overload.
                    if ("Success".equals(response.getStatus())) {
                        mSystemcourse_lv.setEmptyView(mSystemcourse_empty_tv);
                        showRefundResult("拒绝课程成功！",refusepks);
                    } else {
                        showRefundResult("拒绝课程失败！");
                    }
                } else {
                    showRefundResult("拒绝课程失败！");
                }
            }
        });


    }

    /**
     * Message-only result dialog for a failed rejection; the list is left as it was.
     */
    private void showRefundResult(String msg) {
        CustomSureDialog.Builder customBuilder = new CustomSureDialog.Builder(SystemBookingCourseActivity.this);
        customBuilder.setTitle("提示");
        customBuilder.setMessage(msg);
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();
    }

    /**
     * On OK it removes the refused rows by pk, one row per pk, then hides the section or rebuilds
     * nummap as false for every remaining index, as after an accept.
     */
    private void showRefundResult(String msg,final List<String> refusepks) {
        CustomSureDialog.Builder customBuilder = new CustomSureDialog.Builder(SystemBookingCourseActivity.this);
        customBuilder.setTitle("提示");
        customBuilder.setMessage(msg);
        customBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                for (int j = 0; j < refusepks.size(); j++) {
                    for (int k = 0; k < courseScheduleDTOList.size(); k++) {
                        if (refusepks.get(j).equals(courseScheduleDTOList.get(k).getPk())) {
                            courseScheduleDTOList.remove(k);
                            break;
                        }
                    }
                }

                if (courseScheduleDTOList.size() == 0) {
                    mSubjectcourse_ll.setVisibility(View.GONE);
                    mSystemcourse_lv.setEmptyView(mSystemcourse_empty_tv);
                } else {
                    Map<Integer, Boolean> nummap = mNewAdapter.getNummap();
                    nummap.clear();
                    for (int j = 0; j < courseScheduleDTOList.size(); j++) {
                        nummap.put(j, false);
                    }
                    mNewAdapter.setNummap(nummap);
                    mNewAdapter.notifyDataSetChanged();
                }
            }
        });
        customBuilder.create().show();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind after super.onDestroy, setting the bound view fields to null.
        ButterKnife.unbind(this);
    }
}
