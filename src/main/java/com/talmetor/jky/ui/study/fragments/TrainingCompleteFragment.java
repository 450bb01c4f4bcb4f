/*
 * Shows the current student's completed training records and lets each row call the coach, open
 * evaluation or absence handling, or show a QR code. Queries go through the presenter's
 * queryCourseRecord with status "3". returnQueryCourseRecord rebuilds the adapter and the layout
 * manager on every non-empty result and reapplies the order named by the sort label. Loading runs
 * only when isCreateView and isUIVisible are both true, either directly through lazyLoad or
 * through lazyLoadDelayed, which starts the refresh header so that its listener runs initData.
 * getEventBus marks a row as evaluated by its position in the adapter's data.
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
import com.talmetor.jky.ui.study.activity.QrCodeActivity;
import com.talmetor.jky.ui.study.adapter.TrainingCompleteAdapter;
import com.talmetor.jky.ui.study.contract.TrainingCompleteFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingCompleteFragmentPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingCompleteFragment extends BaseFragment<TrainingCompleteFragmentPresenter> implements
        TrainingCompleteFragmentContract {
    @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    private String schoolId, courseStatus, studentId;

    private int pageNum = 1;
    /**
     * Page 1 with a size of 9999 asks for all records at once, so load-more is switched off in
     * initView.
     */
    private int pageSize = 9999;

    List<CourseRecord> courseRecordList;
    TrainingCompleteAdapter trainingCompleteAdapter;
    private boolean isUIVisible = false;
    /**
     * Both flags must be true before lazyLoad or lazyLoadDelayed loads anything; once set,
     * isCreateView is never cleared in this class.
     */
    private boolean isCreateView = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_complete;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }


    /**
     * The load goes through lazyLoad, so nothing is queried here unless a visible hint arrived
     * earlier. Otherwise the next visible hint or onResume starts the load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
        //初始化加载数据
        lazyLoad();

    }

    /**
     * The ids come from shared preferences, with an empty string when they are absent; the status
     * and the trailing empty argument are fixed.
     */
    private void initData() {
        schoolId = SharePreferencesUtils.getString(getActivity(), CustomeString.SCHOOL_ID, "");
        courseStatus = "3";//完成状态
        studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID, "");
        mPresenter.queryCourseRecord(pageNum + "", pageSize + "", schoolId, courseStatus, studentId, "");
    }

    private void initView() {

        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setLayoutBackground(R.color.white);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(header);
        // A pull, or autoRefresh from lazyLoadDelayed, sends the query again and closes the header
        // after 200 ms, whatever the result.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                TrainingCompleteFragment.this.refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Hiding clears only isUIVisible, so showing the page again reloads through lazyLoad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // The check runs 200 ms after onResume, using the flags as they are at that moment. It
        // loads through the refresh header rather than by calling initData directly.
        tvSort.postDelayed(new Runnable() {
            @Override
            public void run() {
                lazyLoadDelayed();
            }
        }, 200);

    }

    private void lazyLoadDelayed() {
        if (isCreateView && isUIVisible) {
            // autoRefresh shows the header and fires the OnRefreshListener set in initView, which
            // calls initData.
            refreshLayout.autoRefresh();
        }
    }

    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo) {
        // The same list is reused and cleared, so each result replaces the last one instead of
        // adding to it.
        if (courseRecordList == null) {
            courseRecordList = new ArrayList<>();
        } else {
            courseRecordList.clear();
        }
        if (courseRecordPageInfo.getList() != null && courseRecordPageInfo.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecordPageInfo.getList());
            // A new adapter, and below it a new LinearLayoutManager, is created on every non-empty
            // result. Any earlier reverse flags are therefore dropped and must be reapplied from
            // the label.
            trainingCompleteAdapter = new TrainingCompleteAdapter(courseRecordList);
            trainingCompleteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    if (view.getId() == R.id.iv_phone) {
                        // The call dialog opens only when PermissionUtils invokes the callback,
                        // which then reads the coach phone for this row.
                        PermissionUtils.getPremission(getActivity(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                            @Override
                            public void permissionCallBack() {
                                callPhone(courseRecordList.get(position).getCoachPhone());
                            }
                        });


                    } else if (view.getId() == R.id.tv_course_evaluate) {
                        // A row whose isEvaluated is not 0 ignores the tap; otherwise type 1
                        // requests the evaluation path.
                        if (courseRecordList.get(position).getIsEvaluated() == 0)
                            goNextActivity(courseRecordList.get(position), position, 1);
                    } else if (view.getId() == R.id.iv_QR_code) {
                        // This branch reads the row through the adapter and skips a null item. The
                        // QR screen receives status "3", the training date and the coach id.
                        CourseRecord courseRecord = (CourseRecord) adapter.getItem(position);
                        if (courseRecord != null) {
                            String trainDate = courseRecord.getTrainDate();
                            int coachId = courseRecord.getCoachId();
                            QrCodeActivity.goQrCodeActivity(TrainingCompleteFragment.this.getActivity(), courseStatus, trainDate, coachId);
                        }
                    } else if (view.getId() == R.id.tv_setting_course) {

                        // Absence handling builds the same extras as goNextActivity but always
                        // opens ConfirmationServiceContentActivity with type 0, whatever the value
                        // of isConfirmed.
                        Bundle bundle = new Bundle();
                        CourseRecord courseRecord = courseRecordList.get(position);
                        bundle.putString("coachName", courseRecord.getCoachName());
                        bundle.putString("coachHead", courseRecord.getHeadPortrait());
                        bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());
                        bundle.putString("coachScore", courseRecord.getCoachScore());
                        bundle.putString("coachId", courseRecord.getCoachId() + "");
                        bundle.putString("userId", courseRecord.getStudentId());
                        bundle.putString("courseId", courseRecord.getId());
                        bundle.putString("licenseType", courseRecord.getLicenseType());
                        bundle.putString("courseSubject", courseRecord.getCourseSubject());
                        // The position is passed as a string, so row 4 becomes "4".
                        bundle.putString("position_absent", position + "");
                        //type   0 为打开缺席处理，1为打开评价页面
                        bundle.putInt("type", 0);
                        UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);

                    }
                }
            });
            recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerViewTraining.setAdapter(trainingCompleteAdapter);
            // The label check matches onViewClicked: any text other than the ascending label gives
            // reversed rows, with the last record on top.
            if (!"按日期升序".equals(tvSort.getText().toString())) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mLayoutManager.setStackFromEnd(true);
                mLayoutManager.setReverseLayout(true);

            }
        } else {
            // A null list and an empty list both show the empty view. An existing adapter is asked
            // to redraw; after a first result that is empty, no adapter exists.
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            if (trainingCompleteAdapter != null) {
                trainingCompleteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Errors are ignored, which leaves the previous screen state unchanged.
     */
    @Override
    public void showErrorTip(ErrorType type, int code, String error) {

    }


    /**
     * Opens the next screen for one record, passing its coach and course details as string extras.
     * If isConfirmed is "1", the evaluation activity opens and type is not added. Any other value,
     * including null, opens ConfirmationServiceContentActivity with the given type, where 0 means
     * absence handling and 1 means evaluation.
     */
    private void goNextActivity(CourseRecord courseRecord, int position, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("coachName", courseRecord.getCoachName());
        bundle.putString("coachHead", courseRecord.getHeadPortrait());
        bundle.putString("coachLicenseNumber", courseRecord.getLicenseNumber());
        bundle.putString("coachScore", courseRecord.getCoachScore());
        bundle.putString("coachId", courseRecord.getCoachId() + "");
        bundle.putString("userId", courseRecord.getStudentId());
        bundle.putString("courseId", courseRecord.getId());
        bundle.putString("licenseType", courseRecord.getLicenseType());
        bundle.putString("courseSubject", courseRecord.getCourseSubject());
        bundle.putString("position_absent", position + "");
        if ("1".equals(courseRecord.getIsConfirmed())) {
            //已确认过课
            UiUtil.openActivity(getActivity(), EiZuEvaluateActivity.class, bundle);
        } else {
            //type   0 为打开缺席处理，1为打开评价页面
            bundle.putInt("type", type);
            UiUtil.openActivity(getActivity(), ConfirmationServiceContentActivity.class, bundle);

        }
    }

    /**
     * Asks for confirmation before dialing. A phone value that StringUtils.isEmpty reports as
     * empty shows a toast instead of the dialog.
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        if (!StringUtils.isEmpty(phone)) {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    // If CALL_PHONE is not granted when the button is pressed, the handler returns
                    // early and leaves the dialog open.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission
                            .CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
        } else {
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }

    }

    /**
     * Only status "position_complete" is handled. The position string is parsed with
     * Integer.parseInt, so "2" marks row 2 as evaluated, and a non-numeric value throws
     * NumberFormatException. The index must lie within the adapter's data, or the get call fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void getEventBus(EventBusBean eventBusBean) {
        String status = eventBusBean.getStatus();
        if (status != null && "position_complete".equals(status)) {
            int position = Integer.parseInt(eventBusBean.getPostion());
            if (trainingCompleteAdapter != null) {
                trainingCompleteAdapter.getData().get(position).setIsEvaluated(1);
                trainingCompleteAdapter.refreshNotifyItemChanged(position);
            }
        }
    }


    /**
     * Switches between the ascending label with the normal layout and the descending label with a
     * reversed layout, and sets the matching arrow. No layout manager exists until the first
     * non-empty result, so before that a tap does nothing.
     */
    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        Drawable drawable;
        drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
        if (mLayoutManager != null) {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if ("按日期升序".equals(tvSort.getText().toString())) {
                tvSort.setText("按日期降序");
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_down, null);
                mLayoutManager.setStackFromEnd(true);
                mLayoutManager.setReverseLayout(true);
            } else {
                tvSort.setText("按日期升序");
                drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up, null);
                mLayoutManager.setStackFromEnd(false);
                mLayoutManager.setReverseLayout(false);
            }
            // setCompoundDrawables draws only within bounds set beforehand, so the icon is sized
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
