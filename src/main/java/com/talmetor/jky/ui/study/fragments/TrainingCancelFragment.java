/*
 * Shows the current student's cancelled training records in a list that can be pulled to refresh
 * and switched between date orders. Each query goes through the presenter's queryCourseRecord with
 * status "2". returnQueryCourseRecord receives the page, refills courseRecordList, switches
 * between the list and the empty view, and reapplies the order named by the sort label. Loads
 * start from onViewCreated, from a pull, and from lazyLoad when isCreateView and isUIVisible are
 * both set. onViewClicked changes the label and the layout manager's reverse flags together, so
 * the label text is the state that decides the order.
 */
package com.talmetor.jky.ui.study.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.TrainingCancelAdapter;
import com.talmetor.jky.ui.study.contract.TrainingCancelFragmentContract;
import com.talmetor.jky.ui.study.presenter.TrainingCancelFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingCancelFragment extends BaseFragment<TrainingCancelFragmentPresenter> implements
        TrainingCancelFragmentContract {
    @Bind(R.id.recyclerView_training)
    RecyclerView recyclerViewTraining;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String schoolId, courseStatus, studentId;

    private int pageNum = 1;
    /**
     * Page 1 with a size of 9999 asks for every record in one request, which is why load-more is
     * switched off in initView.
     */
    private int pageSize = 9999;

    List<CourseRecord> courseRecordList;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    TrainingCancelAdapter trainingCancelAdapter;
    /**
     * isUIVisible follows setUserVisibleHint and isCreateView follows view creation; lazyLoad
     * needs both to be true.
     */
    private boolean isUIVisible = false;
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
     * The views are bound at this point, so initView runs before any data arrives. The first query
     * is then sent unconditionally, whether or not the page is visible.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;

        initData();//初始化加载数据
    }


    private void initData() {
        // The school and student ids come from shared preferences, with an empty string when they
        // are absent. courseStatus is fixed, and the trailing empty argument is passed as is.
        schoolId = SharePreferencesUtils.getString(getActivity(), CustomeString.SCHOOL_ID, "");
        courseStatus = "2";//取消状态
        studentId = SharePreferencesUtils.getString(getActivity(), CustomeString.ID, "");
        // pageNum and pageSize are sent as strings, for example "1" and "9999".
        mPresenter.queryCourseRecord(pageNum + "", pageSize + "", schoolId, courseStatus, studentId, "");
    }

    private void initView() {
        emptyView.setErrorType(EmptyLayout.NODATA);
        emptyView.setLayoutBackground(R.color.white);
        recyclerViewTraining.setLayoutManager(new LinearLayoutManager(getActivity()));
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(header);
        // A pull sends the query again and closes the header after 200 ms without waiting for the
        // result.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                TrainingCancelFragment.this.refreshLayout.finishRefresh(200);
            }
        });
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * Becoming visible sets isUIVisible and tries lazyLoad. Becoming hidden also clears
     * isCreateView, so later visible hints and resumes do not reload until onViewCreated sets it
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            isCreateView = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    /**
     * Before the view exists, isCreateView is false, so an early visible hint does nothing; the
     * first query from onViewCreated covers that case.
     */
    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    @Override
    public void returnQueryCourseRecord(PageInfo<CourseRecord> courseRecordPageInfo) {
        // courseRecordList is created once and then reused, so each result replaces the previous
        // rows instead of adding to them.
        if (courseRecordList == null) {
            courseRecordList = new ArrayList<>();
        } else {
            courseRecordList.clear();
        }
        // A null list and an empty list are handled the same way: the empty view is shown and the
        // sort label is hidden.
        if (courseRecordPageInfo.getList() != null && courseRecordPageInfo.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            tvSort.setVisibility(View.VISIBLE);
            courseRecordList.addAll(courseRecordPageInfo.getList());

            // The adapter is created on the first non-empty result; later results are handed to it
            // through setNewData.
            if (trainingCancelAdapter == null) {
                trainingCancelAdapter = new TrainingCancelAdapter(courseRecordList);
                recyclerViewTraining.setAdapter(trainingCancelAdapter);
            } else {
                trainingCancelAdapter.setNewData(courseRecordList);
            }
            // The loaded rows follow the current label. Any text other than the ascending label,
            // including the layout's starting text, reverses the layout so the last record is
            // drawn at the top.
            if (!"按日期升序".equals(tvSort.getText().toString())) {
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewTraining.getLayoutManager();
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mLayoutManager.setStackFromEnd(true);
                mLayoutManager.setReverseLayout(true);

            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            tvSort.setVisibility(View.GONE);
            // Only an existing adapter is asked to redraw after the list was cleared; after a
            // first result that is empty, no adapter exists yet.
            if (trainingCancelAdapter != null) {
                trainingCancelAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Errors are ignored, so a failed query leaves the previous rows and visibility unchanged.
     */
    @Override
    public void showErrorTip(ErrorType type, int code, String error) {

    }


    /**
     * A tap on the ascending label switches to the descending label with a reversed layout, where
     * the last record is on top. Any other text switches to the ascending label with the normal
     * layout. The arrow icon is updated to match the new label.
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
            // setCompoundDrawables draws only within bounds that are already set, so the icon is
            // given its minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSort.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
