/*
 * Shows one tab of questions, chosen by a CommunityMoudlesBean passed in through newInstance, with
 * pull-to-refresh, load-more, and taps that open the answers or details screen. lazyLoad runs only
 * when the view exists and the tab is visible; it reads the tab bean from the arguments and then
 * calls initData, which picks the presenter request from the tab's name: getAllQuestions without a
 * school id, getAllQuestions with the stored school id, or queryRecommendQuestion. Results come
 * back through retrunAllQuestionsAndAnswersBean, returnRecommendQuestionsAndAnswersBean or
 * showErrorTip, which use pageNumber to choose between replacing and appending and stop the
 * matching animation. Between onViewCreated and onDestroyView the fragment is registered on the
 * default EventBus and reloads from page 1 on events of type 10004.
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
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.NullAdapter;
import com.talmetor.jky.ui.community.contract.QuestionsTabFragmentContract;
import com.talmetor.jky.ui.question.activity.AnswersActivity;
import com.talmetor.jky.ui.question.activity.QuestionDetailsActivity;
import com.talmetor.jky.ui.question.adapter.QuestionsAndAnswersAdapter;
import com.talmetor.jky.ui.question.presenter.QuestionsTabFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class QuestionTabFragment extends BaseFragment<QuestionsTabFragmentPresenter> implements QuestionsTabFragmentContract {

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.gifImageView_tabfragment)
    GifImageView gifimageviewTabfragment;
    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * A value of 1 makes the result callbacks replace the list; load-more raises it before each
     * request.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private int itemPosition;
    private String token;                           //token
    /**
     * Read again from shared preferences before each request; when it is empty the 我的驾校 tab sends
     * no request.
     */
    private String schoolId = "";                   //驾校ID
    private int golikeid;
    private int goLikePosition;
    private String moduleName;
    private boolean goCommunityDetails;
    private boolean communityUpData;
    private CommunityTabBean communityTabBean;
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> contentList = new ArrayList<>();
    private NullAdapter nullAdapter;
    private QuestionsAndAnswersAdapter questionsAndAnswersAdapter;
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> list = new ArrayList<>();
    private CommunityMoudlesBean titleBean;

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister call in onViewCreated's counterpart onDestroyView, so events
        // reach the fragment only while its view exists.
        EventBus.getDefault().register(this);
        initView();
        // initView runs before the flag is set, so the first load finds the adapter and refresh
        // layout ready.
        isCreateView = true;
        lazyLoad();
    }

    /**
     * 入口
     *
     * @return QuestionTabFragment
     */
    public static QuestionTabFragment newInstance(CommunityMoudlesBean title) {
        Bundle bundle = new Bundle();
        // The tab bean travels in the arguments under the key "title", which lazyLoad and initData
        // read back.
        bundle.putParcelable("title", title);
        QuestionTabFragment fragment = new QuestionTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化布局
     */
    private void initView() {
        questionsAndAnswersAdapter = new QuestionsAndAnswersAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(questionsAndAnswersAdapter);

        EmptyLayout emptyLayout = new EmptyLayout(getActivity());
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.white);
        questionsAndAnswersAdapter.setEmptyView(emptyLayout);
        questionsAndAnswersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionsAndAnswersBean.ListBean item = (QuestionsAndAnswersBean.ListBean) adapter.getItem(position);
                // With no item at the position the id stays 0, so the chosen screen still opens,
                // with questionId "0" and a null questionBean.
                int id = 0;
                if (item!=null){
                     id = item.getId();
                }
                Bundle bundle = new Bundle();
                bundle.putString("questionId", ""+id);
                bundle.putParcelable("questionBean", item);
                // Only the tv_answers_list child opens AnswersActivity; any other child view that
                // reports a click opens the details screen with type 0.
                switch (view.getId()) {
                    case R.id.tv_answers_list:
                        UiUtil.openActivity(getActivity(), AnswersActivity.class, bundle);
                        break;
                    default:
                        bundle.putInt("type",0);
                        UiUtil.openActivity(getActivity(), QuestionDetailsActivity.class, bundle);
                        break;

                }
            }
        });

        //下拉刷新
        ClassicsHeader headerView = new ClassicsHeader(getActivity());
        headerView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        mSmartRefreshLayout.setRefreshHeader(headerView);
        //下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so the answer replaces the whole list.
                pageNumber = 1;
                pageSize = 10;
                initData();
            }
            //加载更多
        }).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; showErrorTip steps it back on failure, never below 1.
                pageNumber++;
                pageSize = 10;
                initData();
            }
        });
    }

    /**
     * isUIVisible follows the last visibility hint; isCreateView is set in onViewCreated and
     * cleared when the tab is hidden.
     */
    private boolean isUIVisible = false;
    private boolean isCreateView = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            // Once this is cleared, showing the tab again finds isCreateView false, so lazyLoad
            // does not reload until onViewCreated runs again.
            isCreateView = false;
        }
    }

    /**
     * 判断是否显示数据
     */
    private void lazyLoad() {
        // Unlike refresh, this keeps the current pageNumber, which is 1 on the first load.
        if (isCreateView && isUIVisible) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // The bean must be read here before initData, because initData only re-reads it
                // when it is already set and sends nothing while it is null.
                titleBean = bundle.getParcelable("title");
            }
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
            initData();
        }

    }

    /**
     * 社区内容刷新数据
     */
    private void upDataNewCommunity() {
        setMyAdapter();
        pageNumber = 1;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        // The arguments are re-read only when titleBean is already set, so a null titleBean stays
        // null and the method ends without a request.
        if (titleBean != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                titleBean = bundle.getParcelable("title");
            }
        }
        if (titleBean != null) {
            // Tabs are chosen by their display name: 学车心情 asks for questions with an empty school
            // id, 我的驾校 for those of the stored school, and 推荐 or any other name for recommended
            // questions.
            if ("学车心情".equals(titleBean.getName())) {
                //主题列表
                mPresenter.getAllQuestions(token, "", pageNumber, pageSize);
            } else if ("我的驾校".equals(titleBean.getName())) {
                //请求驾校主题
                if (!StringUtils.isEmpty(schoolId)) {
                    mPresenter.getAllQuestions(token, schoolId, pageNumber, pageSize);
                } else {
                    // With no stored school id no request is sent and only the refresh animation
                    // is stopped.
                    mSmartRefreshLayout.finishRefresh();
                }
            } else if ("推荐".equals(titleBean.getName())) {
                //默认
                mPresenter.queryRecommendQuestion(token, pageNumber, pageSize);
            } else {
                mPresenter.queryRecommendQuestion(token, pageNumber, pageSize);

            }

        }
    }

    /**
     * 返回全部(学车心情,我的驾校)
     *
     * @param questionsAndAnswersBean
     */
    @Override
    public void retrunAllQuestionsAndAnswersBean(QuestionsAndAnswersBean questionsAndAnswersBean) {
        // The GIF view is hidden on every answer, with or without data, and also in showErrorTip.
        gifimageviewTabfragment.setVisibility(View.GONE);
        // A null bean, a null list and an empty list all count as no data.
        if ( questionsAndAnswersBean != null && questionsAndAnswersBean.getList() != null && questionsAndAnswersBean.getList().size() > 0) {
            if (pageNumber == 1) {
                questionsAndAnswersAdapter.setNewData(questionsAndAnswersBean.getList());
                mSmartRefreshLayout.finishRefresh();
            } else {
                questionsAndAnswersAdapter.addData(questionsAndAnswersBean.getList());
                mSmartRefreshLayout.finishLoadmore();
            }
        } else {
            if (pageNumber == 1) {
                // Passing null empties the adapter so its empty view shows.
                questionsAndAnswersAdapter.setNewData(null);
                mSmartRefreshLayout.finishRefresh();
            } else {
                SuperToast.showShortMessage("没有更多问题了");
                mSmartRefreshLayout.finishLoadmore();
            }
        }
    }


    /**
     * 返回默认 推荐
     *
     * @param questionsAndAnswersBean
     */
    @Override
    public void returnRecommendQuestionsAndAnswersBean(QuestionsAndAnswersBean questionsAndAnswersBean) {
        gifimageviewTabfragment.setVisibility(View.GONE);
        if ( questionsAndAnswersBean != null && questionsAndAnswersBean.getList() != null && questionsAndAnswersBean.getList().size() > 0) {
            if (pageNumber == 1) {
                questionsAndAnswersAdapter.setNewData(questionsAndAnswersBean.getList());
                mSmartRefreshLayout.finishRefresh();
            } else {
                questionsAndAnswersAdapter.addData(questionsAndAnswersBean.getList());
                mSmartRefreshLayout.finishLoadmore();
            }
        } else {
            // Unlike the all-questions callback, an empty first page here stops the refresh but
            // keeps the items already shown.
            if (pageNumber == 1) {
                mSmartRefreshLayout.finishRefresh();
            } else {
                SuperToast.showShortMessage("没有更多问题了");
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
        gifimageviewTabfragment.setVisibility(View.GONE);
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        } else if (mSmartRefreshLayout.isLoading()) {
            // The guard keeps pageNumber at 1 or more; a failed load of page 2 goes back to 1, so
            // the next load-more asks for page 2 again.
            if (pageNumber > 1) {
                pageNumber--;
            }
            mSmartRefreshLayout.finishLoadmore();
        }
        SuperToast.showShortMessage(desc);
    }

    private void setMyAdapter() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updata(EventBusBean eventBusBean) {
        // Only events of type 10004 reload from page 1, and other types are ignored;
        // ThreadMode.MAIN delivers on the main thread, so the adapter is updated there.
        if (eventBusBean.getType() == 10004) {
            pageNumber = 1;
            pageSize = 10;
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_tab_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means the default bus stops delivering to this fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);

    }

}
