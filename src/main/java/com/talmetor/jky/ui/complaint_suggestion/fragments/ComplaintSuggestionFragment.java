package com.talmetor.jky.ui.complaint_suggestion.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.complaint_suggestion.activity.MyComplaintActivity;
import com.talmetor.jky.ui.complaint_suggestion.activity.MyComplaintSuggestionActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;
import com.talmetor.jky.ui.study.contract.ComplaintSuggestionFragmentContract;
import com.talmetor.jky.ui.study.presenter.ComplaintSuggestionFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ComplaintSuggestionFragment extends BaseFragment<ComplaintSuggestionFragmentPresenter> implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, ComplaintSuggestionFragmentContract {
    @Bind(R.id.page_tab_line_1)
    View page_tab_line_1;
    @Bind(R.id.page_tab_line_2)
    View page_tab_line_2;
    @Bind(R.id.complaint_suggestion_vp)
    NoScrollViewPager mComplaint_suggestion_vp;
    @Bind(R.id.complaint_suggestion_rg)
    RadioGroup mComplaint_suggestion_rg;
    @Bind(R.id.iv_complaint_history)
    ImageView ivComplaintHistory;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.tv_complaint_number)
    TextView tvComplaintNumber;
    @Bind(R.id.tv_history_suggestion)
    TextView tvHistorySuggestion;
    @Bind(R.id.my_complaint_suggestion_tv)
    TextView my_complaint_suggestion_tv;

    private FragmentManager manager;
    private List<Fragment> fragments = new ArrayList<>();
    ComplaintFragment complaintFragment;
    SuggestionFragment suggestionFragment;
    CommonViewPagerAdapter mPagerAdapter;
    private int typeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.complaint_suggestion_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String msg) {

    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {
        manager = getChildFragmentManager();
        complaintFragment = new ComplaintFragment();
        suggestionFragment = new SuggestionFragment();
        fragments.add(complaintFragment);
        fragments.add(suggestionFragment);
        mPagerAdapter = new CommonViewPagerAdapter(manager, fragments);
        mComplaint_suggestion_vp.setAdapter(mPagerAdapter);
        mComplaint_suggestion_vp.setOffscreenPageLimit(3);
        mComplaint_suggestion_vp.addOnPageChangeListener(this);
        mComplaint_suggestion_vp.setScanScroll(false);
        mComplaint_suggestion_rg.setOnCheckedChangeListener(this);
        switchRadioButton(0);
        setComplaintHistoryStatue(0);
    }

    private void initData() {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        if (!StringUtils.isEmpty(token)) {
            mPresenter.countUnreadAnswer(token, "1");// 统计未读回复信息条数
        }

        my_complaint_suggestion_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), MyComplaintSuggestionActivity.class);
                } else {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("finish", "finish");
                    bundle3.putInt("loginPosition", 2);
                    UiUtil.openActivity(getActivity(), LoginActivity.class, bundle3);
                }
            }
        });
    }

    private void setComplaintHistoryStatue(int unreadNumber) {
        ivComplaintHistory.setVisibility(unreadNumber > 0 ? View.VISIBLE : View.GONE);
        tvComplaintNumber.setText(unreadNumber > 0 ? unreadNumber + "条新回复" : "");
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.ll_complaint_history, R.id.tv_person, R.id.tv_push})
    public void onViewClicked(View view) {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        int id = view.getId();
        if (id == R.id.ll_complaint_history) {
            if (StringUtils.isEmpty(token)) {
                UiUtil.openActivity(getActivity(), LoginActivity.class);
            } else {
                if (typeIndex == 0) {
                    mPresenter.updateAnswerStatus(token, "1");//更新投诉回复信息为已读
                } else if (typeIndex == 1) {
                    mPresenter.updateAnswerStatus(token, "2");//更新建议回复信息为已读
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", typeIndex);
                UiUtil.openActivity(getActivity(), MyComplaintActivity.class, bundle);
            }
        } else if (id == R.id.tv_person) {
            UiUtil.openActivityToMain(getActivity(), 2);
        } else if (id == R.id.tv_push) {
            getActivity().finish();
        }
    }

    private void switchFragmentPager(int position) {
        mComplaint_suggestion_vp.setCurrentItem(position - 1);
    }

    private void switchRadioButton(int position) {
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        switch (position) {
            case 0:
                mComplaint_suggestion_rg.check(R.id.complaint_rb);
                page_tab_line_1.setVisibility(View.VISIBLE);
                page_tab_line_2.setVisibility(View.INVISIBLE);
                tvHistorySuggestion.setText("投诉历史");
                if (!StringUtils.isEmpty(token)) {
                    mPresenter.countUnreadAnswer(token, "1");// 投诉未读回复信息条数
                }
                typeIndex = 0;
                break;
            case 1:
                mComplaint_suggestion_rg.check(R.id.suggestion_rb);
                page_tab_line_2.setVisibility(View.VISIBLE);
                page_tab_line_1.setVisibility(View.INVISIBLE);
                tvHistorySuggestion.setText("建议历史");
                if (!StringUtils.isEmpty(token)) {
                    mPresenter.countUnreadAnswer(token, "2");// 建议未读回复信息条数
                }
                typeIndex = 1;
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchRadioButton(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.complaint_rb:
                switchFragmentPager(1);
                break;
            case R.id.suggestion_rb:
                switchFragmentPager(2);
                break;
        }

    }


    @Override
    public void returnCountUnreadAnswer(String data) {
        setComplaintHistoryStatue(Integer.parseInt(data));
    }

    @Override
    public void returnUpdateAnswerStatus(NullBean bean) {
        setComplaintHistoryStatue(0);
    }

    public void updataPush(int isUnReadMsg) {
        if (ivRedDot == null) return;
    }
}
