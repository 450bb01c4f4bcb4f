/*
 * Shows the signed-in user's answers in a pull-to-refresh list, under a line with the totals.
 * Loading waits until the view exists and the fragment is visible, and then asks the presenter
 * with the stored token. The presenter answers through retrunMyAnswersBean or showErrorTip.
 * Pull-to-refresh, load-more and the public updata all send the request again, and each non-null
 * response replaces the whole list. Tapping a row opens the question details screen.
 */
package com.talmetor.jky.ui.question.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.question.MyAnswersBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.question.activity.QuestionDetailsActivity;
import com.talmetor.jky.ui.question.adapter.MyAnswersAdapter;
import com.talmetor.jky.ui.question.contract.MyAnswersFragmentContract;
import com.talmetor.jky.ui.question.presenter.MyAnswersFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyAnswersFragment extends BaseFragment<MyAnswersFragmentPresenter> implements MyAnswersFragmentContract {

    @Bind(R.id.my_recycle)
    RecyclerView myRecycle;
    @Bind(R.id.my_smart)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.my_questions_info)
    TextView myQuestionsInfo;

    /**
     * Read from shared preferences once, in initView, so the value stays until the view is created
     * again.
     */
    private String token;
    private MyAnswersAdapter myAnswersAdapter;
    /**
     * Set to 1 by refresh and updata, and raised by load-more. The request does not send it;
     * retrunMyAnswersBean only uses it to tell a first load from a later one.
     */
    private int pageNumber = 1;
    private int pageSiza = 10;
    /**
     * lazyLoad fetches only while both flags are true, so loading waits for whichever comes last:
     * view creation or visibility.
     */
    private boolean isUIVisible = false;//UI是否可见
    private boolean isCreateView = false;//UI是否加载完成
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answers;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * initView has to run before the flag is set and lazyLoad fires, because the response handlers
     * use the adapter and refresh layout it creates.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
        lazyLoad();

    }

    /**
     * Example: the page is shown before its view exists, so lazyLoad skips; onViewCreated then
     * calls lazyLoad again, and the data loads.
     */
    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    /**
     * A pager may call this before the view exists. Becoming visible again reloads the data each
     * time once the view is ready; being hidden only clears the flag.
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

    private void initView() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        //创建适配器
        myAnswersAdapter = new MyAnswersAdapter();
        //设置列表布局管理器
        myRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置列表适配器
        myRecycle.setAdapter(myAnswersAdapter);

        // The adapter shows this no-data view instead of rows when it is given an empty or null
        // list.
        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.white);
        myAnswersAdapter.setEmptyView(emptyLayout);
        //设置列表上拉刷新下拉加载
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        // Colors the refresh header white, using the app resource with no theme.
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));

        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh resets the page counter, so a null response is treated as an empty first
        // page.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                pageSiza = 10;
                initData();
            }
        });
        // Load-more raises the counter, but initData still sends only the token, so the counter
        // just marks the response as a later-page reply.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber += 1;
                pageSiza = 10;
                initData();
            }
        });

        myAnswersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that have no item.
                MyAnswersBean.QuestionListBean questionsAndAnswersBean = (MyAnswersBean.QuestionListBean) adapter.getItem(position);
                if (questionsAndAnswersBean != null) {
                    Bundle bundle = new Bundle();
                    // Sends the clicked row under answersQuestionsBean with type 1. The collection
                    // list uses questionBean with type 0.
                    bundle.putParcelable("answersQuestionsBean", questionsAndAnswersBean);
                    bundle.putInt("type", 1);
                    UiUtil.openActivity(getActivity(), QuestionDetailsActivity.class, bundle);
                }
            }
        });

    }

    private void initData() {
        // Only the token is passed. The presenter returns the whole answers summary, not one page
        // of it.
        mPresenter.getMyAnswers(token);
    }


    @Override
    public void retrunMyAnswersBean(MyAnswersBean qab) {
        // A non-null summary replaces the list, whatever the page counter says.
        if(qab != null){
            int totalLiked = qab.getTotalLiked();
            int totalAnswered = qab.getTotalAnswered();
            // Example: totalAnswered 3 and totalLiked 5 give a line saying 3 questions were
            // answered and 5 likes were received.
            myQuestionsInfo.setText("已累计回答"+totalAnswered+"个问题，获得"+totalLiked+"个赞同");
            List<MyAnswersBean.QuestionListBean> list = qab.getQuestionList();
            myAnswersAdapter.setNewData(list);
            // The refresh is always ended; load-more is ended only if it was running.
            mSmartRefreshLayout.finishRefresh();
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadmore();
            }
        } else if (pageNumber == 1) {
            myAnswersAdapter.setNewData(null);
            mSmartRefreshLayout.finishRefresh();
        } else if (mSmartRefreshLayout.isLoading() && pageNumber != 1) {
            SuperToast.showShortMessage("没有更多数据了");
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {
        // Only code 900 stops the refresh or load-more indicator. For any other code the message
        // is only shown as a toast.
        if (code == 900) {
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadmore();
            }
        }
        SuperToast.showShortMessage(msg);
    }

    /**
     * Lets the host reload from the first page, for example after the user's answers change.
     */
    public void updata() {
        pageNumber = 1;
        pageSiza = 10;
        initData();
    }
}
