/*
 * Shows one category of notifications, chosen by the typeCode and typeName extras, in a paged
 * pull-to-refresh list. onCreate builds the list with one of two adapters depending on typeCode,
 * reads the stored token, then asks the presenter for page 1. The presenter answers through
 * returnNotificaticons. The page and isLoadaMore fields are shared by the refresh, load-more and
 * restart paths, and decide whether a response replaces the list or extends it. Tapping an item
 * reports it read and then either raises its local read count or opens its content URL in a web
 * page.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NotificationsBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.MessageAdapter;
import com.talmetor.jky.ui.main.adapter.MessageTwoAdapter;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.ui.study.contract.MessageContract;
import com.talmetor.jky.ui.study.presenter.MessagePresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Function:消息通知
 */
public class MessageActivity extends BaseActivity<MessagePresenter>
        implements MessageContract, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.recycler_view_message)
    RecyclerView recyclerViewMessage;
    @Bind(R.id.smart_refresh_layout_my)
    SmartRefreshLayout smartRefreshLayoutMy;
    private String token;//用户token
    private boolean isLoadaMore;//是否是加载更多
    /**
     * One-based page number, sent as a decimal string with a fixed page size of 10.
     */
    private int page = 1;
    /**
     * Comes from the launching extras and stays null when there are none; it is both the request
     * filter and the adapter selector.
     */
    private String typeCode;
    private String typeName;
    /**
     * Only one of these two adapters is ever created, chosen by the typeCode test in initView.
     * returnNotificaticons repeats the same test to pick which one to fill, so the two tests must
     * stay identical or it would touch a null adapter.
     */
    private MessageAdapter messageAdapter;
    private MessageTwoAdapter messageTwoAdapter;
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_activityt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which dereferences both bound views.
        ButterKnife.bind(this);
        initView();
        // Read before netWork because every request, including later refresh, load-more and
        // restart calls, reuses this cached token.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        netWork();
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle b = getIntent().getExtras();
            typeCode = b.getString("typeCode");
            typeName = b.getString("typeName");
        }
        // Without extras typeName is still null here, so the title gets null.
        titleBar.setTitleText(typeName);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewMessage.setLayoutManager(linearLayoutManager);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setBackgroundColor(ResourcesCompat.getColor(getResources(),R.color.white, null));
        smartRefreshLayoutMy.setRefreshHeader(classicsHeader);

        // These two codes use MessageAdapter, and every other code, including null, uses
        // MessageTwoAdapter.
        if ("COURSECONFIRMATION".equals(typeCode)||"BUSINESSREMIND".equals(typeCode)){
            messageAdapter = new MessageAdapter();
            recyclerViewMessage.setAdapter(messageAdapter);
            EmptyLayout emptyLayout = new EmptyLayout(this);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            messageAdapter.setEmptyView(emptyLayout);
            messageAdapter.setOnItemClickListener(this);

        }else{
            messageTwoAdapter = new MessageTwoAdapter(this);
            recyclerViewMessage.setAdapter(messageTwoAdapter);
            EmptyLayout emptyLayout = new EmptyLayout(this);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            messageTwoAdapter.setEmptyView(emptyLayout);
            messageTwoAdapter.setOnItemClickListener(this);


        }




        // Load-more advances page before requesting, so from page 1 the request asks for page 2,
        // and the response is appended because isLoadaMore is set.
        smartRefreshLayoutMy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadaMore = true;
                page++;//分页
                netWork();
                // Closes the loading indicator after 2000 ms independently of when the response
                // arrives.
                smartRefreshLayoutMy.finishLoadmore(2000);

            }
        });
        smartRefreshLayoutMy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always goes back to page 1 and replaces the whole list in
                // returnNotificaticons.
                isLoadaMore = false;
                page = 1;
                netWork();
                smartRefreshLayoutMy.finishRefresh(2000);
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloads the list from page 1 on return to this screen, for example from the detail page
        // that onItemClick opens.
        super.onRestart();
        isLoadaMore = false;
        page = 1;
        netWork();
    }

    /**
     * The answer arrives later in returnNotificaticons, which reads isLoadaMore at that moment to
     * choose between append and replace.
     */
    private void netWork() {
        mPresenter.getNotificaticon(token,""+page, "10",typeCode);
    }

    @Override
    public void returnNotificaticons(NotificationsBean data) {
        // A response can land after the screen is closed, and this check skips the adapter work
        // then.
        if (!isDestroyed()){
            List<NotificationsBean.ListBean> list = data.getList();
            // A null list is ignored entirely, so a refresh that returns null keeps the old items
            // on screen.
            if (list!=null){
                if (isLoadaMore){
                    // An empty load-more page only shows a "no more data" toast, and the list
                    // stays as it was.
                    if (list.size()>0){
                        if ("COURSECONFIRMATION".equals(typeCode)||"BUSINESSREMIND".equals(typeCode)){
                            messageAdapter.addData(list);
                        }else{
                            messageTwoAdapter.addData(list);
                        }
                    }else{
                        SuperToast.showShortMessage("没有更多数据了");
                    }
                }else{
                    // Refresh, restart and the first load all replace the whole list.
                    if ("COURSECONFIRMATION".equals(typeCode)||"BUSINESSREMIND".equals(typeCode)){
                        messageAdapter.setNewData(list);
                    }else{
                        messageTwoAdapter.setNewData(list);
                    }
                }
            }
        }

    }

    /**
     * Request errors are not shown to the user, and the list keeps whatever it had.
     */
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * item点击
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position can fall outside the adapter's data, in which case the null check below
        // skips the tap.
        NotificationsBean.ListBean item = (NotificationsBean.ListBean) adapter.getItem(position);
        if (item!=null){
         NotificationsBean.ListBean.NotificationBean notification = item.getNotification();
            // Sends the item id and the notification id to be marked read. The answer handler
            // returnReadNotification does nothing, so the screen does not wait for it.
            mPresenter.readNotification(token,""+item.getId(),""+notification.getId());
            // Without a content URL the read count is raised locally and the list redrawn. With a
            // URL the detail page opens, and onRestart reloads page 1 on return to pick up the
            // read state.
            if (StringUtils.isEmpty(notification.getContentUrl())){
                item.setReadNum(item.getReadNum()+1);
                adapter.notifyDataSetChanged();
            } else{
                H5Activity.startH5Activity(this, notification.getContentUrl(), "通知详情");
            }
        }

    }

    /**
     * 读取通知
     * @param data
     */
    @Override
    public void returnReadNotification(NullBean data) {

    }

    /**
     * 删除通知
     * @param data
     */
    @Override
    public void returnDeleteNotifications(NullBean data) {

    }

    /**
     * 全部删除
     * @param data
     */
    @Override
    public void returnDeleteAllNotifications(NullBean data) {

    }



}
