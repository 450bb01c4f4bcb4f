/*
 * Shows the logged-in student's training course records and loads them only once the view exists
 * and the fragment is visible. lazyLoad first fetches a school configuration value that decides
 * whether cancelling is allowed, then initData asks the presenter for the records. The presenter
 * answers through returnQueryCourseRecord, which rebuilds the adapter, applies the sort order
 * shown on the label and scrolls to the nearest course. Row child clicks open a cancel dialog, a
 * dialer, a QR page, a service confirmation page or a car finder. A confirmed cancel comes back
 * through returnCancelCourseResult, and the sort label flips the layout direction.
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
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.activity.ConfirmationServiceContentActivity;
import com.talmetor.jky.ui.study.activity.EiZuEvaluateActivity;
import com.talmetor.jky.ui.study.activity.FindCarActivity;
import com.talmetor.jky.ui.study.activity.QrCodeActivity;
import com.talmetor.jky.ui.study.adapter.TrainingConfirmedAdapter;
import com.talmetor.jky.ui.study.contract.TrainingConfirmedFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingConfirmedFragmentPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.SchoolConfigureUtils;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingConfirmedFragment extends BaseFragment<TrainingConfirmedFragmentPresenter> implements TrainingConfirmedFragmentContract {

    @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_sort)
    TextView tvSort;

    /**
     * With pageNum fixed at 1 and a page size of 9999, one request returns the whole list, which
     * is why load-more is disabled in initView.
     */
    private int pageNum = 1, pageSize = 9999;
    private String courseStatus;
    private String studentId;
    /**
     * Created on the first response and cleared on later ones; click handlers index into it by
     * adapter position.
     */
    List<CourseRecord> courseRecordList;
    TrainingConfirmedAdapter trainingConfirmedAdapter;
    private String schoolId;
    /**
     * lazyLoad does nothing until both this flag and isCreateView are true, so data is fetched
     * only for a fragment that is visible and has its views bound.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;
    /**
     * Set from the school configuration before every query and passed to each new adapter.
     */
    private boolean isClickable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_complete;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * initView runs before isCreateView is set, so any lazyLoad call that gets through always
     * finds configured views. The lazyLoad here covers the case where the visibility hint arrived
     * before the view existed.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
        lazyLoad();
    }

    /**
     * Reads the school and student ids from shared preferences on every call, falling back to ""
     * when they are missing. Results arrive asynchronously in returnQueryCourseRecord.
     */
    private void initData() {
        schoolId = SharePreferencesUtils.getString(getActivity(), CustomeString.SCHOOL_ID, "");
        courseStatus = "1";
        studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID, "");
        mPresenter.queryCourseRecord("" + pageNum, "" + pageSize, schoolId, courseStatus, studentId, "");
    }

    private void initView() {
        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setLayoutBackground(R.color.white);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh re-queries the records but keeps the last isClickable value, because it
        // skips the configuration lookup.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after 200 ms whether or not the query has answered yet.
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadmore(false);
    }

    /* 控制fragment可见的时候只加载当前数据 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible before onViewCreated, lazyLoad returns early and
        // onViewCreated repeats the call.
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
        // Reloads on each resume, for example after returning from a page opened by a row click,
        // but only if the fragment is also visible.
        lazyLoad();
    }


    /**
     * Each call that passes the gate triggers both a configuration lookup and a full record query,
     * so repeated visibility changes and resumes each refetch.
     */
    private void lazyLoad() {
        if (!isCreateView || !isUIVisible) {
            return;
        }

        //查学校后台配置
        SchoolConfigureUtils.getSchoolConfigure("APPQXKC", new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean schoolConfigurationBean) {
                // Only a configuration value of exactly "1" enables clicks; a null bean or a
                // failed lookup disables them. initData runs in both callbacks, so the list still
                // loads when the configuration lookup fails.
                if (schoolConfigurationBean == null) {
                    isClickable = false;
                } else {
                    isClickable = "1".equals(schoolConfigurationBean.getConfigurationValue());
                }
                initData();
            }

            @Override
            public void returnErrorSchoolConfigure() {
                isClickable = false;
                initData();
            }
        });
    }


    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo) {
        if (courseRecordList == null) {
            courseRecordList = new ArrayList<>();
        } else {
            courseRecordList.clear();
        }
        // A null or empty list falls to the else branch, which shows the empty view and hides the
        // sort label.
        if (courseRecordPageInfo.getList() != null && courseRecordPageInfo.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecordPageInfo.getList());
            // A new adapter and a new child-click listener are built for every non-empty response,
            // replacing the previous ones.
            trainingConfirmedAdapter = new TrainingConfirmedAdapter(courseRecordList,isClickable);
            trainingConfirmedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.tv_course_cancel) {
                        cancelCourse(courseRecordList.get(position), position );
                    } else if (view.getId() == R.id.iv_phone) {

                        // The dial dialog is opened only after the phone permission callback
                        // fires.
                        PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                            @Override
                            public void permissionCallBack() {
                                callPhone(courseRecordList.get(position).getCoachPhone());
                            }
                        });
                    } else if (view.getId() == R.id.iv_QR_code) {
                        // Here the record comes from the adapter instead of courseRecordList and
                        // is null-checked before its date and coach id are passed on.
                        CourseRecord item = (CourseRecord) adapter.getItem(position);
                        if (item != null) {
                            String trainDate = item.getTrainDate();
                            int coachId = item.getCoachId();
                            QrCodeActivity.goQrCodeActivity(getActivity(),courseStatus,trainDate,coachId);
                        }
                    } else if (view.getId() == R.id.tv_setting_course) {
                        // Same bundle keys as goNextActivity, but type is always 0 and the
                        // isConfirmed check is not applied.
                        Bundle bundle = new Bundle();
                        CourseRecord courseRecord = courseRecordList.get(position);
                        bundle.putString("coachName", courseRecord.getCoachName());
                        bundle.putString("coachHead", courseRecord.getHeadPortrait());
                        bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());
                        // 教练评分
                        bundle.putString("coachScore", courseRecord.getCoachScore());
                        bundle.putString("coachId", courseRecord.getCoachId() + "");
                        bundle.putString("userId", courseRecord.getStudentId());
                        bundle.putString("courseId", courseRecord.getId());
                        // 车型类型
                        bundle.putString("licenseType", courseRecord.getLicenseType());
                        // 课程科目
                        bundle.putString("courseSubject", courseRecord.getCourseSubject());
                        bundle.putString("position_absent",position+"");
                        bundle.putInt("type", 0);
                        UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);
                    } else if (view.getId() == R.id.rl_car_number) {
                        UiUtil.openActivity(getActivity(), FindCarActivity.class);
                    }
                }
            });
            // A fresh LinearLayoutManager starts in normal order, so the current sort direction
            // must be reapplied below.
            recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewTraining.setAdapter(trainingConfirmedAdapter);
            // Any label text other than the ascending label gives the reversed, stacked-from-end
            // layout, which matches the descending state that onViewClicked sets.
            if(!"按日期升序".equals(tvSort.getText().toString())){//递减
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                layoutManager.setStackFromEnd(true);
                layoutManager.setReverseLayout(true);
            }
            // 滚动到日期偏移最小的课程
            int last_index =0,last_big_index =0;
            for (int i = 0,size = courseRecordList.size(); i<size; i++) {
                int days = TimeUtil.getOffectDay(TimeUtil.getFirstTimeOfDay(courseRecordList.get(i).getTrainDate()),TimeUtil.getFirstTimeOfDay());
                if(i!=0){
                    if(days>=last_index){
                        continue;
                    }
                    last_big_index= i;
                }
                last_index = days;
            }
            // Scrolls by adapter index, so the same record is targeted whether or not the layout
            // is reversed.
            recyclerViewTraining.scrollToPosition(last_big_index);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            // The list was already cleared above, so an existing adapter is only told to redraw.
            if (trainingConfirmedAdapter != null) {
                trainingConfirmedAdapter.notifyDataSetChanged();
            }
        }
    }

    private void goNextActivity(CourseRecord courseRecord, int position, int type) {
        // 1已确认跳转到评价页面，0未确认跳转到确认协议页面
        Bundle bundle = new Bundle();
        bundle.putString("coachName", courseRecord.getCoachName());
        bundle.putString("coachHead", courseRecord.getHeadPortrait());
        bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());
        // 教练评分
        bundle.putString("coachScore", courseRecord.getCoachScore());
        bundle.putString("coachId", courseRecord.getCoachId() + "");
        bundle.putString("userId", courseRecord.getStudentId());
        bundle.putString("courseId", courseRecord.getId());
        // 车型类型
        bundle.putString("licenseType", courseRecord.getLicenseType());
        // 课程科目
        bundle.putString("courseSubject", courseRecord.getCourseSubject());
        bundle.putString("position_absent", position + "");
        if ("1".equals(courseRecord.getIsConfirmed())) {
            UiUtil.openActivity(getActivity(), EiZuEvaluateActivity.class, bundle);
        } else {
            bundle.putInt("type", type);
            UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);
        }
    }


    /**
     * Position is captured when the dialog opens and is sent with the course id. The presenter
     * hands it back to returnCancelCourseResult, which removes that row.
     */
    private void cancelCourse(final CourseRecord courseRecord,final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("确定要取消课程吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.cancelCourse("" + courseRecord.getId(),position);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // With no phone number the student sees a toast and no dialog is shown.
        if (StringUtils.isEmpty(phone)) {
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        } else {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    // If the phone permission is not granted at the moment of confirming, the
                    // click returns without starting the dialer or dismissing the dialog.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }


    }

    @Override
    public void returnCancelCourseResult(NullBean data,int position) {
        // Removes the row at the position the cancel dialog recorded. When that was the last row,
        // the empty view replaces the list.
        trainingConfirmedAdapter.remove(position);
        if(trainingConfirmedAdapter.getItemCount() ==0){
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
        // The layout manager is set in returnQueryCourseRecord, so before data arrives it may be
        // null and the tap changes nothing.
        if(layoutManager !=null){
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            Drawable drawable;
            // A tap while ascending switches to descending, drawing the list reversed and from the
            // end with the down icon. Any other label text switches back to normal order with the
            // up icon.
            if("按日期升序".equals(tvSort.getText().toString())){//递减
                tvSort.setText("按日期降序");
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_down, null);
                layoutManager.setStackFromEnd(true);
                layoutManager.setReverseLayout(true);
            }else{
                tvSort.setText("按日期升序");
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
                layoutManager.setStackFromEnd(false);
                layoutManager.setReverseLayout(false);
            }

            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its minimum size first or the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null,null,drawable,null);

        }

    }
}
