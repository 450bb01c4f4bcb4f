/*
 * Shows the student's bookable course slots, filtered by the preferences stored per user id
 * (dates, coaches, subjects, times), and shows those preferences as short labels above the list.
 * initData asks the presenter for slots, and returnEffectiveCourse keeps the full result in
 * totalCourseList and hands the adapter ten records at a time, with load-more appending the next
 * ten. checkedMap, indexed like totalCourseList and shared with the adapter, drives the
 * batch-selection mode. Filter buttons open chooser screens with request codes 200 to 203, and an
 * EventBus event redraws the labels.
 */
package com.talmetor.jky.ui.study.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.activity.CoachesActivity;
import com.talmetor.jky.ui.study.activity.CourseCoachInfoActivity;
import com.talmetor.jky.ui.study.activity.SchoolTimeChoiceActivity;
import com.talmetor.jky.ui.study.activity.SubjectActivity;
import com.talmetor.jky.ui.study.activity.WeekNewActivity;
import com.talmetor.jky.ui.study.adapter.AboutClassAdapter;
import com.talmetor.jky.ui.study.contract.AboutClassFragmentContract;
import com.talmetor.jky.ui.study.presenter.AboutClassFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: AboutClassFragment<br>
 * Description: 可约课Fragment<br>
 *
 */
