/*
 * Runs a paged keyword search over community posts and lets the user open or like a result. The
 * search button, the keyboard's Enter key and pull-to-refresh all set page to 1 and call goSearch;
 * load-more increments page instead. goSearch hands the keyword to the presenter. Its response
 * arrives in returnQueryCommunityPostsBean, which uses isLike and page to decide whether to patch
 * one row, replace the list or append to it. After a like request succeeds,
 * returnLikeCommunityPosts re-queries every loaded row so that the liked row's counts can be
 * copied in. showErrorTip closes whichever spinner is open and undoes a failed load-more's page
 * increment.
 */
package com.talmetor.jky.ui.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.community.adapter.NullAdapter;
import com.talmetor.jky.ui.community.contract.CommunitySearchActivityContract;
import com.talmetor.jky.ui.community.ninegridlayout.adapter.HomeIndexAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.base.BaseHelper;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemClickListenerHomeAdapter;
import com.talmetor.jky.ui.community.ninegridlayout.interfaces.OnItemPictureClickListener;
import com.talmetor.jky.ui.community.ninegridlayout.ui.ImagePreviewActivity;
import com.talmetor.jky.ui.community.presenter.CommunitySearchActivityPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchActivity extends BaseActivity<CommunitySearchActivityPresenter> implements CommunitySearchActivityContract {

    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.filter_school_et)
    EditText filterSchoolEt;
    @Bind(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_clean)
    LinearLayout llClean;

    private String token;
    /**
     * Starts at 0 and becomes 1 on each new search; load-more increments it. It also sizes the
     * refresh after a like as page * 10 rows.
     */
    private int page = 0;
    private NullAdapter nullAdapter;
    private HomeIndexAdapter homeIndexAdapter;
    /**
     * Rows of the current results. A first page clears and refills it before the adapter is
     * attached, and a like updates fields of one entry in place.
     */
    private List<CommunityTabBean.CommunityPostsPageBean.ListBean> contentList = new ArrayList<>();
    /**
     * Recorded only when a picture is tapped, then passed to the preview screen as its starting
     * post.
     */
    private int itemPosition;
    /**
     * Marks the next query response as the refresh that follows a like, not a page of results.
     * Every user-started search and every load-more clears it first.
     */
    private boolean isLike;
    /**
     * Position of the row whose like button was tapped. The same index picks that row out of the
     * refreshed response.
     */
    private int likeIndex;
    /**
     * Keyword of the last query sent, reused when refreshing after a like.
     */
    private String searchKeyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView calls methods on the bound
        // views.
        ButterKnife.bind(this);
        initView();
        initListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    private void initView() {

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("搜索");
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        // Read once here and sent with every search and like request made from this screen.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);

        mSmartRefreshLayout.setRefreshHeader(mClassicsHeader);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Hides the soft keyboard so it does not cover the refreshed results.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                isLike = false;
                // A refresh restarts at the first page, so its response replaces the list instead
                // of appending to it.
                page = 1;
                goSearch();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isLike = false;
                // The page is raised before the request is sent. If the request fails,
                // showErrorTip lowers it again.
                page += 1;
                goSearch();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    View view = getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                isLike = false;
                page = 1;
                goSearch();
            }
        });

        filterSchoolEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of an Enter press searches, so a single press, which
                // delivers both down and up events, sends one query. Returning false lets the
                // EditText still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }

                    isLike = false;
                    page = 1;
                    goSearch();
                }
                return false;
            }
        });
        filterSchoolEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while there is text. Tapping it empties the
                // field, which fires this callback again and hides the button.
                if (charSequence.length() > 0) {
                    llClean.setVisibility(View.VISIBLE);
                } else {
                    llClean.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ((SimpleItemAnimator) recyclerSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        // Dragging the list hides the keyboard so the results are not partly covered.
        recyclerSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
            }
        });

        llClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterSchoolEt.setText("");
            }
        });
    }

    /**
     * Reads the keyword at call time. A keyword that StringUtils.isEmpty accepts is saved in
     * searchKeyword and sent with the current page and a page size of 10. Otherwise a toast is
     * shown and whichever spinner triggered the call is closed, because no response will arrive to
     * close it.
     */
    private void goSearch() {
        String keyword = filterSchoolEt.getText().toString();
        if (!StringUtils.isEmpty(keyword)) {
            searchKeyword = keyword;
            mPresenter.searchCommunityPosts(token, page, 10, keyword);
        } else {
            SuperToast.showShortMessage("请输入搜索内容");
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            } else if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadmore();
            }
        }
    }

    private void initListData() {
        // The picture callback opens ImagePreviewActivity with the post's full image list, the
        // post's position and the index of the tapped image.
        homeIndexAdapter = new HomeIndexAdapter(this, contentList, new OnItemPictureClickListener() {
            @Override
            public void onItemPictureClick(int itemPosition, int imagePosition, String imageUrl, List<String> imageUrlList, ImageView imageView) {
                CommunitySearchActivity.this.itemPosition = itemPosition;
                Intent imagePreviewIntent = new Intent(CommunitySearchActivity.this, ImagePreviewActivity.class);
                // putStringArrayListExtra takes an ArrayList, so the list is cast to that type.
                imagePreviewIntent.putStringArrayListExtra("imageList", (ArrayList<String>) imageUrlList);
                imagePreviewIntent.putExtra("start_item_position", CommunitySearchActivity.this.itemPosition);
                imagePreviewIntent.putExtra("start_item_image_position", imagePosition);
                startActivity(imagePreviewIntent);
            }
        });

        homeIndexAdapter.setmOnItemClickListenerHomeAdapter(new OnItemClickListenerHomeAdapter() {
            @Override
            public void onItemClick(int position, View view) {
                // Dispatches on the id of the child view that was tapped. The row body opens the
                // details screen with true, and the comment area opens it with false. The like
                // area records the row and sets isLike before sending the like request.
                switch (view.getId()) {
                    case R.id.ll_root:
                        CommunityDetailsActivity.goCommunityDetailsActivity(CommunitySearchActivity.this,
                                "" + homeIndexAdapter.getCommunityItem(position).getId(), true);
                        break;
                    case R.id.ll_fabulous:
                        isLike = true;
                        likeIndex = position;
                        mPresenter.likeCommunityPosts(token, "" + homeIndexAdapter.getCommunityItem(position).getId());
                        break;
                    case R.id.ll_comment:
                        CommunityDetailsActivity.goCommunityDetailsActivity(CommunitySearchActivity.this,
                                "" + homeIndexAdapter.getCommunityItem(position).getId(), false);
                        break;
                }
            }
        });
    }

    @Override
    public void returnQueryCommunityPostsBean(CommunityTabLoadMoreBean bean) {
        // isLike is checked first, then page == 1; any other response is treated as a further
        // page.
        List<CommunityTabBean.CommunityPostsPageBean.ListBean> list = bean.getList();

        // The refresh after a like re-queries from page 1 with page * 10 rows, so positions in the
        // response line up with contentList and likeIndex indexes both. Example: with page 3, 30
        // rows are requested, and a like on row 17 reads list.get(17). Only the liked id, like
        // count and reply count are copied, and only that row is redrawn.
        if (isLike) {
            CommunityTabBean.CommunityPostsPageBean.ListBean mListBean = list.get(likeIndex);
            contentList.get(likeIndex).setLikedId(mListBean.getLikedId());
            contentList.get(likeIndex).setLikeCount(mListBean.getLikeCount());
            contentList.get(likeIndex).setReplyCount(mListBean.getReplyCount());
            homeIndexAdapter.notifyItemChanged(likeIndex);
        } else if (page == 1) {
            contentList.clear();
            contentList.addAll(list);
            // An empty first page replaces the results adapter with a NullAdapter that shows a
            // no-data view on a white background.
            if (contentList.size() == 0) {
                nullAdapter = new NullAdapter();
                EmptyLayout emptyLayout = new EmptyLayout(this);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                emptyLayout.setLayoutBackground(R.color.white);
                nullAdapter.setEmptyView(emptyLayout);
                recyclerSearch.setLayoutManager(new LinearLayoutManager(this));
                recyclerSearch.setAdapter(nullAdapter);
                nullAdapter.setNewData(contentList);
                mSmartRefreshLayout.finishRefresh(0);
            } else {
                // Nested scrolling is turned off, and the results adapter is attached to the list
                // through BaseHelper.
                recyclerSearch.setNestedScrollingEnabled(false);
                BaseHelper.setLinearLayoutManagerVertical(this, recyclerSearch, homeIndexAdapter);
                mSmartRefreshLayout.finishRefresh(0);
            }

        } else {
            // A further page is appended. An empty page means there is nothing more, so a toast is
            // shown instead. The load-more spinner is closed in both cases.
            if (list.size() > 0) {
                homeIndexAdapter.addData(list);
            } else {
                SuperToast.showShortMessage("没有更多内容了");
            }
            mSmartRefreshLayout.finishLoadmore(0);
        }
    }

    @Override
    public void returnLikeCommunityPosts(NullBean nullBean) {
        // isLike is set again so the coming response is handled as the like refresh. The query
        // uses searchKeyword, not the current field text, so edits made after the search do not
        // change which rows come back.
        isLike = true;
        mPresenter.searchCommunityPosts(token, 1, page * 10, searchKeyword);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
        // A failed refresh just closes its spinner. A failed load-more also lowers page, so the
        // next load-more asks for the same page again. Example: page goes from 2 to 3, the request
        // fails, page returns to 2, and the next load-more requests page 3 again.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        } else if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadmore();
            page -= 1;
        }
    }
}
