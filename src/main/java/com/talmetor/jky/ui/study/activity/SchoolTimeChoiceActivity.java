/*
 * Lets a student enter up to five custom time ranges within the school's booking hours and save
 * them into the stored study-preference record. initData requests the school's hours and seeds the
 * list with one empty row. returnQueryTimeAreaSchool turns the hours into HHmm integers, and
 * pickTime checks each chosen start or end against those bounds and the row's other side. The
 * title bar's confirm action joins the rows into "HH:mm-HH:mm" pairs, writes them as the times in
 * the shared-preference StudentHope JSON, posts a refresh event and closes without calling the
 * presenter's update. The adapter is built on timeChoiceList, so rows added or removed through it
 * are the rows confirm reads.
 */
package com.talmetor.jky.ui.study.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.StartEndTime;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.beans.TimeChoice;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.SchoolTimeChoiceAdapter;
import com.talmetor.jky.ui.study.contract.SchoolTimeChoiceContract;
import com.talmetor.jky.ui.study.presenter.SchoolTimeChoicePresenter;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置意向时段
 */
public class SchoolTimeChoiceActivity extends BaseActivity<SchoolTimeChoicePresenter> implements SchoolTimeChoiceContract {

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Bind(R.id.tv_more_time_setting)
    TextView tvMoreTimeSetting;
    @Bind(R.id.tv_schoolTime)
    TextView tvSchoolTime;
    @Bind(R.id.recyclerViewSchoolTime)
    RecyclerView recyclerViewSchoolTime;
    SchoolTimeChoiceAdapter schoolTimeChoiceAdapter;
    /**
     * Bounds are in HHmm form, for example 08:30 becomes 830. The default 9999999 is above any
     * time the picker can produce, so until the school's hours arrive every pick falls below the
     * start bound and is rejected.
     */
    private int startSchoolTime = 9999999, endSchoolTime = 9999999;
    /**
     * A value of -1 in startTimeNum or endTimeNum marks that side of a row as unset.
     */
    private List<TimeChoice> timeChoiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_time_choice;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();

    }


    private void initData() {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        String orgId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        // The hours arrive later through returnQueryTimeAreaSchool; the list below is built
        // without waiting for them.
        mPresenter.queryTimeAreaSchool(token, orgId);
        TimeChoice timeChoice = new TimeChoice();
        timeChoice.setStartTimeNum(-1);
        timeChoice.setEndTimeNum(-1);
        // The list always starts with one empty row, the only row the delete handler refuses to
        // remove.
        timeChoiceList.add(timeChoice);
        schoolTimeChoiceAdapter = new SchoolTimeChoiceAdapter(R.layout.school_time_choice_item, timeChoiceList);
        schoolTimeChoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_time_start) {
                    pickTime("start", position);
                } else if (view.getId() == R.id.tv_time_end) {
                    pickTime("end", position);
                } else if (view.getId() == R.id.tv_time_delete) {
                    // Keeping row 0 guarantees at least one row, which both the confirm action and
                    // onViewClicked index into.
                    if (position != 0) {
                        schoolTimeChoiceAdapter.remove(position);
                    }
                }
            }
        });
        recyclerViewSchoolTime.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSchoolTime.setAdapter(schoolTimeChoiceAdapter);

    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("时间").setTitleRight("确定").setRightTexTListening(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Builds "HH:mm-HH:mm" pairs joined by commas, e.g. "09:00-11:30,14:00-16:00".
                // Every row is checked for completeness.
                String timeSelector = "";
                StringBuffer stringBuffer = new StringBuffer();
                if (timeChoiceList.get(0).getStartTimeNum() != -1 && timeChoiceList.get(0).getEndTimeNum() != -1) {
                    for (int i = 0; i < timeChoiceList.size(); i++) {
                        if (timeChoiceList.get(i).getStartTimeNum() == -1 || timeChoiceList.get(i).getEndTimeNum() == -1) {
                            SuperToast.showShortMessage("请完整选择时间");
                            return;
                        }
                        // Uses the zero-padded display strings, not the HHmm numbers, for example
                        // "09:00-11:30".
                        stringBuffer.append(timeChoiceList.get(i).getStartTime() + "-" + timeChoiceList.get(i).getEndTime() + ",");
                    }
                } else {
                    // With row 0 incomplete nothing is saved and the screen stays open.
                    SuperToast.showShortMessage("请完整选择时间");
                    return;
                }
                // Only reached when row 0 is complete, so the buffer holds at least one pair. The
                // trim removes the trailing comma, for example "09:00-11:30,14:00-16:00," becomes
                // "09:00-11:30,14:00-16:00".
                if (stringBuffer.length() > 1) {
                    timeSelector = stringBuffer.substring(0, stringBuffer.length() - 1);
                }
                //获取存在本地的意向时段
                String hopeJsonOld = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
                StudentHope hope;
                // Reusing the stored record keeps its dates, coaches and subjects; only the times
                // are replaced.
                if (!StringUtils.isEmpty(hopeJsonOld)) {
                    hope = new Gson().fromJson(hopeJsonOld, StudentHope.class);
                } else {
                    hope = new StudentHope();
                }
                hope.setTimes(timeSelector);
                String json = new Gson().toJson(hope);
                SharePreferencesUtils.putString(SchoolTimeChoiceActivity.this, CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID), json);
                // Unlike SchoolTimeActivity, nothing is sent to the server here; only the local
                // record changes before subscribers are told to refresh.
                EventBus.getDefault().post(new EventBusBean(CustomeString.STUDENT_HOPE_REFRESH));
                finish();
            }
        });
    }

    @Override
    public void returnQueryTimeAreaSchool(StartEndTime data) {
        // The label shows the raw strings even when empty; the numeric bounds change only when
        // both strings are present.
        tvSchoolTime.setText("驾校约课时间：" + data.getStartDate() + "-" + data.getEndDate());
        if (!StringUtils.isEmpty(data.getStartDate()) && !StringUtils.isEmpty(data.getEndDate())) {
            // Removing the colon turns "08:30" into "0830", which parses as 830, the same scale
            // pickTime uses; any character other than digits and the colon would make parseInt
            // throw.
            String startToMinute = data.getStartDate().replace(":", "");
            String endToMinute = data.getEndDate().replace(":", "");
            startSchoolTime = Integer.parseInt(startToMinute);
            endSchoolTime = Integer.parseInt(endToMinute);
        }
    }


    private void pickTime(String type, int position) {
        TimePickerDialog pickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Concatenates the unpadded hour with a two-digit minute: 9:05 gives "905" and
                // then 905, and 14:30 gives 1430. This keeps numeric order equal to clock order.
                String timeMiniteStr = hourOfDay + (minute < 10 ? "0" + minute : "" + minute);
                int pickTimeMine = Integer.parseInt(timeMiniteStr);
                // Both bounds are inclusive: with hours 08:00 to 18:00 (800 to 1800), 18:00 is
                // accepted and 18:01 (1801) is rejected. A rejected pick returns before touching
                // the row.
                if (pickTimeMine < startSchoolTime || pickTimeMine > endSchoolTime) {
                    SuperToast.showShortMessage("选择的时间段没有课程，请重新选择");
                    return;
                }
                switch (type) {
                    case "start":
                        int startGlobal = timeChoiceList.get(position).getStartTimeNum();
                        int endGlobal = timeChoiceList.get(position).getEndTimeNum();
                        // Start is compared only when an end is already set; a start equal to the
                        // end is rejected, so every range has positive length.
                        if (endGlobal != -1) {
                            if (pickTimeMine >= endGlobal) {
                                SuperToast.showShortMessage("开始时间不能大于结束时间");
                                return;
                            }
                        }
                        timeChoiceList.get(position).setStartTimeNum(pickTimeMine);
                        break;
                    case "end":
                        int startGlobal2 = timeChoiceList.get(position).getStartTimeNum();
                        int endGlobal2 = timeChoiceList.get(position).getEndTimeNum();
                        // With the start unset (-1) any pick passes, so the end may be chosen
                        // first and the later start check compares against it.
                        if (pickTimeMine <= startGlobal2) {
                            SuperToast.showShortMessage("开始时间不能大于结束时间");
                            return;
                        } else {
                            timeChoiceList.get(position).setEndTimeNum(pickTimeMine);
                        }
                        break;
                }
                // Display strings are padded to HH:mm, for example 9:05 becomes "09:05", and kept
                // alongside the numeric value set above.
                String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                if (minute < 10) {
                    if ("start".equals(type)) {
                        timeChoiceList.get(position).setStartTime(hour + ":0" + minute);
                    } else {
                        timeChoiceList.get(position).setEndTime(hour + ":0" + minute);
                    }
                } else {
                    if ("start".equals(type)) {
                        timeChoiceList.get(position).setStartTime(hour + ":" + minute);
                    } else {
                        timeChoiceList.get(position).setEndTime(hour + ":" + minute);
                    }
                }
                schoolTimeChoiceAdapter.notifyDataSetChanged();
            }
        }, 0, 0, true);
        pickerDialog.show();
    }

    @Override
    public void returnStudentHopeUpdate() {

    }

    @OnClick(R.id.tv_more_time_setting)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_more_time_setting) {
            // size is the index of the last row, so a value of 4 means five rows already exist,
            // the cap.
            int size = timeChoiceList.size() - 1;
            if (size == 4) {
                SuperToast.showShortMessage("最多添加5个时间段");
                return;
            }
            // A new empty row is appended only when the last row has both start and end set.
            if (timeChoiceList.get(size).getStartTimeNum() != -1 && timeChoiceList.get(size).getEndTimeNum() != -1) {
                TimeChoice timeChoice = new TimeChoice();
                timeChoice.setStartTimeNum(-1);
                timeChoice.setEndTimeNum(-1);
                schoolTimeChoiceAdapter.addData(timeChoice);
            } else {
                SuperToast.showShortMessage("请填写完整开始时间，结束时间");
            }
        }
    }

    @Override
    public void showErrorTip(ErrorType error, int dataType, String errorMsg) {

    }
}
