/*
 * Shows the community posts queried for the stored user id as a pull-to-refresh, paged list, with
 * image preview, detail, comment and like actions on each row. Every normal load goes through
 * initData, which asks the presenter for page `page` of `rows` items; the presenter answers
 * through returnQueryCommunityPostsBean, or through showErrorTip on failure. A page-1 reply
 * rebuilds the adapter, later pages append to it, and an empty page steps page back. A like is
 * sent first, then rows 1..page*rows are queried again with isLike set, so that reply updates only
 * the liked row in place. Opening a post sets canAutoRefresh, and onResume then reloads page 1.
 */
package com.talmetor.jky.ui.community.framents;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.activity.CommunityDetailsActivity;
import com.talmetor.jky.ui.community.adapter.NullAdapter;
import com.talmetor.jky.ui.community.contract.MyReleaseFragmentContract;
import com.talmetor.jky.ui.community.ninegridlayout.adapter.HomeIndexAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHelper;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemClickListenerHomeAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.model.Girl;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.community.presenter.MyReleaseFragmentPresenter;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的发布的fragment
 */
public class MyReleaseFragment extends BaseFragment<MyReleaseFragmentPresenter> implements MyReleaseFragmentContract {
    /**
     * Filled by the generated view binder and nulled in its unbind, so it is only usable while the
     * fragment's view exists.
     */
    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout mSmartRefreshLayout;
    private HomeIndexAdapter homeIndexAdapter;
    private List<Girl> girlList;
    private int itemPosition;
    private Bundle mReenterState;
    /**
     * Set when a detail screen is opened; onResume uses it once and clears it to reload the list.
     */
    private boolean canAutoRefresh;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<String> imageList;
    private List<String> imageList1;
    private List<String> imageList2;
    private List<String> imageList3;
    /**
     * 1-based number of the last page requested; load-more raises it before the request, and a
     * failed or empty load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size; it is also the multiplier for the like re-query, which asks for page*rows rows in
     * a single page.
     */
    private int rows = 10;
    private int totalpage = 0;
    private boolean isFirst = true;

