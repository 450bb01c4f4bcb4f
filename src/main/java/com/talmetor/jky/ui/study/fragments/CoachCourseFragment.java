/*
 * Shows one coach's schedule as a grid of calendar days, built from the coach's available date
 * range, above a list of the chosen day's valid time slots. Arguments give the coach id, a
 * starting trainDate and a license number. Every onResume reloads the booking setting and sends
 * two presenter queries, whose answers arrive through returnCourseByCoach and
 * returnAvaiableDateAreaByCoach. Tapping an in-range day stores it in trainDate and queries that
 * day's slots again.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AboutCoachGridBean;
import com.talmetor.jky.beans.CourseSchedulesForCoachVO;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.beans.TimeSlotVO;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.AboutCoachGridAdapter;
import com.talmetor.jky.ui.study.adapter.CoachCourseAdapter;
import com.talmetor.jky.ui.study.contract.CoachCourseFragmentContract;
import com.talmetor.jky.ui.study.presenter.CoachCourseFragmentPresenter;
import com.talmetor.jky.utils.SchoolConfigureUtils;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 教练排期页面碎片
 */

public class CoachCourseFragment extends BaseFragment<CoachCourseFragmentPresenter> implements CoachCourseFragmentContract {
    private String coachId;
    /**
     * The grid marks the selected day by string equality between this value and each grid day
     * name, so both must use the same text form; a tapped in-range day replaces it.
     */
    private String trainDate;
    private String licenseNumber;
    private CoachCourseAdapter coachCourseAdapter;
    /**
     * Filtered slots handed to the adapter; each returnCourseByCoach call empties the list before
     * refilling it.
     */
    private List<TimeSlotVO> customDataList = new ArrayList<>();
    @Bind(R.id.grid_my)
    GridView myGrid;
    /**
     * Starts true and is reset by the school setting in initData, but it reaches the adapter only
     * when the adapter is first created, so later changes do not affect an existing adapter.
     */
    private boolean isClickable = true;
    private boolean isMonthChange;
    @Bind(R.id.recycler_view_coach_course)
    RecyclerView recyclerViewCoachCourse;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_course;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            coachId = getArguments().getString("coachId");
            trainDate = getArguments().getString("trainDate");
            licenseNumber = getArguments().getString("licenseNumber");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so the recycler already has its layout manager here;
        // each return to the foreground reloads the whole schedule.
        initData();
    }

    private void initData() {
        // Setting APPYYKC decides whether slots can be booked: a value of "0" or a failed lookup
        // turns booking off, while a missing setting or any other value leaves it on.
        SchoolConfigureUtils.getSchoolConfigure("APPYYKC", new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean data) {
                if (data == null) {
                    isClickable = true;
                } else {
                    if ("0".equals(data.getConfigurationValue())) {
                        isClickable = false;
                    } else {
                        isClickable = true;
                    }
                }
            }

            @Override
            public void returnErrorSchoolConfigure() {
                isClickable = false;
            }
        });
        String token = SharePreferencesUtils.getString(getActivity(), CustomeString.TOKEN);
        String studentId = SharePreferencesUtils.getString(CustomeString.ID);
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        String productId = SharePreferencesUtils.getString(CustomeString.PRODUCT_ID);
        // The reformatted date is used for the query only; the trainDate field keeps its original
        // form for matching grid days.
        String format_trainDate = TimeUtil.gettime(trainDate);
        mPresenter.queryCourseByCoach(token, coachId, format_trainDate, licenseNumber);
        mPresenter.getAvaiableDateAreaByCoach(schoolId, studentId, coachId, productId);
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {
        recyclerViewCoachCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off, so the list does not join a scrolling parent's
        // nested-scroll handling.
        recyclerViewCoachCourse.setNestedScrollingEnabled(false);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int resId, String message) {

    }

    @Override
    public void returnCourseByCoach(CourseSchedulesForCoachVO data) {
        // Emptying the list first means every return path below leaves no slots from an earlier
        // day.
        customDataList.clear();
        // With no response or no slot list, an existing adapter is given the empty list and a
        // no-course toast appears.
        if (data == null || data.getTimeSlotVOList() == null) {
            if (coachCourseAdapter != null) {
                coachCourseAdapter.setNewData(customDataList);
            }
            SuperToast.showShortMessage("暂无课程");
            return;
        }
        if (data.getTimeSlotVOList().size() > 0) {
            List<TimeSlotVO> timeSlotVOList = data.getTimeSlotVOList();
            int size = timeSlotVOList.size();
            //有效数据过滤
            for (int i = 0; i < size; i++) {
                TimeSlotVO timeSlotVO = timeSlotVOList.get(i);
                // Only slots whose isVaild() is true are kept; if all are dropped, the adapter
                // gets an empty list and no toast is shown.
                if (timeSlotVO.isVaild()) {
                    customDataList.add(timeSlotVO);
                }
            }
        } else {
            if (coachCourseAdapter != null) {
                coachCourseAdapter.setNewData(customDataList);
            }
            SuperToast.showShortMessage("暂无课程");
            return;
        }
        // The first non-empty response creates the adapter with isClickable, the response,
        // trainDate and a no-data EmptyLayout; later responses refresh those values on the same
        // adapter.
        if (coachCourseAdapter == null) {
            coachCourseAdapter = new CoachCourseAdapter(R.layout.item_coach_course, customDataList, getActivity(), isClickable);
            coachCourseAdapter.setCourseSchedulesForCoachVO(data);
            coachCourseAdapter.setTrainDate(trainDate);
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setLayoutBackground(R.color.white);
            coachCourseAdapter.setEmptyView(emptyLayout);
            recyclerViewCoachCourse.setAdapter(coachCourseAdapter);
        } else {
            coachCourseAdapter.setCourseSchedulesForCoachVO(data);
            coachCourseAdapter.setTrainDate(trainDate);
            coachCourseAdapter.setNewData(customDataList);
        }
    }

    @Override
    public void returnAvaiableDateAreaByCoach(List<String> data) {
        if (data != null && data.size() > 0) {
            setCalendarData(data);

        } else {
            SuperToast.showShortMessage("该教练暂无课程");
        }
    }

    private void setCalendarData(List<String> data) {
        // The first and last entries are taken as the range bounds, so the list must be in date
        // order; a one-entry list gives a one-day range.
        String date_start = data.get(0);
        String date_end = data.get(data.size() - 1);
        ArrayList<AboutCoachGridBean> calendarBeens = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.getDatelongMills("yyyy-MM-dd", date_start));
        String firstDayOfWeek = null;
        // A Sunday start is moved back one day, and the week start is taken from the week holding
        // that Saturday. On the first of a month, DAY_OF_MONTH 0 rolls back to the previous
        // month's last day because Calendar is lenient by default.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {//周日
            //从上一周的周一到这周的周日
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            String str_format = TimeUtil.getStringByFormat(calendar.getTime(), "yyyy-MM-dd");
            firstDayOfWeek = TimeUtil.getFirstDayOfWeek1("yyyy-MM-dd", str_format);
        } else {
            // 以周一开始
            firstDayOfWeek = TimeUtil.getFirstDayOfWeek1("yyyy-MM-dd", date_start);
        }
        String lastDayOfWeek = TimeUtil.getLastDayOfWeek1("yyyy-MM-dd", date_end);
        final List<String> total_daylist = TimeUtil.getDateList(firstDayOfWeek, lastDayOfWeek);
        for (int i = 0; i < total_daylist.size(); i++) {
            AboutCoachGridBean calendarBean = new AboutCoachGridBean();
            // Days inside the range, bounds included, are marked show; padding days are not. For
            // example, a Wednesday-to-Friday range in a Monday-to-Sunday grid leaves Monday,
            // Tuesday, Saturday and Sunday unavailable.
            if (TimeUtil.getDatelongMills("yyyy-MM-dd", total_daylist.get(i)) >= TimeUtil.getDatelongMills("yyyy-MM-dd", date_start) &&
                    TimeUtil.getDatelongMills("yyyy-MM-dd", total_daylist.get(i)) <= TimeUtil.getDatelongMills("yyyy-MM-dd", date_end)) {
                calendarBean.setShow(true);
            } else {
                calendarBean.setShow(false);
            }
            calendarBean.setName(total_daylist.get(i));
            calendarBeens.add(calendarBean);

            //选中当前训练日期
            if (trainDate.equals(total_daylist.get(i))) {
                // If trainDate lies outside the grid, no day starts selected.
                calendarBean.setSelect(true);
            }
        }

        final AboutCoachGridAdapter adapter = new AboutCoachGridAdapter(calendarBeens, getActivity());
        myGrid.setAdapter(adapter);

        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AboutCoachGridBean calendarBean = adapter.getItem(position);
                // The query or clearing for the tapped day runs first; then every flag is reset,
                // so the tapped day, even an unavailable one, becomes the single selected item.
                getEmployeeInfo(calendarBean);
                List<AboutCoachGridBean> datas = adapter.getData();
                for (int i = 0; i < adapter.getCount(); i++) {
                    datas.get(i).setSelect(false);
                }
                calendarBean.setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void getEmployeeInfo(AboutCoachGridBean gridBean) {
        if (gridBean.isShow()) {
            // Storing the day in trainDate makes the next onResume reload and the adapter's
            // setTrainDate use it.
            trainDate = gridBean.getName();
            String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            String format_trainDate = TimeUtil.gettime(trainDate);
            mPresenter.queryCourseByCoach(token, coachId, format_trainDate, licenseNumber);
        } else {
            SuperToast.showShortMessage("该日期教练没有课程");
            if (coachCourseAdapter != null) {
                // An out-of-range day clears the slot list by passing null, while trainDate keeps
                // its old value.
                coachCourseAdapter.setNewData(null);
            }
        }
    }
}
