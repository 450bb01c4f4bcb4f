/*
 * Lets a student pick a training date and, optionally, a training ground, then lists the matching
 * coaches and opens a coach's class page on tap. Once the fragment is both visible and has a view,
 * it asks the presenter for the school's training grounds and for the bookable date range, and the
 * presenter answers through the return methods. The date range becomes a week-aligned calendar
 * grid, and its first available day is selected and queried at once. choiceDate is shared by the
 * grid, the ground strip and the coach list, and schoolEmployeeInfos is the one list the coach
 * adapter displays, refilled in place by each response.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AboutCoachGridBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.SchoolTrainingGround;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.activity.AboutCoachClassActivity;
import com.talmetor.jky.ui.study.adapter.AboutCoachAdapter;
import com.talmetor.jky.ui.study.adapter.AboutCoachGridAdapter;
import com.talmetor.jky.ui.study.adapter.FieldNameAdapter;
import com.talmetor.jky.ui.study.contract.AboutCoachFragmentContract;
import com.talmetor.jky.ui.study.presenter.AboutCoachFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutCoachListFragment extends BaseFragment<AboutCoachFragmentPresenter> implements AboutCoachFragmentContract {
    /**
     * Backing list handed to every AboutCoachAdapter built here. Responses clear and refill this
     * same instance, and coach clicks index into it by position.
     */
    List<SchoolEmployeeInfo> schoolEmployeeInfos = new ArrayList<>();
    @Bind(R.id.rv_about_coach)
    RecyclerView rvAboutCoach;
    private AboutCoachAdapter aboutCoachAdapter;
    @Bind(R.id.rv_field_name)
    RecyclerView rvFieldName;
    @Bind(R.id.grid_my)
    GridView myGrid;
    private FieldNameAdapter fieldNameAdapter;

    private String startDate;
    private String endDate;
    private View rootView;
    private boolean isVisible;
    private Map<String, Boolean> containData = new HashMap<>();
    /**
     * Empty while no showable date is picked; training-ground clicks are refused while it is empty.
     */
    private String choiceDate = "";
    /**
     * Grounds shown in the horizontal strip, with a placeholder "all coaches" entry always at
     * index 0 ahead of the server's list.
     */
    List<SchoolTrainingGround> schoolTrainingGrounds = new ArrayList<>();
    /**
     * Index in schoolTrainingGrounds of the highlighted ground, or -1 before any ground is
     * clicked. It outlives each rebuilt ground adapter, so the highlight is restored.
     */
    private int choicePosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_coach;
    }

    /**
     * Records the view before initData so that its rootView check can pass if the page is already
     * visible; otherwise setUserVisibleHint triggers the load later.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initData();
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Gives the coach list a vertical layout. It runs from onActivityCreated, after onViewCreated
     * has already called initData.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAboutCoach.setLayoutManager(layoutManager);
        rvAboutCoach.setNestedScrollingEnabled(false);
    }

    /**
     * Pager visibility callback. It can arrive before the view exists, which is why initData also
     * checks rootView, and each time the page becomes visible both requests are sent again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Runs only when the page is visible and its view exists, whichever of onViewCreated or
     * setUserVisibleHint comes last. It fires both presenter requests, whose answers arrive in
     * returnSchoolTrainingGround and returnAvaiableDateArea. The coach adapter and its no-data
     * view are built only once, so later calls just refetch.
     */
    private void initData() {
        if (isVisible && rootView != null) {
            String token = SharePreferencesUtils.getString(getActivity(), "token");
            String schoolId = SharePreferencesUtils.getString(getActivity(), CustomeString.SCHOOL_ID);
            String studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID);
            String productId = SharePreferencesUtils.getString(getActivity(), CustomeString.PRODUCT_ID);
            mPresenter.schoolTrainingGround(token);
            mPresenter.getAvaiableDateArea(schoolId, studentId, productId);
            if (aboutCoachAdapter == null) {
                aboutCoachAdapter = new AboutCoachAdapter(getActivity(), R.layout.item_about_coach, schoolEmployeeInfos);
                EmptyLayout emptyLayout = new EmptyLayout(getActivity());
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                emptyLayout.setLayoutBackground(R.color.white);
                aboutCoachAdapter.setEmptyView(emptyLayout);
                rvAboutCoach.setAdapter(aboutCoachAdapter);
                aboutCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Passes the tapped coach's details to the class page, with the current
                        // choiceDate as trainDate.
                        Bundle bundle = new Bundle();
                        bundle.putString("coachId", schoolEmployeeInfos.get(position).getId() + "");
                        bundle.putString("coachName", schoolEmployeeInfos.get(position).getRealName());
                        bundle.putString("courseScore", schoolEmployeeInfos.get(position).getCourseScore());
                        bundle.putString("coachScore", schoolEmployeeInfos.get(position).getCoachScore());
                        bundle.putString("trainDate", choiceDate);
                        bundle.putString("licenseNumber", schoolEmployeeInfos.get(position).getLicenseNumber());
                        UiUtil.openActivity(getActivity(), AboutCoachClassActivity.class, bundle);
                    }
                });
            }
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String message) {

    }

    /**
     * Rebuilds the ground strip on each response. A new adapter is made every time with the
     * placeholder entry first, and the saved choicePosition is reapplied so the previously picked
     * ground stays highlighted.
     */
    @Override
    public void returnSchoolTrainingGround(PageInfo<SchoolTrainingGround> schoolTrainingGroundPageInfo) {
        SchoolTrainingGround schoolTrainingGround = new SchoolTrainingGround();
        schoolTrainingGrounds.clear();
        schoolTrainingGround.setName("全部教练");
        schoolTrainingGrounds.add(schoolTrainingGround);
        schoolTrainingGrounds.addAll(schoolTrainingGroundPageInfo.getList());
        rvFieldName.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        fieldNameAdapter = new FieldNameAdapter(R.layout.item_field_name, schoolTrainingGrounds);
        fieldNameAdapter.setChoicePosition(choicePosition);
        fieldNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no date picked, the click only shows a toast: the highlight stays where it
                // was and no request is sent.
                if (!StringUtils.isEmpty(choiceDate)) {

                    // Redraws both the old and the new highlighted rows. On the first click there
                    // is no old row, so only the clicked one is refreshed; moving from ground 2 to
                    // ground 0, for example, refreshes rows 2 and 0.
                    if (choicePosition != -1) {
                        ((FieldNameAdapter) adapter).setChoicePosition(position);
                        adapter.notifyItemChanged(choicePosition);
                        adapter.notifyItemChanged(position);
                        choicePosition = position;
                    } else {
                        ((FieldNameAdapter) adapter).setChoicePosition(position);
                        adapter.notifyItemChanged(position);
                        choicePosition = position;
                    }
                    String token = SharePreferencesUtils.getString(getActivity(), "token");
                    // A null ground id is sent as an empty string, the same value getEmployeeInfo
                    // sends when a date is picked.
                    String trainingyordId = schoolTrainingGrounds.get(position).getId() != null ? schoolTrainingGrounds.get(position).getId() + "" : "";
                    mPresenter.schoolEmployeeInfo(token, trainingyordId, choiceDate);
                } else {
                    SuperToast.showShortMessage("请选择日期");
                }
            }
        });
        rvFieldName.setAdapter(fieldNameAdapter);
    }

    /**
     * Receives coaches for the current date and ground. The shared list is cleared and refilled in
     * place, and the adapter is created on first use or otherwise handed the list again through
     * setNewData. A null or empty result shows a toast and installs a fresh no-data empty view
     * instead.
     */
    @Override
    public void returnSchoolEmployeeInfo(PageInfo<SchoolEmployeeInfo> schoolEmployeeInfoPageInfo) {
        if (schoolEmployeeInfos == null) {
            schoolEmployeeInfos = new ArrayList<>();
        } else {
            schoolEmployeeInfos.clear();
        }
        if (schoolEmployeeInfoPageInfo.getList() != null && schoolEmployeeInfoPageInfo.getList().size() > 0) {
            schoolEmployeeInfos.addAll(schoolEmployeeInfoPageInfo.getList());
            if (aboutCoachAdapter == null) {
                aboutCoachAdapter = new AboutCoachAdapter(getActivity(), R.layout.item_about_coach, schoolEmployeeInfos);
                EmptyLayout emptyLayout = new EmptyLayout(getActivity());
                emptyLayout.setLayoutBackground(R.color.white);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                aboutCoachAdapter.setEmptyView(emptyLayout);
                aboutCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("coachId", schoolEmployeeInfos.get(position).getId() + "");
                        bundle.putString("coachName", schoolEmployeeInfos.get(position).getRealName());
                        bundle.putString("courseScore", schoolEmployeeInfos.get(position).getCourseScore());
                        bundle.putString("coachScore", schoolEmployeeInfos.get(position).getCoachScore());
                        bundle.putString("trainDate", choiceDate);
                        bundle.putString("licenseNumber", schoolEmployeeInfos.get(position).getLicenseNumber());
                        UiUtil.openActivity(getActivity(), AboutCoachClassActivity.class, bundle);
                    }
                });
                rvAboutCoach.setAdapter(aboutCoachAdapter);
            } else {
                aboutCoachAdapter.setNewData(schoolEmployeeInfos);
            }
        } else {
            SuperToast.showShortMessage("暂无教练");
            if (aboutCoachAdapter == null) {
                aboutCoachAdapter = new AboutCoachAdapter(getActivity(), R.layout.item_about_coach, schoolEmployeeInfos);
                rvAboutCoach.setAdapter(aboutCoachAdapter);
            } else {
                aboutCoachAdapter.setNewData(schoolEmployeeInfos);
            }
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setLayoutBackground(R.color.white);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            aboutCoachAdapter.setEmptyView(emptyLayout);
        }
    }

    /**
     * A null range is ignored and any earlier calendar is left as it was; otherwise the start and
     * end dates drive the grid.
     */
    @Override
    public void returnAvaiableDateArea(StartEndDate startEndDate) {
        if (startEndDate != null) {
            startDate = startEndDate.getStartDate();
            endDate = startEndDate.getEndDate();
            setCalendarData(startDate, endDate);
        }
    }

    /**
     * Builds the date grid. The range is widened from TimeUtil's first day of the start week to
     * its last day of the end week, and every date in between becomes a cell. A cell is showable
     * only if it lies between startDate and endDate inclusive; with a padded span of 14 days of
     * which 9 are in range, for example, 5 cells get show false. Both dates are parsed as
     * yyyy-MM-dd.
     */
    private void setCalendarData(String startDate, String endDate) {
        ArrayList<AboutCoachGridBean> aboutCoachGridBeen = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(TimeUtil.getDatelongMills("yyyy-MM-dd", startDate));
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        String firstDayOfWeek1;
        // A Sunday start is first moved back one day, so the week start is computed from the
        // Saturday before it rather than from the Sunday itself.
        if (i == Calendar.SUNDAY) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
            String stringByFormat = TimeUtil.getStringByFormat(calendar.getTime(), "yyyy-MM-dd");
            firstDayOfWeek1 = TimeUtil.getFirstDayOfWeek1("yyyy-MM-dd", stringByFormat);
        } else {
            firstDayOfWeek1 = TimeUtil.getFirstDayOfWeek1("yyyy-MM-dd", startDate);
        }
        String lastDayOfWeek1 = TimeUtil.getLastDayOfWeek1("yyyy-MM-dd", endDate);
        List<String> dateList = TimeUtil.getDateList(firstDayOfWeek1, lastDayOfWeek1);
        int size = dateList.size();
        for (int i1 = 0; i1 < size; i1++) {
            AboutCoachGridBean aboutCoachGridBean = new AboutCoachGridBean();
            String s = dateList.get(i1);
            long datelongMills = TimeUtil.getDatelongMills("yyyy-MM-dd", s);
            long datelongMills1 = TimeUtil.getDatelongMills("yyyy-MM-dd", startDate);
            if (datelongMills >= datelongMills1) {
                long datelongMills2 = TimeUtil.getDatelongMills("yyyy-MM-dd", s);
                long datelongMills3 = TimeUtil.getDatelongMills("yyyy-MM-dd", endDate);
                if (datelongMills2 <= datelongMills3) {
                    aboutCoachGridBean.setShow(true);
                } else {
                    aboutCoachGridBean.setShow(false);
                }
            } else {
                aboutCoachGridBean.setShow(false);
            }
            aboutCoachGridBean.setName(dateList.get(i1));
            aboutCoachGridBeen.add(aboutCoachGridBean);
            // The cell whose text equals startDate is preselected and its coaches fetched straight
            // away, so the list fills without a click. This is a plain string compare and relies
            // on startDate having the same text form as the entries of dateList.
            if (startDate.equals(dateList.get(i1))) {
                aboutCoachGridBean.setSelect(true);
                getEmployeeInfo(aboutCoachGridBean);
            }
        }
        AboutCoachGridAdapter aboutCoachGridAdapter = new AboutCoachGridAdapter(aboutCoachGridBeen, getActivity());
        myGrid.setAdapter(aboutCoachGridAdapter);
        myGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**点击时重置所有*/
                AboutCoachGridBean aboutCoachGridBean = aboutCoachGridAdapter.getItem(position);

                // Fetching or clearing happens before the selection moves. A non-showable cell
                // still becomes the selected one after its coach list has been emptied.
                getEmployeeInfo(aboutCoachGridBean);

                ArrayList<AboutCoachGridBean> data = aboutCoachGridAdapter.getData();
                int count = aboutCoachGridAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    AboutCoachGridBean aboutCoachGridBean1 = data.get(i);
                    aboutCoachGridBean1.setSelect(false);
                }
                aboutCoachGridBean.setSelect(true);
                aboutCoachGridAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Handles a chosen cell. A showable date becomes choiceDate, and coaches are requested for it
     * with an empty ground id. A non-showable date resets choiceDate, empties the shared coach
     * list, makes sure an adapter shows that list with a no-data view, and shows a toast.
     */
    private void getEmployeeInfo(AboutCoachGridBean aboutCoachGridBean) {
        if (aboutCoachGridBean.isShow()) {
            String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            choiceDate = aboutCoachGridBean.getName();
            mPresenter.schoolEmployeeInfo(token, "", aboutCoachGridBean.getName());
        } else {
            choiceDate = "";
            if (schoolEmployeeInfos != null) {
                schoolEmployeeInfos.clear();
            }
            if (aboutCoachAdapter == null) {
                aboutCoachAdapter = new AboutCoachAdapter(getActivity(), R.layout.item_about_coach, schoolEmployeeInfos);
                rvAboutCoach.setAdapter(aboutCoachAdapter);
            } else {
                aboutCoachAdapter.setNewData(schoolEmployeeInfos);
            }
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setLayoutBackground(R.color.white);
            aboutCoachAdapter.setEmptyView(emptyLayout);
            SuperToast.showShortMessage("该日期没有教练");
        }
    }
}
