/*
 * Shows a coach's ratings: two score labels filled from the fragment arguments, and a list of
 * course evaluations fetched by coach id. onCreateView binds the views; onViewCreated reads the
 * arguments and starts the presenter query, then sets up the list and labels. The answer arrives
 * in returnCourseEstimateByCoach, which either fills the list or shows the empty layout.
 */
package com.talmetor.jky.ui.study.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.SystemCourseEstimate;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CoachEvaluateAdapter;
import com.talmetor.jky.ui.study.contract.CoachEvaluateFragmentContract;
import com.talmetor.jky.ui.study.presenter.CoachEvaluateFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;

public class CoachEvaluateFragment extends BaseFragment<CoachEvaluateFragmentPresenter> implements CoachEvaluateFragmentContract {
    private String coachId;
    private String coachScore;
    private String courseScore;
    @Bind(R.id.rv_coach_evaluate)
    RecyclerView rvCoachEvaluate;
    @Bind(R.id.tv_coach_level)
    TextView tvCoachLevel;
    @Bind(R.id.tv_course_score)
    TextView tvCourseScore;
    @Bind(R.id.emptyView)
    EmptyLayout emptyView;
    /**
     * Rebuilt for each non-empty answer rather than refilled.
     */
    CoachEvaluateAdapter coachEvaluateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coach_evaluate;
    }

    @Override
    public void showErrorTip(ErrorType errorType, int resId, String message) {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before initView, so the query starts before the layout manager is set; the
        // scores initData reads are only defaulted later, in initView.
        initData();
        initView();
    }

    private void initData() {
        if (getArguments() != null) {
            coachId = getArguments().getString("coachId");
            coachScore = getArguments().getString("coachScore");
            courseScore = getArguments().getString("courseScore");
            // An empty coach id gives a toast and no query, but initView still runs and shows the
            // scores.
            if (StringUtils.isEmpty(coachId)) {
                SuperToast.showShortMessage("暂无评论");
                return;
            }
            mPresenter.queryCourseEstimateByCoach(coachId);
        } else {
            SuperToast.showShortMessage("暂无评论");
        }

    }

    private void initView() {

        emptyView.setErrorType(EmptyLayout.NODATA);
        rvCoachEvaluate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Missing scores become 0.0, so a label reads "0.0分" rather than a bare unit.
        if (StringUtils.isEmpty(coachScore)) {
            coachScore = "0.0";
        }
        if (StringUtils.isEmpty(courseScore)) {
            courseScore = "0.0";
        }
        tvCoachLevel.setText(coachScore + "分");
        tvCourseScore.setText(courseScore + "分");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the four view fields to null when the view is torn down.
        ButterKnife.unbind(this);
    }

    @Override
    public void returnCourseEstimateByCoach(PageInfo<SystemCourseEstimate> data) {
        // A missing page or list shows the empty layout and leaves any list already shown in
        // place.
        if (data == null || data.getList() == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (data.getList().size() > 0) {
            emptyView.setVisibility(View.GONE);
            coachEvaluateAdapter = new CoachEvaluateAdapter(R.layout.item_coach_evaluate, data.getList());
            rvCoachEvaluate.setAdapter(coachEvaluateAdapter);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class returns the view makes the fields usable in
        // onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }
}
