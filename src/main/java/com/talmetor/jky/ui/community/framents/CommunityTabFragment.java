/*
 * Shows one community tab: posts in a main list with pinned top-three posts above, both filled by
 * a presenter that answers through the contract methods below. Posts from the fragment arguments
 * are loaded lazily once the view exists and the tab is visible; pull-to-refresh, load-more and an
 * EventBus event then request pages of ten, choosing the query by tab name. The shared page field
 * decides whether a result replaces the list or is appended. Opening or liking a post stores its
 * id and row, and a later single-post query writes fresh counts into that row.
 */
package com.talmetor.jky.ui.community.framents;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.EventBusBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.activity.CommunityDetailsActivity;
import com.talmetor.jky.ui.community.adapter.NullAdapter;
import com.talmetor.jky.ui.community.adapter.ToppingAdapter;
import com.talmetor.jky.ui.community.contract.CommunityTabFragmentContract;
import com.talmetor.jky.ui.community.ninegridlayout.adapter.HomeIndexAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHelper;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemClickListenerHomeAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.community.presenter.CommunityTabFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class CommunityTabFragment extends BaseFragment<CommunityTabFragmentPresenter> implements CommunityTabFragmentContract {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.top_recyclerView)
    RecyclerView mTopRecyclerView;
    @Bind(R.id.gifImageView_tabfragment)
    GifImageView gifimageviewTabfragment;
    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Reread from shared preferences before each list request, so a login change made elsewhere is
     * used by the next refresh, load-more or reload event.
     */
    private String token;
    private HomeIndexAdapter homeIndexAdapter;
    private CommunityMoudlesBean titleBean;
    private CommunityTabBean communityTabBean;
    /**
     * Row of the post whose picture was tapped; passed to the preview activity as its start item
     * position.
     */
    private int itemPosition;
    private boolean goCommunityDetails;//判断是否点击跳转至动态详情页面。
    private int golikeid;//获取进入动态详情的id
    private int goLikePosition;//获取要跳转页面的位置（点赞数、评论数跟随跳转的动态详情更新）;
    /**
     * Last page requested, counting from 1. Load-more increments it before asking, and
     * showErrorTip steps it back if that request fails.
     */
    private int page = 1;
    private String schoolId="";
    private boolean isAutoRefresh;//是否自动下拉刷新过（自动下拉刷新只执行一次就行）

    /**
     * Stores both beans under the keys "title" and "contentData", which lazyLoad reads back the
     * first time the tab is both created and visible.
     */
    public static CommunityTabFragment newInstance(CommunityMoudlesBean titleBean, CommunityTabBean communityTabBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("title", titleBean);
        bundle.putParcelable("contentData", communityTabBean);
        CommunityTabFragment myFragment = new CommunityTabFragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    private NullAdapter nullAdapter;

    private boolean isUIVisible = false;//判断ui是否可见
    private boolean isCreateView = false;//判断ui是否已经加载完成
    /**
     * Handed to HomeIndexAdapter, so initData clears and refills this same list rather than
     * assigning a new one.
     */
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> contentList = new ArrayList<>();//存储动态数据的List集合
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> list = new ArrayList<>();//存储传入数据中的动态List集合

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered once per view creation and unregistered in onDestroyView, which keeps the two
        // calls balanced when the view is recreated.
        EventBus.getDefault().register(this);
        initView();//初始化
        isCreateView = true;//UI已经加载完
        // Covers the case where setUserVisibleHint(true) arrived before the view existed, since
        // that earlier call could not load anything.
        lazyLoad();//懒加载
    }

    /**
     * Runs only when both flags are set, so whichever of onViewCreated and
     * setUserVisibleHint(true) comes second triggers the load.
     */
    private void lazyLoad() {
        if (isCreateView && isUIVisible) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                titleBean = arguments.getParcelable("title");
                communityTabBean = arguments.getParcelable("contentData");
                mPresenter.queryTopThreeCommunityPosts();
                // isAutoRefresh is set only inside the refresh listener, so the tab named "我的驾校"
                // auto-refreshes on lazy load only until one refresh has run.
                if (titleBean.getName().equals("我的驾校") && !isAutoRefresh) {//我的驾校
                    mSmartRefreshLayout.autoRefresh();
                    mSmartRefreshLayout.finishRefresh();
                }
            }
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);//获取用户token
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);//用户schoolId
            // initData reads communityTabBean, which is assigned only when arguments are present.
            initData();
        }
    }

    private void initView() {
        // Pull-to-refresh restarts at page 1 and picks the query by tab name: "学车心情", "我的驾校" with
        // the stored school id, or any other tab by its module id.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isAutoRefresh = true;
                page = 1;
                token = SharePreferencesUtils.getString(CustomeString.TOKEN);//获取用户token
                schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
                if ("学车心情".equals(titleBean.getName())) {
                    mPresenter.queryNewCommunityPosts(token, page, 10);
                } else if ("我的驾校".equals(titleBean.getName())) {
                    if (!StringUtils.isEmpty(schoolId)) {
                        mPresenter.queryMySchoolCommunityPosts(token, page, 10, schoolId);
                    } else {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    // The module id is sent as a decimal string, e.g. id 7 becomes "7".
                    mPresenter.queryModuleCommunityPosts(token, page, 10, titleBean.getId() + "");
                }
                // The pinned list is reloaded on every refresh, but not on load-more.
                mPresenter.queryTopThreeCommunityPosts();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented first: page 2 becomes 3 for the request, and if it fails while
                // loading, showErrorTip restores 2 so the next swipe asks for 3 again.
                page = page + 1;
                token = SharePreferencesUtils.getString(CustomeString.TOKEN);//获取用户token
                schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
                if ("学车心情".equals(titleBean.getName())) {
                    mPresenter.queryNewCommunityPosts(token, page, 10);
                } else if ("我的驾校".equals(titleBean.getName())) {
                    if (!StringUtils.isEmpty(schoolId)) {
                        mPresenter.queryMySchoolCommunityPosts(token, page, 10, schoolId);
                    } else {
                        // Same as in refresh: nothing is requested without a school id, so the
                        // load-more indicator is closed directly.
                        mSmartRefreshLayout.finishLoadmore();
                    }
                } else {
                    mPresenter.queryModuleCommunityPosts(token, page, 10, titleBean.getId() + "");
                }
            }
        });
        // A classic header with a white background replaces the layout's default refresh header.
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
    }

    @Override
    protected void initPresenter() {
        // Gives the presenter this view, so its results and errors arrive through the contract
        // methods in this class.
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.community_tab_fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
            // Hiding also clears isCreateView, so a later visible hint calls lazyLoad only after
            // onViewCreated has set it again.
            isCreateView = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set when a post was opened from either list; refetching that post on return lets
        // returnCommunityDetailsBean copy its new like and reply counts into the row.
        if (goCommunityDetails) {
            goCommunityDetails = false;
            mPresenter.queryCommunityPostsById(token, golikeid + "", false);//进动态详情用的是id
        }
    }

    private void initData() {
        // Without a posts page or list, list keeps its previous contents, which are empty on first
        // use.
        if (communityTabBean.getCommunityPostsPage() != null) {
            if (communityTabBean.getCommunityPostsPage().getList() != null) {
                list = communityTabBean.getCommunityPostsPage().getList();
            }
        }
        contentList.clear();
        contentList.addAll(list);
        setMyAdapter();

        // Change animations are disabled so notifyItemChanged in returnCommunityDetailsBean
        // redraws a row without a cross-fade.
        mRecyclerView.setNestedScrollingEnabled(false);
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }

        // A non-empty list gets the post adapter; an empty one gets a NullAdapter showing a
        // no-data EmptyLayout on white. Both branches close the refresh indicator.
        if (contentList.size() > 0) {
            BaseHelper.setLinearLayoutManagerVertical(getActivity(), mRecyclerView, homeIndexAdapter);
            mSmartRefreshLayout.finishRefresh(0);
        } else {
            nullAdapter = new NullAdapter();
            EmptyLayout emptyLayout = new EmptyLayout(getActivity());
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setLayoutBackground(R.color.white);
            nullAdapter.setEmptyView(emptyLayout);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(nullAdapter);
            mSmartRefreshLayout.finishRefresh();
        }
        // The GIF view is hidden once the first data has been placed.
        gifimageviewTabfragment.setVisibility(View.GONE);
    }

    private void setMyAdapter() {
        homeIndexAdapter = new HomeIndexAdapter(getActivity(), contentList,
                new OnItemPictureClickListener() {
                    @Override
                    public void onItemPictureClick(int position, int imagePosition, String requestUrl, List<String> urlList, ImageView imageView) {
                        itemPosition = position;
                        // Reads the post from the adapter's current data, which refresh and
                        // load-more results update.
                        CommunityTabBean.CommunityPostsPageBean.ListBean communityItem = homeIndexAdapter.getData().get(itemPosition);
                        String picture = communityItem.getPostsPicture();
                        String constringentPicture = communityItem.getPostsConstringentPicture();
                        String[] urls = null;
                        // Full-size URLs are preferred. Otherwise compressed URLs are split on '|'
                        // when they contain "x-oss-process", else on commas, e.g. "a.jpg,b.jpg"
                        // gives two entries. The pipe is escaped because split takes a regex.
                        if (StringUtils.isEmpty(picture)) {
                            if (constringentPicture.contains("x-oss-process")) {
                                urls = constringentPicture.split("\\|");
                            } else {
                                urls = constringentPicture.split(",");
                            }
                        } else {
                            urls = picture.split(",");
                        }
                        //=========预览图片========
                        Intent imagePagerIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                        ArrayList<String> urlArrayList = new ArrayList<>(Arrays.asList(urls));
                        imagePagerIntent.putStringArrayListExtra("imageList", urlArrayList);//图片集合
                        imagePagerIntent.putExtra("start_item_position", itemPosition);//动态所在位置
                        imagePagerIntent.putExtra("start_item_image_position", imagePosition);//图片自身位置
                        getActivity().startActivity(imagePagerIntent);
                    }
                });
        homeIndexAdapter.setmOnItemClickListenerHomeAdapter(new OnItemClickListenerHomeAdapter() {
            @Override
            public void onItemClick(int position, View view) {
                // Each branch stores the post id and row before acting, so the like reply or the
                // onResume refetch knows which post to fetch and which row to update.
                switch (view.getId()) {
                    // The like request is sent now; returnLikeCommunityPosts then refetches the
                    // post by golikeid to get its counts.
                    case R.id.ll_fabulous:
                        goLikePosition = position;
                        golikeid = homeIndexAdapter.getCommunityItem(position).getId();
                        mPresenter.likeCommunityPosts(token, homeIndexAdapter.getCommunityItem(position).getId() + "");
                        break;
                    // Row and comment taps both open the details page and set goCommunityDetails;
                    // they differ only in the final boolean passed to the activity.
                    case R.id.ll_root:
                        goCommunityDetails = true;//点击跳转动态详情页面
                        golikeid = homeIndexAdapter.getCommunityItem(position).getId();
                        goLikePosition = position;
                        CommunityDetailsActivity.goCommunityDetailsActivity(getActivity(), homeIndexAdapter.getCommunityItem(position).getId() + "", titleBean.getName(), true);
                        break;
                    case R.id.ll_comment:
                        goCommunityDetails = true;//点击跳转动态详情页面
                        golikeid = homeIndexAdapter.getCommunityItem(position).getId();
                        goLikePosition = position;
                        CommunityDetailsActivity.goCommunityDetailsActivity(getActivity(), homeIndexAdapter.getCommunityItem(position).getId() + "", titleBean.getName(), false);
                        break;
                }
            }
        });
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
        // Only a failed load-more past page 1 rolls the page back, so a failed refresh leaves page
        // at 1.
        if (mSmartRefreshLayout.isLoading() && page > 1) {
            page = page - 1;
        }
        // Only code 900 closes the refresh or load-more indicator. Refresh is checked before
        // load-more, and every error shows a toast.
        if (code == 900) {
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadmore();
            }
        }
        SuperToast.showShortMessage(msg);
    }

    @Override
    public void returnQueryAdvertisement(List<AdvertisementBean> advertisementBeen) {

    }

    @Override
    public void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean loadMoreBean) {
        // Page 1 replaces the list shown; any later page is appended to the existing adapter data.
        if (page == 1) {
            List<CommunityTabBean.CommunityPostsPageBean.ListBean> loadList = loadMoreBean.getList();
            if (loadList.size() > 0) {
                // Hands homeIndexAdapter to the list again, which matters when an earlier empty
                // result had put NullAdapter in its place.
                BaseHelper.setLinearLayoutManagerVertical(getActivity(), mRecyclerView, homeIndexAdapter);
                homeIndexAdapter.setNewData(loadList);
                mRecyclerView.setNestedScrollingEnabled(false);

                mSmartRefreshLayout.finishRefresh(0);
            } else {
                nullAdapter = new NullAdapter();
                EmptyLayout emptyLayout = new EmptyLayout(getActivity());
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                emptyLayout.setLayoutBackground(R.color.white);
                nullAdapter.setEmptyView(emptyLayout);

                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerView.setAdapter(nullAdapter);
                mSmartRefreshLayout.finishRefresh(0);
            }
        } else {
            // Load-more results are dropped while no post adapter exists. An empty page shows a
            // no-more-content toast and closes the indicator.
            if (homeIndexAdapter != null) {
                if (loadMoreBean.getList().size() > 0) {
                    homeIndexAdapter.addData(loadMoreBean.getList());
                    mSmartRefreshLayout.finishLoadmore(0);
                } else {
                    SuperToast.showShortMessage("没有更多内容了");
                    mSmartRefreshLayout.finishLoadmore(0);
                }
            }
        }
    }

    @Override
    public void returnQueryCommunityPostsShowBean(List<CommunityTabBean> bean) {

    }

    @Override
    public void returnLikeCommunityPosts(NullBean nullBean) {
        // The like reply carries no counts, so the post is fetched again by its stored id and the
        // result goes to returnCommunityDetailsBean.
        mPresenter.queryCommunityPostsById(token, golikeid + "", false);
    }

    @Override
    public void returnCommunityDetailsBean(CommunityDetailsBean communityDetailsBean) {
        // goLikePosition is -1 for a pinned post, and the check also skips any row outside the
        // current data, so only a valid main-list row is updated.
        if (homeIndexAdapter != null && goLikePosition >= 0 && goLikePosition < homeIndexAdapter.getData().size()) {
            CommunityTabBean.CommunityPostsPageBean.ListBean likeItem = homeIndexAdapter.getData().get(goLikePosition);
            likeItem.setLikeCount(communityDetailsBean.getLikeCount());
            likeItem.setLikedId(communityDetailsBean.getLikedId());
            likeItem.setReplyCount(communityDetailsBean.getReplyCount());
            // notifyItemChanged with payload 1 asks for a partial rebind of that one row instead
            // of a full one.
            likeItem.setShowAnim(true);
            homeIndexAdapter.notifyItemChanged(goLikePosition, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; type 10002 reloads page 1 through the same tab-name branches
     * as pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataCommunityTab(EventBusBean bean) {
        if (bean.getType() == 10002) {
            // Cleared so onResume does not also refetch a single post after this reload.
            goCommunityDetails = false;
            page = 1;
            token = SharePreferencesUtils.getString(CustomeString.TOKEN);//获取用户token
            schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);//用户schoolId
            // titleBean stays null until lazyLoad has run, and in that case nothing is requested.
            if (titleBean!=null) {
                if ("学车心情".equals(titleBean.getName())) {
                    mPresenter.queryNewCommunityPosts(token, page, 10);
                } else if ("我的驾校".equals(titleBean.getName())) {
                    if (!StringUtils.isEmpty(schoolId)) {
                        mPresenter.queryMySchoolCommunityPosts(token, page, 10, schoolId);
                    } else {
                        mSmartRefreshLayout.finishRefresh();
                    }
                } else {
                    mPresenter.queryModuleCommunityPosts(token, page, 10, titleBean.getId() + "");
                }
            }
        }
    }

    @Override
    public void returnTopThreeCommunityPosts(List<CommunityDetailsBean> communityDetailsBeanList) {
        // A new adapter is built for each result, and the click listener reads from that adapter's
        // own data.
        ToppingAdapter myTopAdapter = new ToppingAdapter();
        myTopAdapter.setNewData(communityDetailsBeanList);
        mTopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTopRecyclerView.setAdapter(myTopAdapter);

        myTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityDetailsBean item = myTopAdapter.getData().get(position);
                goCommunityDetails = true;//点击跳转动态详情页面
                // Pinned ids are strings; parseInt throws NumberFormatException if one is not a
                // decimal integer.
                golikeid = Integer.parseInt(item.getId());
                // Using -1 keeps returnCommunityDetailsBean from writing into a main-list row when
                // this pinned post is refetched in onResume.
                goLikePosition = -1;
                CommunityDetailsActivity.goCommunityDetailsActivity(getActivity(), item.getId(), titleBean.getName(), true);
            }
        });
    }
}
