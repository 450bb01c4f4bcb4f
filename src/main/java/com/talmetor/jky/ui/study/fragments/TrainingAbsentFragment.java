/*
 * Lists the student's course records for the absent status, with pull-to-refresh, a date sort
 * toggle and actions on each row. Loading needs both a created view and user visibility:
 * onViewCreated, setUserVisibleHint and a delayed auto-refresh in onResume each check these flags
 * before asking the presenter. The presenter answers through returnQueryCourseRecord. Each answer
 * rebuilds the list and adapter and reapplies the current sort direction from the label text. Row
 * taps open evaluation or confirmation screens or a dial dialog, and an EventBus event carrying a
 * row position refreshes that single row.
 */
package com.talmetor.jky.ui.study.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.activity.ConfirmationServiceContentActivity;
import com.talmetor.jky.ui.study.activity.EiZuEvaluateActivity;
import com.talmetor.jky.ui.study.adapter.TrainingEvaluateAdapter;
import com.talmetor.jky.ui.study.contract.TrainingAbsentFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingAbsentFragmentPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缺勤教学
 */
public class TrainingAbsentFragment extends BaseFragment<TrainingAbsentFragmentPresenter> implements TrainingAbsentFragmentContract {


    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, so query results come back through
        // returnQueryCourseRecord.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_complete;
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String message) {

    }

    List<CourseRecord> courseRecordList;
    /**
     * Sent as the courseStatus filter on every query from this fragment.
     */
    public static final String TYPE_ABSENT = "4";
    @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    TrainingEvaluateAdapter trainingEvaluateAdapter;
    private String schoolId;
    private String courseStatus;
    private String studentId;
    /**
     * Both are sent to the presenter as strings; pageNum is never changed, so every query repeats
     * the same page number and size.
     */
    private int pageNum=1;
    private int pageSize=9999;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isCreateView is set before lazyLoad, so lazyLoad can query at once if the fragment is
        // already marked visible.
        isCreateView = true;
        initView();
        lazyLoad();
    }

    private void initData() {
        // School and student ids are read from shared preferences on every query, defaulting to an
        // empty string when unset, so a stored value changed elsewhere is picked up on the next
        // query.
        schoolId = SharePreferencesUtils.getString(getActivity(), CustomeString.SCHOOL_ID, "");
        courseStatus=TYPE_ABSENT;
        studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID, "");
        // The last argument is passed empty; results are delivered through
        // returnQueryCourseRecord.
        mPresenter.queryCourseRecord(pageNum + "", pageSize + "",
                schoolId,
                courseStatus, studentId, "");
    }

    /**
     * Both flags must be true before any load; isUIVisible follows the latest setUserVisibleHint
     * value.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;

    private void initView() {
        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setLayoutBackground(R.color.white);
        //注册EventBus的订阅者
        EventBus.getDefault().register(this);
        final ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(header);
        // A pull runs a full query and closes the header after a 200 ms delay, whether or not the
        // answer has arrived by then.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshLayout.finishRefresh(200);

            }
        });
        // Only pull-to-refresh is offered; the list is never extended page by page.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible calls lazyLoad, which still does nothing until onViewCreated has run;
        // hiding only clears the flag.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting with a 200 ms delay runs the visibility check after onResume returns; when it
        // passes, autoRefresh shows the header and fires the refresh listener, so the query runs
        // through initData.
        tvSort.postDelayed(new Runnable() {
            @Override
            public void run() {
                lazyLoadDelayed();
            }
        }, 200);
    }

    private void lazyLoadDelayed() {
        if (isCreateView && isUIVisible) {
            refreshLayout.autoRefresh();
        }
    }

    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecords) {
        // The same list object is reused and emptied before refilling, so an adapter built on it
        // sees the new contents.
        if (courseRecordList == null) {
            courseRecordList = new ArrayList<>();
        } else {
            courseRecordList.clear();
        }
        // A null or empty list shows emptyView and hides the sort label; the previous adapter is
        // left in place and told that its list is now empty.
        if (courseRecords.getList() != null && courseRecords.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecords.getList());
            // A new adapter and click listener are built for every non-empty answer and replace
            // the previous adapter on the RecyclerView.
            trainingEvaluateAdapter = new TrainingEvaluateAdapter(courseRecordList);
            trainingEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.tv_course_evaluate) {//评价补录
                        // Type 1 goes to goNextActivity and only reaches the confirmation screen
                        // when the record is unconfirmed.
                        goNextActivity(courseRecordList.get(position),position,1);

                    } else if (view.getId() == R.id.iv_phone) {//电话
                        // callPhone runs from PermissionUtils' callback for CALL_PHONE; the record
                        // is read by position when that callback fires.
                        PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE,
                                new PermissionUtils.InterfacePermission() {
                            @Override
                            public void permissionCallBack() {
                                callPhone(courseRecordList.get(position).getCoachPhone());

                            }
                        });
                    } else if (view.getId() == R.id.tv_setting_course){
                        // This branch opens the confirmation screen with type 0 without checking
                        // anything, unlike goNextActivity, which checks evaluation and
                        // confirmation first.
                        Bundle bundle = new Bundle();
                        CourseRecord course = courseRecordList.get(position);
                        bundle.putString("coachName", course.getCoachName());
                        bundle.putString("coachHead", course.getHeadPortrait());
                        bundle.putString("coachLicenseNumber", course.getLicenseNumber());
                        bundle.putString("coachScore", course.getCoachScore());
                        bundle.putString("coachId", course.getCoachId() + "");
                        bundle.putString("userId", course.getStudentId());
                        bundle.putString("courseId", course.getId());
                        bundle.putString("licenseType", course.getLicenseType());
                        bundle.putString("courseSubject", course.getCourseSubject());
                        // The row position is stored as a string under position_absent, the same
                        // text that getEventBus matches as an event status.
                        bundle.putString("position_absent", position + "");
                        bundle.putInt("type",0);
                        UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);
                    }
                }

            });
            // A fresh LinearLayoutManager starts in top-down order, so the chosen direction has to
            // be applied again below.
            recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewTraining.setAdapter(trainingEvaluateAdapter);

            // The label text is the only stored sort state: unless it reads the ascending label,
            // the new manager is reversed and stacked from the end, so the last record in the list
            // is drawn first at the top.
            if(!"按日期升序".equals(tvSort.getText().toString())){
                LinearLayoutManager linearLayoutManager =(LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
                linearLayoutManager.setReverseLayout(true);//列表翻转
            }


        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            if (trainingEvaluateAdapter != null) {
                trainingEvaluateAdapter.notifyDataSetChanged();
            }
        }

    }

    private void goNextActivity(CourseRecord course,int position,int type) {
        // Records whose isEvaluated is 1 open nothing; any other value, including 0, opens a
        // screen.
        if (course.getIsEvaluated() != 1) {
            Bundle bundle = new Bundle();
            bundle.putString("coachName", course.getCoachName());
            bundle.putString("coachHead", course.getHeadPortrait());
            bundle.putString("coachLicenseNumber", course.getLicenseNumber());
            bundle.putString("coachScore", course.getCoachScore());
            bundle.putString("coachId", course.getCoachId() + "");
            bundle.putString("userId", course.getStudentId());
            bundle.putString("courseId", course.getId());
            bundle.putString("licenseType", course.getLicenseType());
            bundle.putString("courseSubject", course.getCourseSubject());
            bundle.putString("position_absent", position + "");
            // A confirmed record ("1") goes straight to evaluation without a type; otherwise the
            // caller's type is added and the confirmation screen opens, so the evaluate button's
            // type 1 reaches that screen as 1.
            if ("1".equals(course.getIsConfirmed())) {
                UiUtil.openActivity(getActivity(), EiZuEvaluateActivity.class, bundle);
            } else {
                bundle.putInt("type",type);
                UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);
            }
        }
    }

    /**
     * 方法描述：使用默认的电话应用拨打电话
     *
     * @param phone 电话号码
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(
                getActivity());
        // StringUtils.isEmpty decides between the confirm dialog and a toast saying no phone
        // number is available.
        if(!StringUtils.isEmpty(phone)){
            customBuilder.setMessage("确定拨打电话" + phone + "?");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            int which) {
                            // ACTION_DIAL opens the dialer with the tel: number filled in; the
                            // CALL_PHONE check still returns before starting it when the
                            // permission is not granted.
                            final Intent dialIntent = new Intent(
                                    Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:" + phone));
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(dialIntent);
                            dialog.dismiss();
                        }
                    });
            customBuilder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            CustomDialog dialog = customBuilder.create();
            dialog.show();
        }else{
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean event) {
        // Only events whose status is position_absent are handled; the position string must parse
        // as an int, or parseInt throws NumberFormatException.
        String status = event.getStatus();
        if(status!=null && "position_absent".equals(status)){
            int position=Integer.parseInt(event.getPostion());
            if(trainingEvaluateAdapter!=null){
                // The update goes to the current adapter; until a non-empty answer has arrived
                // there is no adapter and the event has no effect.
                trainingEvaluateAdapter.refreshNotifyItemChanged(position);
            }
        }
    }
    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
        Drawable drawableClassRight;
        LinearLayoutManager linearLayoutManager =(LinearLayoutManager) recyclerViewTraining.getLayoutManager();;
        // setLayoutManager is called only in returnQueryCourseRecord for a non-empty list; while
        // the manager is null, a tap does nothing.
        if(linearLayoutManager!=null){
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Each tap flips the state: from the ascending label it switches to descending and
            // reverses the manager, and from any other text it switches to ascending with normal
            // top-down order. For example, a label reading ascending becomes descending, and the
            // last record is then drawn at the top.
            if("按日期升序".equals(tvSort.getText().toString())){
                tvSort.setText("按日期降序");
                drawableClassRight = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_down, null);
                linearLayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
                linearLayoutManager.setReverseLayout(true);//列表翻转
            }else{
                tvSort.setText("按日期升序");
                drawableClassRight = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
                linearLayoutManager.setStackFromEnd(false);
                linearLayoutManager.setReverseLayout(false);
            }
            // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum
            // width and height before it is placed on the right.
            drawableClassRight.setBounds(0, 0, drawableClassRight.getMinimumWidth(), drawableClassRight.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawableClassRight, null);

        }
    }
}
