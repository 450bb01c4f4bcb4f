/*
 * Shows the current student's course records with course status "3" in a pull-to-refresh list,
 * loaded lazily once the view exists and the page is visible to the user. onViewCreated and
 * setUserVisibleHint set the two gating flags and call lazyLoad; onResume also triggers a delayed
 * auto-refresh whose listener calls initData. initData asks the presenter for one large page, and
 * the answer comes back through returnQueryCourseRecord, which rebuilds the adapter and its
 * item-child handlers. Those handlers open evaluation or rescheduling screens or offer to dial the
 * coach. An EventBus message removes an evaluated row, and the sort label flips the list between
 * normal and reversed layout.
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
import com.talmetor.jky.base.BaseApplication;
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
import com.talmetor.jky.ui.study.contract.TrainingEvaluateFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingEvaluateFragmentPresenter;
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

public class TrainingEvaluateFragment extends BaseFragment<TrainingEvaluateFragmentPresenter> implements TrainingEvaluateFragmentContract {

   @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    /**
     * Reused across responses: cleared and refilled rather than replaced, and the item handlers
     * index into it by adapter position.
     */
    List<CourseRecord> courseRecordList;
    TrainingEvaluateAdapter trainingEvaluateAdapter;
    private String schoolId;

    private String courseStatus;
    /**
     * Sent as strings together with pageSize 9999, so a single request is expected to return every
     * record; load-more is switched off in initView.
     */
    private int pageNum=1;//默认第一页
    private int pageSize=9999;
    private String studentId;
    /**
     * Set from setUserVisibleHint. Loading only happens when both this flag and isCreateView are
     * true.
     */
    private boolean isUIVisible=false;
    /**
     * Only ever set to true, in onViewCreated. It keeps lazyLoad from touching views before they
     * are bound.
     */
    private boolean isCreateView=false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_complete;
    }

    @Override
    protected void initPresenter() {
        // Links the presenter to this view so its results arrive in returnQueryCourseRecord.
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before lazyLoad so that a fragment which is already visible loads right away. If the
        // visibility hint arrived before the view existed, that earlier lazyLoad call did nothing
        // and this call makes up for it.
        isCreateView=true;
        initView();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated, in which case lazyLoad returns without loading
        // because isCreateView is still false.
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
        //延时请求
        tvSort.postDelayed(new Runnable() {
            @Override
            public void run() {
                lazyLoadDelayed();
            }
        },200);
    }
    //延时初始化
    private void lazyLoadDelayed(){
        if (isCreateView&&isUIVisible){
            refreshLayout.autoRefresh();
        }
    }

    //懒加载
    private void lazyLoad(){
        if (isCreateView&&isUIVisible){
            initData();
        }

    }

    private void initData() {
        schoolId = SharePreferencesUtils.getString(BaseApplication.context(), CustomeString.SCHOOL_ID, "");
        // Fixed status value; the request's last argument is likewise the constant "0".
        courseStatus="3";

        studentId=SharePreferencesUtils.getString(BaseApplication.context(), CustomeString.ID, "");
        // The result arrives asynchronously through returnQueryCourseRecord.
        mPresenter.queryCourseRecord(pageNum+"",pageSize+"",schoolId,courseStatus,studentId,"0");

    }


    private void initView() {

        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setLayoutBackground(R.color.white);
        // Needed for getEventBus to receive row-removal messages.
        EventBus.getDefault().register(this);
        //头布局样式
        ClassicsHeader mClassicsHeader=new ClassicsHeader(BaseApplication.context());
        mClassicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                initData();

                // Closes the header after 200 ms whether or not the request started by initData
                // has finished yet.
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadmore(false);

    }



    /**
     * Empty, so a failed query leaves the current list and empty view as they were.
     */
    @Override
    public void showErrorTip(ErrorType msg, int iamge, String text) {

    }

    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo) {
        if (courseRecordList == null) {
            courseRecordList = new ArrayList<>();
        }else {
            courseRecordList.clear();
        }
        // A null or empty list takes the else branch: the empty view is shown and the sort label
        // hidden.
        if (courseRecordPageInfo.getList()!=null&&courseRecordPageInfo.getList().size()>0){
            emptyView.setVisibility( View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecordPageInfo.getList());
            // A fresh adapter is built on every non-empty response, so the click handlers below
            // are recreated each time.
            trainingEvaluateAdapter = new TrainingEvaluateAdapter(courseRecordList);
            trainingEvaluateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId()==R.id.tv_course_evaluate){
                        // Passes type 1; the rescheduling branch below passes type 0 instead.
                        goNextActivity(courseRecordList.get(position),position,1);
                    }else if (view.getId()==R.id.iv_phone){
                        // The permission is requested first, and only its callback opens the call
                        // dialog.
                        PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                            @Override
                            public void permissionCallBack() {
                                callPhone(courseRecordList.get(position).getCoachPhone());
                            }
                        });
                    }else if (view.getId()==R.id.tv_setting_course){
                        //重新安排课程更改质询状态
                        //跳转服务内容
                        Bundle bundle=new Bundle();
                        CourseRecord courseRecord=courseRecordList.get(position);
                        bundle.putString("coachName", courseRecord.getCoachName());//教练名字
                        bundle.putString("coachHead", courseRecord.getHeadPortrait());//教练头像
                        bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());//教练准驾车型
                        bundle.putString("coachScore", courseRecord.getCoachScore());  //教练评分
                        bundle.putString("coachId", courseRecord.getCoachId()+""); //教练id
                        bundle.putString("userId", courseRecord.getStudentId());       //用户id
                        bundle.putString("courseId", courseRecord.getId());  //课程id
                        bundle.putString("licenseType", courseRecord.getLicenseType()); //驾照类型，决定显示第n个课程
                        bundle.putString("courseSubject", courseRecord.getCourseSubject()); // 课程科目，1科目一，2科目二，3科目三，4科目四
                        bundle.putString("position_absent", position+""); //接口哪个位置的传过去
                        bundle.putInt("type",0);//重新安排
                        UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class,bundle);
                    }
                }
            });

            recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewTraining.setAdapter(trainingEvaluateAdapter);
            // Keeps the order the user chose across refreshes. Any label text other than the
            // ascending one, including the layout's initial text, gets the reversed layout that
            // onViewClicked uses for descending order.
            if (!"按日期升序".equals(tvSort.getText().toString())){
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager.setStackFromEnd(true);
                layoutManager.setReverseLayout(true);
            }

        }else {
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            // The list was already cleared above, so notifying the existing adapter removes the
            // old rows from view.
            if (trainingEvaluateAdapter != null) {
                trainingEvaluateAdapter.notifyDataSetChanged();
            }

        }

    }

    //课程详情跳转
    private void goNextActivity(CourseRecord courseRecord,int position,int type){
        //如果教练没有评论，进入，评论页面。
        if (courseRecord.getIsEvaluated()!=1){
            //跳转服务内容
            Bundle bundle=new Bundle();

            // Only records whose isEvaluated value is not 1 reach this point; tapping an already
            // evaluated record does nothing.
            bundle.putString("coachName", courseRecord.getCoachName());//教练名字
            bundle.putString("coachHead", courseRecord.getHeadPortrait());//教练头像
            bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());//教练准驾车型
            bundle.putString("coachScore", courseRecord.getCoachScore());  //教练评分
            bundle.putString("coachId", courseRecord.getCoachId()+""); //教练id
            bundle.putString("userId", courseRecord.getStudentId());       //用户id
            bundle.putString("courseId", courseRecord.getId());  //课程id
            bundle.putString("licenseType", courseRecord.getLicenseType()); //驾照类型，决定显示第n个课程
            bundle.putString("courseSubject", courseRecord.getCourseSubject()); // 课程科目，1科目一，2科目二，3科目三，4科目四
            bundle.putString("position_absent", position+""); //接口哪个位置的传过去


            // A confirmed record ("1") opens EiZuEvaluateActivity without a type; any other value
            // opens ConfirmationServiceContentActivity with the caller's type.
            if ("1".equals(courseRecord.getIsConfirmed())){
                //如果需要接口质询
                UiUtil.openActivity(getActivity(),EiZuEvaluateActivity.class,bundle);
            }else {
                bundle.putInt("type",type);//进去直接评论
                UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class,bundle);
            }

        }


    }


    /**
     * 打电话
     */
    private void callPhone(final String phone) {
        // The builder is created even when the phone is empty, although it is only shown when a
        // number exists.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        if (!StringUtils.isEmpty(phone)) {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent=new Intent("android.intent.action.DIAL");
                            intent.setData(Uri.parse("tel:"+phone));
                            // Without CALL_PHONE granted, the handler returns before starting the
                            // dialer, and the dialog stays open.
                            if (ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                return;
                            }
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }else {
            // An empty or missing number shows a toast instead of the dialog.
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }

    }



    /**
     * 消息通讯
     * 更换状态，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusBean eventBusBean) {
        String status = eventBusBean.getStatus();
        if (status != null&&"position_evaluate".equals(status)) {
            // The message carries the row index as a string; Integer.parseInt throws
            // NumberFormatException if it is not numeric.
            int position = Integer.parseInt(eventBusBean.getPostion());
            // Null until the first non-empty response, in which case the message is ignored.
            if (trainingEvaluateAdapter!=null){
                trainingEvaluateAdapter.remove(position);
            }

        }

    }

    //按什么排序
    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        // The default icon; both branches below replace it.
        Drawable sortIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
        // The layout manager is only set once a non-empty response has arrived, so a click before
        // that changes nothing.
        if (layoutManager != null) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            //根据日期降序
            if ("按日期升序".equals(tvSort.getText().toString())) {
                //若显示的是升序，点击后应该展示降序
                tvSort.setText("按日期降序");
                // Switching to descending applies the same reversed, stack-from-end settings that
                // returnQueryCourseRecord applies for any non-ascending label.
                sortIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_down, null);
                layoutManager.setStackFromEnd(true);
                layoutManager.setReverseLayout(true);
            } else {
                // Switching to ascending restores normal top-to-bottom order.
                tvSort.setText("按日期升序");
                sortIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
                layoutManager.setStackFromEnd(false);
                layoutManager.setReverseLayout(false);
            }
            // setCompoundDrawables uses the drawable's bounds as they are, so they must be set or
            // the icon would not be drawn.
            sortIcon.setBounds(0, 0, sortIcon.getMinimumWidth(), sortIcon.getMinimumHeight());
            // The icon goes on the right side.
            tvSort.setCompoundDrawables(null, null, sortIcon, null);
        }
    }
}
