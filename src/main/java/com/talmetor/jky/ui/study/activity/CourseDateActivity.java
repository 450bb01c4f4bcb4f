/*
 * Lists a student's courses for one date and lets each row be cancelled, evaluated or used to call
 * the coach. initView reads the date from the intent before initData sends the query, because
 * initData needs that date. The presenter returns rows to returnStudentCourseByDate, which builds
 * a new adapter and click handler over courseRecordList. A cancel request carries the row
 * position. Its reply arrives in returnCancelCourseResult, which uses pendingCancels to find the
 * right row to remove. Both phone buttons first ask for CALL_PHONE, then show a confirm dialog
 * before opening the dialer.
 */
package com.talmetor.jky.ui.study.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CourseDateAdapter;
import com.talmetor.jky.ui.study.contract.CourseDateActivityContract;
import com.talmetor.jky.ui.study.presenter.CourseDateActivityPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指定日期的课程安排
 */
public class CourseDateActivity extends BaseActivity<CourseDateActivityPresenter>
        implements CourseDateActivityContract {


    @Bind(R.id.rv_course_date)
    RecyclerView rvCourseDate;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    /**
     * This is set in initView from the "trainingDate" extra and is used both as the title and as
     * the query date.
     */
    private String trainingDate;
    private CourseDateAdapter courseDateAdapter;
    /**
     * Each response replaces this list, and the adapter and click handler read it by row position.
     */
    List<CourseRecord> courseRecordList;
    // Records awaiting a cancel response, keyed by the position passed to cancelCourse.
    private final Map<Integer, CourseRecord> pendingCancels = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_date;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The order matters here: initData reads trainingDate, which only initView sets.
        initView();
        initData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initData() {
        String studentId = SharePreferencesUtils.getString(CustomeString.ID);
        // The student id comes from preferences. The result arrives in returnStudentCourseByDate.
        mPresenter.queryStudentCourseByDate(studentId, trainingDate);
    }

    private void initView() {
        // The empty view starts with error type NODATA and is shown only when the query returns no
        // rows.
        emptyView.setErrorType(EmptyLayout.NODATA);
        rvCourseDate.setLayoutManager(new LinearLayoutManager(this));
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, and that null is then sent as
            // the query date.
            trainingDate = getIntent().getStringExtra("trainingDate");
            TitleBar titleBar = new TitleBar(this);
            titleBar.setTitleText(trainingDate);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int status, String msg) {

    }


    @Override
    public void returnStudentCourseByDate(List<CourseRecord> courseRecords) {
        // A fresh list is built for each response. The click listener indexes it by adapter
        // position, so its order must match the adapter's rows.
        courseRecordList = new ArrayList<>();
        if (courseRecords != null && courseRecords.size() > 0) {
            emptyView.setVisibility(View.GONE);
            courseRecordList.addAll(courseRecords);
            // Each non-empty response builds a new adapter on the fresh list and replaces the
            // previous one.
            courseDateAdapter = new CourseDateAdapter(R.layout.item_course_date,
                    courseRecordList);

            courseDateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Cancel acts only on rows whose course status is 1. Taps on rows with any
                    // other status do nothing.
                    if (view.getId() == R.id.iv_cancel_course) {
                        // 取消课程
                        if (1 == courseRecordList.get(position).getCourseStatus()) {
                            // The record is kept under its position so the result callback can
                            // find and remove the same record.
                            pendingCancels.put(position, courseRecordList.get(position));
                            // The record id is sent as a string. The position is sent along so the
                            // reply can be matched back to pendingCancels.
                            mPresenter.cancelCourse(courseRecordList.get(position).getId() + "", position);
                        }

                    } else if (view.getId() == R.id.tv_phone_confirmed) {
                        // The dial flow starts only after PermissionUtils runs the callback. The
                        // callback then looks up this row's coach phone.
                        PermissionUtils.getPremission(CourseDateActivity.this, Manifest.permission.CALL_PHONE,
                                new PermissionUtils.InterfacePermission() {
                                    @Override
                                    public void permissionCallBack() {
                                        callPhone(courseRecordList.get(position).getCoachPhone());
                                    }
                                });
                    } else if (view.getId() == R.id.tv_course_evaluate) {
                        // An isEvaluated value of 0 opens the evaluation screen. Any other value
                        // shows a toast instead.
                        if (courseRecordList.get(position).getIsEvaluated() == 0) {
                            //跳转到评价页面
                            Bundle bundle = new Bundle();
                            bundle.putString("coachId", courseRecordList.get(position).getCoachId() + "");
                            // The position is passed as a string under "position_cancel", next to
                            // the coach id and record id.
                            bundle.putString("position_cancel", position + "");
                            bundle.putString("courseRecordId", courseRecordList.get(position).getId() + "");
                            UiUtil.openActivity(CourseDateActivity.this, CourseEvaluateActivity.class, bundle);
                        } else {
                            SuperToast.showShortMessage("已评价，无法重复评价");
                        }
                    } else if (view.getId() == R.id.iv_phone_complete) {
                        // The phone icon on this row leads to the same dial flow as the
                        // confirm-by-phone button.
                        PermissionUtils.getPremission(CourseDateActivity.this, Manifest.permission.CALL_PHONE,
                                new PermissionUtils.InterfacePermission() {
                                    @Override
                                    public void permissionCallBack() {
                                        callPhone(courseRecordList.get(position).getCoachPhone());
                                    }
                                });
                    }
                }
            });
            rvCourseDate.setAdapter(courseDateAdapter);
        } else {
            // With no rows, only the empty layout is shown, and the recycler's adapter is not
            // replaced.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty phone number shows a toast instead of a dialog. Otherwise the user must confirm
     * before the dialer opens.
     */
    private void callPhone(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        if (!StringUtils.isEmpty(phone)) {
            builder.setMessage("确定拨打电话" + phone + "?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in,
                    // without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    //权限检测
                    if (ActivityCompat.checkSelfPermission(CourseDateActivity.this,
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Without the permission, the tap returns and the dialog stays open.
                        return;
                    } else {
                        startActivity(intent);
                        // The dialog is dismissed only after the dialer has been started.
                        dialog.dismiss();
                    }
                }
            });

            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            SuperToast.showShortMessage("暂无电话，请通过其他方式联系教练");
        }
    }

    @Override
    public void returnCancelCourseResult(NullBean nullBean, int position) {
        // Removes the row that currently holds the record cancelled at that position.
        CourseRecord record = pendingCancels.remove(position);
        // indexOf finds the record's current row in courseRecordList. For example, if an earlier
        // removal has moved the record from row 2 to row 1, it returns 1. If a new query has
        // rebuilt the list, it can return -1, and then nothing is removed.
        int index = record == null ? -1 : courseRecordList.indexOf(record);
        if (index >= 0) {
            courseDateAdapter.remove(index);
        }
    }
}
