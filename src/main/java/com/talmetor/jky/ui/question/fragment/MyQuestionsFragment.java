/*
 * Shows the stored user's questions as a paged list with pull-to-refresh, load-more and a tap that
 * opens question details, loading only once the view exists and the page is visible. lazyLoad is
 * gated by two flags, set from onViewCreated and setUserVisibleHint. initData reads the token and
 * user id from shared preferences and asks the presenter for page pageNumber of size pageSiza.
 * Results arrive in retrunQuestionsAndAnswersBean or showErrorTip, which replace or append adapter
 * data depending on whether pageNumber is 1 and stop the matching refresh or load-more animation.
 * Refresh and updata set pageNumber to 1, while load-more raises it before the request.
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
import com.talmetor.jky.ui.question.contract.MyQuestionFragmentContract;
import com.talmetor.jky.ui.question.presenter.MyQuestionFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyQuestionsFragment extends BaseFragment<MyQuestionFragmentPresenter> implements MyQuestionFragmentContract {

    @Bind(R.id.my_recycle)
    RecyclerView myRecycle;
    @Bind(R.id.my_smart)
    SmartRefreshLayout mSmartRefreshLayout;

    private String token;                                                   //token
    /**
     * A value of 1 tells the result callback to replace the list rather than append to it.
     */
    private int pageNumber = 1;                                             //页码
    /**
     * Set to 10 again before every request and not changed anywhere else.
     */
    private int pageSiza = 10;                                              //每页数据条数
    private MyQuestionAdapter myAnswersAdapter;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the flag is set, so a load started by lazyLoad finds the adapter
        // and refresh layout ready.
        initView();
        isCreateView = true;
        lazyLoad();
    }


    /**
     * 判断是否显示数据
     */
    private void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists; then this does nothing, and the
        // call from onViewCreated does the load.
        if (isCreateView && isUIVisible) {
            // Resetting to page 1 makes the answer replace the list instead of appending to it.
            pageNumber = 1;
            initData();
        }

    }

    /**
     * isUIVisible follows the last visibility hint; isCreateView turns true once the views are set
     * up.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isCreateView is never cleared here, so each time the page becomes visible again it
        // reloads from the first page.
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        myAnswersAdapter = new MyQuestionAdapter();
        myRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        myRecycle.setAdapter(myAnswersAdapter);
        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.white);
        // The empty view appears whenever the adapter holds no items, for example after
        // setNewData(null) in the result callback.
        myAnswersAdapter.setEmptyView(emptyLayout);
        //下拉刷新
        ClassicsHeader headerView = new ClassicsHeader(getActivity());
        headerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        mSmartRefreshLayout.setRefreshHeader(headerView);

        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                pageSiza = 10;
                initData();
            }
        });

        //加载更多
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request. showErrorTip steps it back on failure, but an empty
                // page leaves it raised, so the next load-more asks for the page after that.
                pageNumber++;
                pageSiza = 10;
                initData();
            }
        });
        myAnswersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionsAndAnswersBean.ListBean item = (QuestionsAndAnswersBean.ListBean) adapter.getItem(position);
                // getItem can return null for a position outside the data, and then nothing opens.
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("questionBean", item);
                    bundle.putInt("type",0);
                    UiUtil.openActivity(getActivity(), QuestionDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Token and user id are read again for each request, so a changed login takes effect on
        // the next refresh or load-more.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        mPresenter.getMyQuestion(token, userId, pageNumber, pageSiza);
    }

    /**
     * 我的问题
     *
     * @param questionsAndAnswersBean
     */
    @Override
    public void retrunQuestionsAndAnswersBean(QuestionsAndAnswersBean questionsAndAnswersBean) {
        // A null bean, a null list and an empty list all count as no data.
        if (questionsAndAnswersBean != null && questionsAndAnswersBean.getList() != null && questionsAndAnswersBean.getList().size() > 0) {
            List<QuestionsAndAnswersBean.ListBean> list = questionsAndAnswersBean.getList();
            // Page 1 means a first load or a refresh, so its items replace the list; ten items
            // returned for page 3 are added after the twenty already shown.
            if (pageNumber == 1) {
                myAnswersAdapter.setNewData(list);
                mSmartRefreshLayout.finishRefresh();
            } else {
                myAnswersAdapter.addData(list);
                mSmartRefreshLayout.finishLoadmore();

            }
        } else {
            if (pageNumber == 1) {
                // Passing null empties the adapter so its empty view shows.
                myAnswersAdapter.setNewData(null);
                mSmartRefreshLayout.finishRefresh();

            } else {
                // An empty later page only reports the end of data and keeps the items already
                // loaded.
                SuperToast.showShortMessage("没有更多数据了");
                mSmartRefreshLayout.finishLoadmore();
            }


        }

    }

    /**
     * 错误信息
     *
     * @param type
     * @param errCode
     * @param desc
     */
    @Override
    public void showErrorTip(ErrorType type, int errCode, String desc) {
        // The refresh or load-more animation is stopped for any error code, and a failed
        // load-more gives back its page number.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        } else if (mSmartRefreshLayout.isLoading()) {
            // Example: a failed request for page 3 sets pageNumber back to 2, so the next
            // load-more asks for page 3 again.
            pageNumber--;
            mSmartRefreshLayout.finishLoadmore();
        }
        SuperToast.showShortMessage(desc);
    }

    /**
     * 从第一页重新加载数据
     */
    public void updata() {
        // Reloads from page 1 by the same path as pull-to-refresh, without checking the visibility
        // flags.
        pageNumber = 1;
        pageSiza = 10;
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions;
    }
}
