/*
 * Shows the signed-in user's collected questions as a paged, pull-to-refresh list. Loading waits
 * until the view exists and the fragment is visible. It then asks the presenter for one page using
 * the stored token, page number and page size. retrunQuestionsAndAnswersBean replaces the list for
 * page 1 and appends rows for later pages; errors come through showErrorTip. Tapping a row opens
 * the question details screen for that question.
 */
package com.talmetor.jky.ui.question.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.question.activity.QuestionDetailsActivity;
import com.talmetor.jky.ui.question.adapter.MyQuestionAdapter;
import com.talmetor.jky.ui.question.contract.MyCollectionFragmentContract;
import com.talmetor.jky.ui.question.presenter.MyCollectionFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCollectionFragment extends BaseFragment<MyCollectionFragmentPresenter> implements MyCollectionFragmentContract {

    @Bind(R.id.my_recycle)
    RecyclerView myRecycle;
    @Bind(R.id.my_smart)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from shared preferences in initView and reused for every page request.
     */
    private String token;
    private MyQuestionAdapter myQuestionAdapter;
    /**
     * Set to 1 by refresh and updata, and raised by one with each load-more. It is sent with the
     * request and decides whether a reply replaces or extends the list.
     */
    private int pageNumber = 1;
    /**
     * The page size sent with each request. Every reload path sets it back to 10.
     */
    private int pageSiza = 10;
    /**
     * initData is called only once both flags are true, whichever order they become true in.
     */
    private boolean isUIVisible = false;//UI是否可见
    private boolean isCreateView = false;//UI是否加载完成
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * initView creates the adapter and listeners before lazyLoad can start a request whose reply
     * uses them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
        lazyLoad();

    }

    /**
     * Example: the pager shows the page first, so this skips; onViewCreated then sets the view
     * flag and calls this again, which loads page 1.
     */
    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            initData();
        }
    }

    /**
     * A pager may call this before the view exists. Each time the page becomes visible with its
     * view ready, the current page is requested again.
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
        myQuestionAdapter = new MyQuestionAdapter();
        //设置列表布局管理器
        myRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置列表适配器
        myRecycle.setAdapter(myQuestionAdapter);

        // When the adapter holds no rows, as after an empty first page, it shows this no-data view
        // instead.
        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.white);
        myQuestionAdapter.setEmptyView(emptyLayout);
        //设置列表上拉刷新下拉加载
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        // Refresh goes back to page 1, so the reply replaces the list.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                pageSiza = 10;
                initData();
            }
        });
        // Example: after page 1, load-more asks for page 2 of 10 and appends the result. The
        // counter stays raised even when that page comes back empty.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNumber += 1;
                pageSiza = 10;
                initData();
            }
        });

        myQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that have no item.
                QuestionsAndAnswersBean.ListBean questionsAndAnswersBean = (QuestionsAndAnswersBean.ListBean) adapter.getItem(position);
                if (questionsAndAnswersBean != null) {
                    Bundle bundle = new Bundle();
                    // Sends the clicked question under questionBean with type 0. The answers list
                    // uses answersQuestionsBean with type 1.
                    bundle.putParcelable("questionBean", questionsAndAnswersBean);
                    bundle.putInt("type", 0);
                    UiUtil.openActivity(getActivity(), QuestionDetailsActivity.class, bundle);
                }
            }
        });

    }

    private void initData() {
        // Sends the current token, page number and page size; the reply arrives through
        // retrunQuestionsAndAnswersBean or showErrorTip.
        mPresenter.getMyCollection(token, pageNumber, pageSiza);
    }

    @Override
    public void retrunQuestionsAndAnswersBean(QuestionsAndAnswersBean qab) {
        // A null bean, a null list or an empty list all count as no data.
        if (null == qab || qab.getList() == null || qab.getList().size() <= 0) {
            // No data on page 1 clears the list, so the empty view shows. On a later page a toast
            // says there is no more data, and load-more ends.
            if (pageNumber == 1) {
                myQuestionAdapter.setNewData(null);
                mSmartRefreshLayout.finishRefresh();
            } else {
                SuperToast.showShortMessage("没有更多数据了");
                mSmartRefreshLayout.finishLoadmore();
            }
        } else {
            List<QuestionsAndAnswersBean.ListBean> list = qab.getList();
            // Page 1 replaces the rows and ends the refresh. Later pages append the rows and end
            // load-more.
            if (pageNumber == 1) {
                myQuestionAdapter.setNewData(list);
                mSmartRefreshLayout.finishRefresh();
            } else {
                myQuestionAdapter.addData(list);
                mSmartRefreshLayout.finishLoadmore();
            }

        }
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {
        // Only code 900 stops the running refresh or load-more indicator. Any other code only
        // shows the message.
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
     * Lets the host reload the list from page 1, for example after a collection changes.
     */
    public void updata() {
        pageNumber = 1;
        pageSiza = 10;
        initData();
    }
}
