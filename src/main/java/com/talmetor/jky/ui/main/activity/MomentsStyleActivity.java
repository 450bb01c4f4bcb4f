/*
 * Shows a grid of moment media items, which are either handed in through the intent or fetched
 * from the server by card number and grouped under header rows. The title bar's right button
 * switches between browse and edit mode; in edit mode taps tick items, and the delete button sends
 * the ticked ids to the presenter. Presenter callbacks rebuild the list (returnJsonObject), update
 * the unread badge, or drop deleted items (returnDel). setMyData builds a new adapter around
 * momentsStyleListBeans, so it must run after that list is filled; the click handlers do nothing
 * while the adapter is still null.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.FengCaiShiPinInfoBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.MomentsStyleGridAdapter;
import com.talmetor.jky.ui.main.contract.MomentsStyleActivityContract;
import com.talmetor.jky.ui.main.presenter.MomentsStyleActivityPresenter;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.talmetor.jky.view.NoAlphaDefaultItemAnimator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 风采时刻 activity
 */

public class MomentsStyleActivity extends BaseActivity<MomentsStyleActivityPresenter> implements
        MomentsStyleActivityContract {


    @Bind(R.id.rv_my)
    RecyclerView myRv;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_del)
    TextView tvDel;

    private TitleBarQuestions mTitleBar;
    private ArrayList<MomentsStyleListBean> momentsStyleListBeans;
    private MomentsStyleGridAdapter momentsStyleAdapter;
    /**
     * Card number read from shared preferences; it is sent as userCode when deleting and used as
     * the key when fetching the list.
     */
    private String cardNo;
    /**
     * Intent extra "type": 0 means the list arrives in the intent, and any other value means it is
     * fetched from the server.
     */
    private int type = 0;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();

        tvDel.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffffff, ConvertUtils.dp2px(10), 0, 0));

        mTitleBar = new TitleBarQuestions(this).setTitleText("风采时刻")
                .setSettingTitleText("管理");
        mTitleBar.setSettingListening(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mode is kept in the button's own text. "管理" means browse, so a tap enters
                // edit mode and shows the delete bar; any other text returns to browse mode.
                if (momentsStyleAdapter != null) {
                    if ("管理".equals(mTitleBar.getSettingText())) {
                        mTitleBar.setSettingTitleText("取消");
                        momentsStyleAdapter.setEdit(true);
                        tvDel.setVisibility(View.VISIBLE);
                    } else {
                        mTitleBar.setSettingTitleText("管理");
                        momentsStyleAdapter.setEdit(false);
                        tvDel.setVisibility(View.GONE);
                    }
                }
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (momentsStyleAdapter != null) {
                    // Ids of the ticked items as a JSON array. An empty selection gets a toast and
                    // no request is sent.
                    JsonArray ids = momentsStyleAdapter.getCheckItem();
                    if(ids.size() == 0){
                        SuperToast.showShortMessage("请选择要删除的文件");
                        return;
                    }

                    // Sends a JSON body shaped like {"userCode": cardNo, "ids": [...]} as UTF-8
                    // application/json; the adapter changes only later, in returnDel.
                    JsonObject requestParams = new JsonObject();
                    requestParams.addProperty("userCode", cardNo);
                    requestParams.add("ids", ids);
                    mPresenter.deleteResourse(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestParams.toString()));
                }
            }
        });

        if (getIntent() != null) {


            type = getIntent().getIntExtra("type", 0);
            if (type == 0) {
                cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
                momentsStyleListBeans = getIntent().getParcelableArrayListExtra("momentsStyleListBeans");
                // An empty list uses one column and hides the manage button, since there is
                // nothing to edit; a non-empty list uses three columns.
                setMyData(momentsStyleListBeans.size() == 0 ? 1 : 3);
                if (momentsStyleListBeans.size() == 0) {
                    mTitleBar.getRlTitleSetting().setVisibility(View.GONE);
                }
            } else {
                cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
                mPresenter.resourseListForUser(cardNo);
            }
        }
    }

    private void setStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(this, true);
        // The cast requires llRoot's layout params to be FrameLayout params. The top margin pushes
        // the content below the status bar, and falls back to 46 pixels when the reported height
        // is 0.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        llRoot.setLayoutParams(layoutParams);
    }


    @Override
    public void returnMomentsStyleListBeans(List<MomentsStyleListBean> momentsStyleListBeans) {
    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> notificationTypes) {
        if (notificationTypes != null) {
            // Adds up the unread counts of every notification type, stores the total under
            // "unReadNum" and shows it on the title bar. A null list changes nothing.
            int unReadNum = 0;
            for (int i = 0; i < notificationTypes.size(); i++) {
                unReadNum = unReadNum + notificationTypes.get(i).getUnreadNum();
            }
            SharePreferencesUtils.putInt("unReadNum", unReadNum);
            mTitleBar.updataPush(unReadNum);
        }
    }

    @Override
    public void returnJsonObject(JsonObject jsonObject) {
        // A null response hides the manage button and leaves the grid as it was.
        if (jsonObject == null) {
            mTitleBar.getRlTitleSetting().setVisibility(View.GONE);
            return;
        }
        // Each key is a group name mapped to an array of items. The flat list gets a header bean
        // of type 1 for the key, followed by that group's items, and p counts only the items.
        // Example: {"A":[x,y],"B":[]} gives [header A, x, y, header B] with p = 2, so three
        // columns are used.
        Set<String> strings = jsonObject.keySet();

        Gson g = new Gson();
        Iterator iterator = strings.iterator();
        momentsStyleListBeans = new ArrayList<>();
        int p = 0;

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            JsonArray jsonArray = jsonObject.getAsJsonArray(key);
            List<MomentsStyleListBean> resourceBeanList = g.fromJson(jsonArray, new TypeToken<List<MomentsStyleListBean>>() {
            }.getType());
            momentsStyleListBeans.add(new MomentsStyleListBean(key, 1));
            int length = resourceBeanList.size();
            for (int i = 0; i < length; i++) {
                p++;
                momentsStyleListBeans.add(resourceBeanList.get(i));
            }
        }

        // Headers alone do not count: with no items the manage button is hidden and a single
        // column is used.
        if (p == 0) {
            mTitleBar.getRlTitleSetting().setVisibility(View.GONE);
        }
        setMyData(p != 0 ? 3 : 1);

    }

    /**
     * Each call creates a fresh layout manager and adapter over the current momentsStyleListBeans,
     * replacing any earlier adapter. The parameter is the column count, which is 1 or 3 here.
     */
    private void setMyData(int type) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, type);//创建布局管理
        myRv.setLayoutManager(gridLayoutManager);

        momentsStyleAdapter = new MomentsStyleGridAdapter(momentsStyleListBeans);

        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setLayoutBackground(R.color.white);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        momentsStyleAdapter.setEmptyView(emptyLayout);
        myRv.setAdapter(momentsStyleAdapter);

        myRv.setItemAnimator(new NoAlphaDefaultItemAnimator());
        // Glide image loading pauses while the list is dragged or flinging and resumes once
        // scrolling stops.
        myRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MomentsStyleActivity.this).resumeRequests();
                } else {
                    Glide.with(MomentsStyleActivity.this).pauseRequests();
                }
            }
        });

        momentsStyleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on header rows (type 1) are ignored. An item in edit mode flips its check
                // flag and redraws only its own row; otherwise its media details are passed to
                // MomentsStyleVideoActivity.
                MomentsStyleListBean momentsStyleListBean = (MomentsStyleListBean) adapter.getItem(position);
                if (momentsStyleListBean != null) {
                    if (momentsStyleListBean.getType() == 1) {
                        return;
                    }
                    Log.e("onItemClick: ",momentsStyleListBean.isEdit()+"");
                    if (momentsStyleListBean.isEdit()) {
                        momentsStyleListBean.setCheck(!momentsStyleListBean.isCheck());
                        momentsStyleAdapter.notifyItemChanged(position);
                    } else {
                        Intent intent = new Intent(MomentsStyleActivity.this, MomentsStyleVideoActivity.class);
                        intent.putExtra("type", momentsStyleListBean.getMediaType());
                        intent.putExtra("url", momentsStyleListBean.getMediaUrl());
                        intent.putExtra("title", momentsStyleListBean.getMediaName());
                        intent.putExtra("time", momentsStyleListBean.getCreateDate());
                        intent.putExtra("coverUrl", momentsStyleListBean.getCoverUrl());
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @Override
    public void returnFengCaiShiPinInfoBean(FengCaiShiPinInfoBean fengCaiShiPinInfoBean) {

    }

    @Override
    public void returnDel(JsonObject result) {
        // Removes the ticked items from the adapter and returns to browse mode, then hides the
        // manage button if nothing is left. The result object is not read.
        if(momentsStyleAdapter != null){
            momentsStyleAdapter.delCheckItem();
            mTitleBar.setSettingTitleText("管理");
            momentsStyleAdapter.setEdit(false);
            tvDel.setVisibility(View.GONE);
            if(momentsStyleAdapter.getData().size() == 0){
                mTitleBar.getRlTitleSetting().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moments_style;
    }
}
