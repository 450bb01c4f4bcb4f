/*
 * Lists the school's dynamics articles in a pull-to-refresh list with paging, and opens an
 * article's URL in a web view when it is tapped. onCreate wires the views and listeners in
 * initView, then initData requests page 1 of pageSize items, or falls back to cached JSON when
 * offline. The refresh and load-more listeners set status before each request. returnKaolaDynamics
 * reads status to decide whether to replace and cache the list or to append the page. nextPageNum
 * and lastPage from each response drive the next load-more call.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.bean.NewsDTO;
import com.talmetor.jky.bean.StudyProgress;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.HWebViewNullActivity;
import com.talmetor.jky.ui.my.adapter.SchoolDynamicAdapter;
import com.talmetor.jky.ui.my.contract.MySchoolFragmentContract;
import com.talmetor.jky.ui.my.presenter.MySchoolFragmentPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolDynamicActivity extends BaseActivity<MySchoolFragmentPresenter> implements MySchoolFragmentContract {
    @Bind(R.id.school_dynamic_rv)
    RecyclerView school_dynamic_rv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SchoolDynamicAdapter schoolDynamicAdapter;
    //每页加载的数量
    private int pageSize = 10;
    /**
     * Shared by the listeners and returnKaolaDynamics, and it must be set before each query, since
     * the response handler has no other way to tell a refresh from an append.
     */
    private int status = 0;//0表示刷新，1表示分页加载更多
    private String token;
    /**
     * The next page number as reported by the server, sent as-is on load more; it is 0 until the
     * first response arrives.
     */
    private int nextPageNum;
    /**
     * When true, load more shows a toast and closes the footer without sending a request.
     */
    private boolean lastPage;
    /**
     * Replaced by each response's page list, so after load more it holds only the latest page
     * while the adapter shows the combined rows.
     */
    private List<KaolaDynamic> newslist = new ArrayList<>();
    private List<KaolaDynamic> tempNewsList = new ArrayList<>();
    private String schoolId;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_dynamic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        // Without a connection no request is sent, and the list comes from the JSON saved by the
        // last refresh.
        if (NetWorkUtils.isNetworkConnected(SchoolDynamicActivity.this)) {
            status = 0;
            mPresenter.queryKaolaDynamics(token,"1",pageSize+"");
        } else {
            setNewsList();
        }
    }

    private void initView() {
        //设置状态栏的颜色
        BarUtils.setStatusBarLightMode(this, true);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        new TitleBarQuestions(this).setTitleText("驾校动态");
        school_dynamic_rv.setNestedScrollingEnabled(false);
        //设置适配器
        schoolDynamicAdapter = new SchoolDynamicAdapter(R.layout.school_dynamic_item, newslist);
        // The adapter shows this NODATA view while its data is empty, for example when offline
        // with no cached list.
        EmptyLayout emptyLayout = new EmptyLayout(SchoolDynamicActivity.this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.color_ffffff);
        schoolDynamicAdapter.setEmptyView(emptyLayout);
        //单条点击监听
        schoolDynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that FastClickUtils reports as too quick are dropped, and items without an
                // article URL open nothing.
                if (!FastClickUtils.isFastClick()) {
                    // The item is read from the adapter's data rather than newslist, because
                    // positions index every row shown, while newslist may hold only the last page.
                    KaolaDynamic kaolaDynamic = schoolDynamicAdapter.getData().get(position);
                    if (!StringUtils.isEmpty(kaolaDynamic.getArticleUrl())) {
                        goHWebViewNullActivity(kaolaDynamic);
                    }
                }
            }
        });
        school_dynamic_rv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        school_dynamic_rv.setAdapter(schoolDynamicAdapter);
        //刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh restarts at page 1 and marks the result to replace the list.
                status = 0;
                mPresenter.queryKaolaDynamics(token,"1",pageSize+"");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Setting 1 makes the response append; on the last page the footer is closed here,
                // since no response will come.
                status = 1;
                if (lastPage) {
                    SuperToast.showShortMessage("没有更多数据");
                    refreshLayout.finishLoadmore();
                } else {
                    mPresenter.queryKaolaDynamics(token,nextPageNum+"",pageSize+"");
                }
            }
        });
    }

    private void setNewsList() {
        // Reads the JSON that returnKaolaDynamics saved on a refresh; the NewsDTO parse only
        // checks that a cached list exists, and the rows are parsed again as KaolaDynamic.
        String newsJson = ACache.get(this).getAsString("newsList");
        Gson gson = new Gson();
        //没数据就从缓存取出来,并赋值给数据源
        List<NewsDTO> newsDtoList = gson.fromJson(newsJson, new TypeToken<List<NewsDTO>>() {
        }.getType());
        if (newsDtoList != null) {
            // Cached rows are taken only when nothing is loaded yet; otherwise the current list is
            // handed to the adapter again.
            if (newslist.size() == 0) {
                newslist = gson.fromJson(newsJson, new TypeToken<List<KaolaDynamic>>() {
                }.getType());
            }
            schoolDynamicAdapter.setNewData(newslist);
        }
    }

    @Override
    public void returnKaolaDynamics(PageInfo<KaolaDynamic> pageInfo) {
        nextPageNum = pageInfo.getNextPage();
        lastPage = pageInfo.isLastPage();
        newslist = pageInfo.getList();
        // A refresh replaces the rows and saves this page as JSON under newsList for offline
        // start. A load-more page is appended and not saved, so the cache holds only page 1.
        if (status == 0) {
            ACache.get(SchoolDynamicActivity.this).put("newsList", new Gson().toJson(newslist));
            refreshLayout.finishRefresh();
            schoolDynamicAdapter.setNewData(newslist);
        } else {
            refreshLayout.finishLoadmore();
            schoolDynamicAdapter.addData(newslist);
        }
    }

    /**
     * Passes the article URL and title to the web view screen in its extras under the keys weburl
     * and titleStr.
     */
    private void goHWebViewNullActivity(KaolaDynamic kaolaDynamic) {
        Intent intent = new Intent(SchoolDynamicActivity.this, HWebViewNullActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("weburl", kaolaDynamic.getArticleUrl());
        bundle.putString("titleStr", kaolaDynamic.getTitle());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    @Override
    public void returnJsonObject(JsonObject jsonObject) {

    }

    @Override
    public void returnQueryCourseProgress(List<CourseProgress> courseProgresses, String type) {

    }

    @Override
    public void retrunDriverSchool(School school) {

    }

    @Override
    public void returnUserInfo(LoginBean loginBean) {

    }

    @Override
    public void returnBusinessExamLink(List<StudyProgress> studyProgresses) {

    }
}