    private String schoolUid = "";
    private String customerUid = "";
    private boolean isCreateView = false;
    private boolean isLoadData = false;
    /**
     * Rows of the page-1 reply that the adapter is built on; like updates index into it by adapter
     * position.
     */
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> contentList = new ArrayList<>();
    //赞
    private boolean isLike = false;
    private String token;
    private String userId;
    private NullAdapter nullAdapter;
    /**
     * Adapter position of the row whose like is pending; read back when the like re-query reply
     * arrives.
     */
    private int likeIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.my_release_fragment;
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String errorInfo) {
        // A failed load-more undoes its page++ so the next try asks for the same page. A like
        // re-query never moved page, so it is left alone, and page 1 is never lowered.
        if (!isLike && page > 1) {
            page--;
        }
        // Both indicators are closed at once because the failure may belong to either a refresh or
        // a load-more.
        mSmartRefreshLayout.finishRefresh(0);
        mSmartRefreshLayout.finishLoadmore(0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isCreateView = true;
    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            //请求数据
            page = 1;
            // Only a fragment that is already visible loads here; page is reset so the reply takes
            // the page-1 path and builds the adapter.
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the base class, so in this fragment becoming visible does not start a
        // load.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Change animations are turned off so that notifyItemChanged after a like redraws the row
     * without a crossfade. The cast needs the list's animator to be a SimpleItemAnimator, which
     * RecyclerView's default DefaultItemAnimator is.
     */
    private void initView() {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //重新获取网络数据
                isLike = false;
                // Page 1 makes the reply replace contentList and rebuild the adapter.
                page = 1;
                initData();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLike = false;
                // The next page is requested without knowing whether it exists. An empty reply
                // shows a toast and steps page back.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // Clearing isLike here means the reply to any normal load is handled as list data, not as
        // a like update.
        isLike = false;
        // The token and user id are read again on every load, and token is kept for later like
        // requests.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        userId=SharePreferencesUtils.getString(CustomeString.USER_ID);
        mPresenter.queryMyCommunityPosts(token, page, rows, userId);
    }


    private void initListData() {
        // A new adapter over contentList is created on every page-1 reply. It is assigned even
        // when the empty view is shown instead.
        homeIndexAdapter = new HomeIndexAdapter(getActivity(), contentList, new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int position, int imagePosition, String url, List<String> urlList, ImageView imageView) {
                itemPosition = position;
                CommunityTabBean.CommunityPostsPageBean.ListBean listBean = homeIndexAdapter.getData().get(itemPosition);
                String postsPicture = listBean.getPostsPicture();
                String postsConstringentPicture = listBean.getPostsConstringentPicture();
                String[] arr = null;
                // Full-size pictures are used when postsPicture is present; otherwise the
                // compressed string is used, split on '|' if it contains x-oss-process and on ','
                // if not. Example: 'a.jpg,b.jpg' gives two preview URLs.
                if (StringUtils.isEmpty(postsPicture)) {
                    if(postsConstringentPicture.contains("x-oss-process")){
                        arr = postsConstringentPicture.split("\\|");
                    }else{
                        arr = postsConstringentPicture.split(",");
                    }

                } else {
                    arr = postsPicture.split(",");
                }
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                //将图片数组转成 ArrayList 传递
                intent.putStringArrayListExtra("imageList", new ArrayList<>(Arrays.asList(arr)));
                // The preview gets the post's list position and the index of the tapped image
                // within that post's pictures.
                intent.putExtra("start_item_position", itemPosition);
                intent.putExtra("start_item_image_position", imagePosition);
                getActivity().startActivity(intent);
            }
        });
        //列表项的点击监听
        homeIndexAdapter.setmOnItemClickListenerHomeAdapter(new OnItemClickListenerHomeAdapter() {
            @Override
            public void onItemClick(int position, View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.ll_root://跳转到详情
                        // When the user returns from the detail screen, onResume reloads the list
                        // so changes made there appear.
                        canAutoRefresh = true;
                        CommunityDetailsActivity.goCommunityDetailsActivity(getActivity(), "" + homeIndexAdapter.getCommunityItem(position).getId(), true);
                        break;
                    case R.id.ll_fabulous://赞
                        // returnLikeCommunityPosts marks the list reply it asks for as the like
                        // update for this row, so a pending page reply is not taken for it.
                        likeIndex = position;
                        // The like request uses the token saved by the last initData.
                        mPresenter.likeCommunityPosts(token, "" + homeIndexAdapter.getCommunityItem(position).getId());
                        break;
                    case R.id.ll_comment://评论
                        canAutoRefresh = true;
                        CommunityDetailsActivity.goCommunityDetailsActivity(getActivity(), "" + homeIndexAdapter.getCommunityItem(position).getId(), false);
                        break;
                }
            }
        });
        // With no rows, a NullAdapter holding a NODATA EmptyLayout is shown in place of the post
        // adapter. Both branches close the refresh header.
        if (contentList.size() == 0) {
            nullAdapter = new NullAdapter();
            EmptyLayout nullLayout = new EmptyLayout(getActivity());
            nullLayout.setErrorType(EmptyLayout.NODATA);
            nullLayout.setLayoutBackground(R.color.white);
            nullAdapter.setEmptyView(nullLayout);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(nullAdapter);
            mSmartRefreshLayout.finishRefresh(0);
        } else {
            mRecyclerView.setNestedScrollingEnabled(false);
            BaseHelper.setLinearLayoutManagerVertical(getActivity(), mRecyclerView, homeIndexAdapter);
            mSmartRefreshLayout.finishRefresh(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (canAutoRefresh) {
            canAutoRefresh = false;
            // autoRefresh triggers the refresh listener, which reloads page 1; finishRefresh(1000)
            // closes the header after a one-second delay.
            mSmartRefreshLayout.autoRefresh();
            mSmartRefreshLayout.finishRefresh(1000);
        }
    }

    //业务请求成功的回调
    @Override
    public void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean bean) {
        // A like reply covers rows 1..page*rows, so the liked row sits at the same index as in
        // contentList. Only its like id, like count and animation flag are copied, and then just
        // that row is redrawn.
        List<CommunityTabBean.CommunityPostsPageBean.ListBean> list = bean.getList();
        if (isLike) {//赞的
            CommunityTabBean.CommunityPostsPageBean.ListBean listBean = list.get(likeIndex);
            contentList.get(likeIndex).setLikedId(listBean.getLikedId());
            contentList.get(likeIndex).setLikeCount(listBean.getLikeCount());
            contentList.get(likeIndex).setShowAnim(true);
            homeIndexAdapter.notifyItemChanged(likeIndex);
        } else {
            // Page 1 replaces every row and rebuilds the adapter; initListData also closes the
            // refresh header.
            if (page == 1) {
                contentList.clear();
                contentList.addAll(list);
                initListData();
            } else {
                // Example: after page 2 has loaded, load-more asks for 3. If page 3 is empty, page
                // returns to 2, so the next load-more asks for 3 again.
                if (list.size() > 0) {
                    homeIndexAdapter.addData(list);
                } else {
                    page--;
                    SuperToast.showShortMessage("没有更多内容了");
                }
                // Closed in both branches so the load-more footer does not stay open.
                mSmartRefreshLayout.finishLoadmore(0);
            }
        }

    }

    @Override
    public void returnLikeCommunityPosts(NullBean nullBean) {
        // isLike sends the next list reply to the like update, and it stays set until the next
        // initData clears it.
        isLike = true;
        // One page holding every row loaded so far is requested. With page 3 and rows 10 this asks
        // for page 1 of 30 rows, so the row at likeIndex comes back at the same index. page itself
        // is left unchanged.
        mPresenter.queryMyCommunityPosts(token, 1, page * rows, userId);
    }

}