public class AboutClassFragment extends BaseFragment<AboutClassFragmentPresenter> implements AboutClassFragmentContract{


    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout smartRefreshLayoutMy;
    @Bind(R.id.rv_about_class)
    RecyclerView rvAboutClass;
    @Bind(R.id.tv_course_batch_sure)
    TextView tvCourseBatchSure;
    @Bind(R.id.ll_batch_course)
    LinearLayout llBatchCourse;
    private View rootView;
    private AboutClassAdapter aboutClassAdapter;
    private Map<Integer, Boolean> checkedMap;
    private boolean isFirst;
    private boolean batch_course;
    private boolean isVisible;
    private List<CourseRecord> totalCourseList = new ArrayList<>();
    private List<CourseRecord> addCourseList = new ArrayList<>();
    private List<CourseRecord> currentCourseList = new ArrayList<>();
    @Bind(R.id.nested_scroll_view_class)
    NestedScrollView nestedScrollViewClass;
    int cunrrentPage = 0;
    int totalPage = -1;
    int pageSize = 10;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.tv_subject_name)
    TextView tvSubjectName;
    @Bind(R.id.tv_course_num)
    TextView tvCourseNum;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;

    /**
     * Hands this fragment to the presenter as the contract it reports back to through
     * returnStudentHopeFindById and returnEffectiveCourse.
     */
    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_class;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isFirst stays true until initData actually queries, so onResume does not query again
        // before the first load has run.
        isFirst = true;
        initView();
        // rootView is set after initView, so the initData guard passes only once the views are
        // bound and their listeners are set.
        rootView = view;
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a query, but initData returns early until onViewCreated has
        // set rootView. A hint that arrives before the view exists is remembered in isVisible and
        // acted on by the initData call in onViewCreated.
        if(isVisibleToUser) {
            isVisible = true;
            initData();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the chooser screens re-runs the query with whatever preferences are
        // stored now; the isVisible guard inside initData still applies.
        if (!isFirst){
            initData();
        }
    }
    private void initData() {
        // Both conditions are needed: a query while hidden or before the view exists would update
        // views the user cannot see or that are not yet bound.
        if (isVisible && rootView != null) {
        String token = SharePreferencesUtils.getString(getActivity(),"token");
        String studentHopeJSON = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
        StudentHope studentHope;
        // Preferences are stored per user id. With none stored, an empty StudentHope is queried
        // and the student's wish saved on the server is fetched for the filter labels.
        if (!StringUtils.isEmpty(studentHopeJSON)) {
            Gson gson = new Gson();
            studentHope = gson.fromJson(studentHopeJSON, StudentHope.class);
            setStudentHope(studentHope);
        } else {
            studentHope = new StudentHope();
            // The course query below still runs now with the empty preferences; the labels fill in
            // when returnStudentHopeFindById arrives.
            mPresenter.studentHopeFindById(SharePreferencesUtils.getString(CustomeString.ID));
        }
        //请求可约课时
        mPresenter.queryEffectiveCourse(token, studentHope.getDates(), studentHope.getCoachs(),
                studentHope.getSubjects(),"",studentHope.getTimes());
        isFirst = false;
    }
    }


    /**
     * 初始化View
     */
    private void initView() {
        // initView runs on every onViewCreated, so the guard keeps the fragment from registering
        // with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        checkedMap = new HashMap<>();
        emptyView.setErrorType(EmptyLayout.NODATA);
        rvAboutClass.setNestedScrollingEnabled(false);
        rvAboutClass.setFocusableInTouchMode(false);
        // Nested scrolling is off because the list sits inside nestedScrollViewClass, which does
        // the scrolling.
        rvAboutClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置appadapter
        if (aboutClassAdapter == null) {
            aboutClassAdapter = new AboutClassAdapter(R.layout.item_about_class);
            aboutClassAdapter.setCheckedMap(checkedMap);
            aboutClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Adapter positions match totalCourseList indexes because pages are appended
                    // in order from index 0. In batch mode a tap flips that index's flag in
                    // checkedMap; otherwise it opens the course detail for the record.
                    if(batch_course){
                        if(checkedMap.get(position)){
                            checkedMap.put(position,false);
                        }else {
                            checkedMap.put(position,true);
                        }
                        aboutClassAdapter.setCheckedMap(checkedMap);
                        aboutClassAdapter.notifyItemChanged(position);
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putParcelable("courseRecord", (Parcelable) totalCourseList.get(position));
                        UiUtil.openActivity(getActivity(), CourseCoachInfoActivity.class,bundle);
                    }
                }
            });
            rvAboutClass.setAdapter(aboutClassAdapter);
        }
        //上拉加载更多
        smartRefreshLayoutMy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                netWork();
                // The argument is a delay in milliseconds before the footer animation ends.
                // Loading here is local, so netWork has already finished by this point.
                smartRefreshLayoutMy.finishLoadmore(200);
            }
        });
        //下拉刷新
        smartRefreshLayoutMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                String token = SharePreferencesUtils.getString(getActivity(),"token");
                String studentHopeJSON = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
                Gson gson = new Gson();
                // Gson returns null for a missing or empty JSON string, so the null check falls
                // back to empty preferences.
                StudentHope studentHope = gson.fromJson(studentHopeJSON, StudentHope.class);
                if (studentHope == null) {
                    studentHope = new StudentHope();
                }
                //请求可约课时
                mPresenter.queryEffectiveCourse(token, studentHope.getDates(), studentHope.getCoachs(), studentHope.getSubjects(),"",studentHope.getTimes());
                smartRefreshLayoutMy.finishRefresh(2000);
            }
        });
    }

    //模拟加载网络数据
    private void netWork() {
        addCourseList.clear();
        // cunrrentPage is the next page to hand out and totalPage is size / pageSize. With 25
        // records, totalPage is 2: the first result shows indexes 0 to 9, then load-more adds 10
        // to 19 and then 20 to 24, and the next try shows the no-more toast. Before any result,
        // totalPage is -1, so load-more only shows the toast.
        if (cunrrentPage < totalPage) {
            for (int i = cunrrentPage * pageSize; i < (cunrrentPage + 1) * pageSize; i++) {
                addCourseList.add(totalCourseList.get(i));
            }
            cunrrentPage++;
            aboutClassAdapter.addData(addCourseList);
        } else if (cunrrentPage == totalPage) {
            for (int i = cunrrentPage * pageSize;  i< totalCourseList.size(); i++) {
                addCourseList.add(totalCourseList.get(i));
            }
            cunrrentPage ++;
            aboutClassAdapter.addData(addCourseList);
        } else {
            SuperToast.showShortMessage( "没有更多数据");
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int flag, String para) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; ButterKnife.unbind runs the binder's unbind, which
        // clears the view fields.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_course_batch_sure, R.id.tv_all_checked ,R.id.tv_course_submit,R.id.iv_intelligent_car,
            R.id.tv_date_dialog,R.id.tv_time_dialog,R.id.tv_coach_dilog,R.id.tv_subject_dialog})
    public void onViewClicked(View view) {
        int vId = view.getId();
        Intent intent;

        switch (vId) {
            case R.id.tv_coach_dilog:
                intent = new Intent();
                intent.setClass(getActivity(), CoachesActivity.class);
                UiUtil.openActivityForResult(getActivity(), intent,
                        202);
                break;
            case R.id.tv_course_batch_sure:
                // Leaving batch mode keeps the flags; entering it resets every index of
                // totalCourseList, not only the loaded rows, to unchecked. The batch bar is
                // visible only while batch mode is on.
                if(batch_course){
                    batch_course = false;
                    tvCourseBatchSure.setText("批量选择");
                    llBatchCourse.setVisibility(View.GONE);
                }else {
                    batch_course = true;
                    tvCourseBatchSure.setText("取消");
                    checkedMap.clear();
                    for (int i=0;i<totalCourseList.size();i++){
                        checkedMap.put(i,false);
                    }
                    aboutClassAdapter.setCheckedMap(checkedMap);
                    llBatchCourse.setVisibility(View.VISIBLE);
                }
                aboutClassAdapter.setBatch_course(batch_course);
                aboutClassAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_all_checked:
                // Marks every record as checked, including ones not yet paged into the list.
                checkedMap.clear();
                for (int i=0;i<totalCourseList.size();i++){
                    checkedMap.put(i,true);
                    }
                aboutClassAdapter.setCheckedMap(checkedMap);
                aboutClassAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_course_submit:
                StringBuffer sb = new StringBuffer();
                // Each checked index is added as "index-true" with no separator, in HashMap
                // iteration order; for example, checked indexes 0 and 3 give "0-true3-true".
                for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
                    if(entry.getValue()){
                        sb.append(entry.getKey()+"-"+entry.getValue());
                    }
                }
                SuperToast.showShortMessage( sb.toString());
                break;
            case R.id.iv_intelligent_car:
                // Re-queries with the stored preferences, subject to the same visibility guard as
                // the other calls.
                initData();
                break;
            case R.id.tv_date_dialog:
                intent = new Intent();
                intent.setClass(getActivity(), WeekNewActivity.class);
                UiUtil.openActivityForResult(getActivity(), intent,
                        200);
                break;
            case R.id.tv_time_dialog:
                intent = new Intent();
                intent.setClass(getActivity(), SchoolTimeChoiceActivity.class);
                UiUtil.openActivityForResult(getActivity(), intent,
                        201);
                break;
            case R.id.tv_subject_dialog:
                intent = new Intent();
                intent.setClass(getActivity(), SubjectActivity.class);
                UiUtil.openActivityForResult(getActivity(), intent,
                        203);
                break;
        }
    }

    /**
     * 学员期望
     *
     * @param studentHope 回传实体
     */
    @Override
    public void returnStudentHopeFindById(StudentHope studentHope) {
        // The JSON is stored under the same per-user key that initData reads, so later loads take
        // the cached branch instead of asking the server.
        SharePreferencesUtils.putString(getActivity(),CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID),
                new Gson().toJson(studentHope));
        setStudentHope(studentHope);
    }

    /**
     * 可约课时
     *
     * @param courseRecordList 返回实体
     */
    @Override
    public void returnEffectiveCourse(List<CourseRecord> courseRecordList) {
        // A new result replaces all local state, so paging restarts at page 0 and earlier
        // selections are dropped.
        totalCourseList.clear();
        addCourseList.clear();
        currentCourseList.clear();
        checkedMap.clear();
        totalCourseList.addAll(courseRecordList);
        cunrrentPage = 0;
        // Integer division, as in netWork: 9 records give 0, so the second branch shows indexes 0
        // to 8 as a single partial page; 0 records give 0 and leave the list empty.
        totalPage = totalCourseList.size()/pageSize;
        if (cunrrentPage < totalPage) {
            for (int i = cunrrentPage * pageSize; i< (cunrrentPage + 1) * pageSize; i++) {
                currentCourseList.add(totalCourseList.get(i));
            }
            cunrrentPage++;
        } else if (cunrrentPage == totalPage) {
            for (int i = cunrrentPage * pageSize;  i< totalCourseList.size(); i++) {
                currentCourseList.add(totalCourseList.get(i));
            }
            cunrrentPage ++;
        }
        if (currentCourseList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            // The flags cover every index of totalCourseList so that a tap on any row paged in
            // later finds an entry.
            for (int i = 0;i < totalCourseList.size();i++){
                checkedMap.put(i,false);
            }
            aboutClassAdapter.setNewData(currentCourseList);
        } else {
            // With no records the empty layout is shown and the adapter is only redrawn; the count
            // below then reads zero.
            emptyView.setVisibility(View.VISIBLE);
            aboutClassAdapter.notifyDataSetChanged();
        }

        tvCourseNum.setText("共计" + totalCourseList.size() + "个可约课时");
    }
    /**
     * 回显数据
     * @param studentHope
     */
    private void setStudentHope(StudentHope studentHope) {
        ACache aCache = ACache.get(getActivity());
        // Each cache entry is a JSON object that maps ids to display names for the current user;
        // the subject and coach labels use these to turn ids into names.
        String timeMapStr = aCache.getAsString(CustomeString.SCHOOL_TIME_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID));
        String subjectMapStr = aCache.getAsString(CustomeString.SUBJECT_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID));
        String coachMapStr = aCache.getAsString(CustomeString.COACH_MAP + SharePreferencesUtils.getString(CustomeString.USER_ID));
        Gson gson = new Gson();
        Map<String, String> timeMap = null;
        Map<String, String> subjectMap = null;
        Map<String, String> coachMap = null;
        if (!StringUtils.isEmpty(timeMapStr)) {
            timeMap = gson.fromJson(timeMapStr, HashMap.class);
        }
        if (!StringUtils.isEmpty(subjectMapStr)) {
            subjectMap = gson.fromJson(subjectMapStr, HashMap.class);
        }
        if (!StringUtils.isEmpty(coachMapStr)) {
            coachMap = gson.fromJson(coachMapStr, HashMap.class);
        }
        StringBuffer timeSB = new StringBuffer();
        StringBuffer subjectSB = new StringBuffer();
        StringBuffer coachSB = new StringBuffer();
        StringBuffer dateSB = new StringBuffer();
        if (!StringUtils.isEmpty(studentHope.getTimes())) {
            String[] timesArr = studentHope.getTimes().split(",");
            // Each label shows at most two values, one per line, and shows "..." when a third
            // exists; for example, times "a,b,c" give "a\nb\n...".
            for (int i = 0; i < timesArr.length;i++) {
                if(i == 2) {
                    timeSB.append("...");
                    break;
                }
                timeSB.append(timesArr[i] + "\n");
            }
        }
        if (!StringUtils.isEmpty(studentHope.getSubjects()) && subjectMap != null) {
            // When the subject map has exactly one entry, the whole subjects string is used as a
            // single key instead of being split.
            if (subjectMap.size() == 1) {
                subjectSB.append(subjectMap.get(studentHope.getSubjects()));
            } else {
                String[] subjectArr = studentHope.getSubjects().split(",");
                for (int i = 0; i < subjectArr.length;i++) {
                    if (i == 2) {
                        subjectSB.append("...");
                        break;
                    }
                    // Ids with no name are skipped but still count toward the two-value cap,
                    // because i counts array positions; a missing first id leaves one name and
                    // then "...".
                    if(!StringUtils.isEmpty(subjectMap.get(subjectArr[i]))) {
                        subjectSB.append(subjectMap.get(subjectArr[i]) + "\n");
                    }
                }
            }

        }
        if (!StringUtils.isEmpty(studentHope.getCoachs()) && coachMap != null) {
            String[] coachArr = null;
            coachArr = studentHope.getCoachs().split(",");
            for (int i = 0; i < coachArr.length;i++) {
                if (i == 2) {
                    coachSB.append("...");
                    break;
                }
                if(!StringUtils.isEmpty(coachMap.get(coachArr[i]))) {
                    coachSB.append(coachMap.get(coachArr[i]) + "\n");
                }
            }
        }
        if (!StringUtils.isEmpty(studentHope.getDates())) {
            String[] dateArr = studentHope.getDates().split(",");
            // The length check matters because splitting a string made only of commas, such as
            // ",", yields an empty array.
            if(dateArr.length > 0){
                for (int i = 0; i < dateArr.length;i++) {
                    if (i == 2) {
                        dateSB.append("...");
                        break;
                    }
                    // Day codes "1" to "7" run from Sunday (周日) to Saturday (周六); any other value
                    // adds nothing to the label.
                    switch (dateArr[i]) {
                        case "1":
                            dateSB.append("周日\n");
                            break;
                        case "2":
                            dateSB.append("周一\n");
                            break;
                        case "3":
                            dateSB.append("周二\n");
                            break;
                        case "4":
                            dateSB.append("周三\n");
                            break;
                        case "5":
                            dateSB.append("周四\n");
                            break;
                        case "6":
                            dateSB.append("周五\n");
                            break;
                        case "7":
                            dateSB.append("周六\n");
                            break;
                    }
                }
            }

        }
        tvDate.setText(dateSB.toString());
        tvCoachName.setText(coachSB.toString());
        tvTime.setText(timeSB.toString());
        tvSubjectName.setText(subjectSB.toString());
    }
    /**
     * EventBus 订阅方法
     *
     * @param bean EventBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean bean) {
        String status = bean.getStatus();
        Gson gson;
        // Only the labels are redrawn from the stored preferences; the course list is not queried
        // again here.
        if (status != null && CustomeString.STUDENT_HOPE_REFRESH.equals(status)) {
            String studentHopeJSON = SharePreferencesUtils.getString(CustomeString.STUDENT_HOPE + SharePreferencesUtils.getString(CustomeString.USER_ID));
            gson = new Gson();
            StudentHope studentHope = gson.fromJson(studentHopeJSON, StudentHope.class);
            setStudentHope(studentHope);
        }

    }
}
