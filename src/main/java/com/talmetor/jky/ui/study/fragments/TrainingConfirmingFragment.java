package com.talmetor.jky.ui.study.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.TrainingConfirmingAdapter;
import com.talmetor.jky.ui.study.contract.TrainingConfirmingFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingConfirmingFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查询待确认的培训记录
 */
public class TrainingConfirmingFragment extends BaseFragment<TrainingConfirmingFragmentPresenter> implements TrainingConfirmingFragmentContract {
    @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TrainingConfirmingAdapter trainingConfirmingAdapter;
    List<CourseRecord> courseRecordList = new ArrayList<>();
    private String schoolId;
    private String studentId;
    private String courseStatus;
    private int pageNum = 1;
    private int pageSize = 9999;
    @Bind(R.id.ll_accept_and_refuse)
    LinearLayout llAcceptAndRefuse;
    @Bind(R.id.tv_sort)
    TextView tvSort;

    private boolean isUIVisible = false;//此页面对用户是否可见
    private boolean isCreateView = false;//View是否已创建
    private boolean isSortUp;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_confirming;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
        initView();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //对用户是否可见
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
        lazyLoad();
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // Data loads only once the view exists and the page is visible. onViewCreated,
        // setUserVisibleHint and onResume each try to load, so a visible page can send the request
        // more than once.
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    private void initData() {
        // Falls back to an empty id when nothing is stored, and the request is still sent with it.
        studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID, "");
        mPresenter.getAllCourses(studentId);
    }

    private void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                // The header closes after 200 ms whether or not the reload has returned.
                refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadmore(false);
        recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
        trainingConfirmingAdapter = new TrainingConfirmingAdapter(courseRecordList);
        trainingConfirmingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // "1" accepts and "2" refuses; the batch buttons use the same codes.
                switch (view.getId()) {
                    case R.id.tv_accept://同意
                        CourseRecord acceptCourseRecord = trainingConfirmingAdapter.getItem(position);
                        goSaveBusinessClassRecord(acceptCourseRecord, "1");
                        break;
                    case R.id.tv_refuse://拒绝
                        CourseRecord refuseCourseRecord = trainingConfirmingAdapter.getItem(position);
                        goSaveBusinessClassRecord(refuseCourseRecord, "2");
                        break;
                }
            }
        });
        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        // Matches the error type and background that emptyView gets when a reload returns nothing.
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.white);
        trainingConfirmingAdapter.setEmptyView(emptyLayout);
        recyclerViewTraining.setAdapter(trainingConfirmingAdapter);
    }

    /**
     * 保存单条记录的接受或拒绝
     *
     * @param type "1" 接受，"2" 拒绝
     */
    private void goSaveBusinessClassRecord(CourseRecord courseRecord, String type) {
        // A null item is ignored without any message.
        if (null != courseRecord) {
            String id = courseRecord.getId();
            mPresenter.saveBusinessClassRecord("" + id, type);
        }
    }

    /**
     * 保存所有勾选记录的接受或拒绝
     *
     * @param type "1" 接受，"2" 拒绝
     */
    private void goSaveBusinessClassRecord(String type) {
        // Falls back to an adapter over the same list if initView never ran, so the ticked-id
        // check below can still run.
        if (trainingConfirmingAdapter == null) {
            trainingConfirmingAdapter = new TrainingConfirmingAdapter(courseRecordList);
        }
        // Ids of all ticked rows in one string; if nothing is ticked, a toast is shown and no
        // request is sent.
        String allCheckId = trainingConfirmingAdapter.getAllCheckId();
        if (StringUtils.isEmpty(allCheckId)) {
            SuperToast.showShortMessage("请勾选要接受或拒绝的课程");
            return;
        }
        mPresenter.saveBusinessClassRecord(allCheckId, type);
    }

    @Override
    public void returnQueryCourseRecord(List<CourseRecord> courseRecords) {
        // Cleared in place rather than replaced, because the adapter was built on this same list
        // instance.
        if (null == courseRecordList) {
            courseRecordList = new ArrayList<>();
        } else {
            courseRecordList.clear();
        }
        emptyView.setVisibility(View.GONE);
        if (null != courseRecords && courseRecords.size() > 0) {
            llAcceptAndRefuse.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecords);
            trainingConfirmingAdapter.setNewData(courseRecordList);
            // The sort label's text is the only record of the current order. Unless it reads
            // ascending, the reversed layout is applied again so a descending choice survives a
            // reload. These strings must match the ones set in onViewClicked().
            if (!"按日期升序".equals(tvSort.getText().toString())) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setStackFromEnd(true);
                linearLayoutManager.setReverseLayout(true);
            }
        } else {
            // A null or empty result hides the batch buttons and the sort label and shows the
            // empty view.
            llAcceptAndRefuse.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.NODATA);
            emptyView.setLayoutBackground(R.color.white);
            tvSort.setVisibility(View.GONE);
            trainingConfirmingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String message) {
    }

    @Override
    public void returnSaveBusinessClassStatus(NullBean nullBean) {
        SuperToast.showShortMessage(nullBean.getNullMessage());
        // Reloads the whole list after every save result.
        initData();
    }

    @OnClick({R.id.tv_accept_all, R.id.tv_refuse_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accept_all://批量接受
                goSaveBusinessClassRecord("1");
                break;
            case R.id.tv_refuse_all://批量拒绝
                goSaveBusinessClassRecord("2");
                break;
        }
    }


    /**
     * Toggles the order by reading the label text. Descending is shown by reversing the layout and
     * stacking from the end, so the last record of the returned list appears at the top. The data
     * itself is never re-sorted. The drawable set above is replaced in both branches.
     */
    @OnClick(R.id.tv_sort)
    public void onViewClicked() {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up,null);
        // 在升序与降序之间切换
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
        if(linearLayoutManager!=null){
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            if("按日期升序".equals(tvSort.getText().toString())){
                tvSort.setText("按日期降序");
                drawable= ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_down,null);
                linearLayoutManager.setStackFromEnd(true);
                linearLayoutManager.setReverseLayout(true);
            }else{
                tvSort.setText("按日期升序");
                drawable= ResourcesCompat.getDrawable(getResources(), R.mipmap.sort_up,null);
                linearLayoutManager.setStackFromEnd(false);
                linearLayoutManager.setReverseLayout(false);
            }
            // setCompoundDrawables uses the drawable's existing bounds, so they must be set first
            // or the icon will not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);//设置排序图标
        }
    }
}
