/*
 * Lists notification categories fetched with the stored token and opens the matching screen when
 * one is tapped. The request goes out from onCreate through initData and again from every
 * onResume, so a first launch sends it twice. Each response builds a fresh adapter and stores the
 * total unread count in shared preferences. Two category codes open their own screens, and every
 * other code is passed with its name to MessageActivity.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.MessageListAdapter;
import com.talmetor.jky.ui.main.contract.MessageListActivityContract;
import com.talmetor.jky.ui.main.presenter.MessageListActivityPresenter;
import com.talmetor.jky.ui.my.activity.SchoolDynamicActivity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;

import java.util.List;

/**
 * Function:消息通知列表
 */
public class MessageListActivity extends BaseActivity<MessageListActivityPresenter>
        implements MessageListActivityContract, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.messageList_rv)
    RecyclerView messageList_rv;
    private MessageListAdapter messageListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView dereferences messageList_rv without binding it here, so the view must already
        // be bound when super.onCreate returns.
        super.onCreate(savedInstanceState);
        // 设置状态栏为黑色字体图标
        BarUtils.setStatusBarLightMode(this, true);
        // 状态栏设为白色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initView();
        initData();

    }

    private void initData() {
        mPresenter.getNotificationTypeList(SharePreferencesUtils.getString(CustomeString.TOKEN));

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list_activityt;
    }

    private void initView() {
        TitleBarQuestions titleBarQuestions = new TitleBarQuestions(this);
        titleBarQuestions.setTitleText("消息通知");
        messageList_rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.rl_titleback})
    public void onViewClicked(View view) {
        // Only the back view is wired to this method, and tapping it closes the screen.
        if (view.getId()==R.id.rl_titleback){
            finish();
        }
    }

    /**
     * Failed requests are ignored, leaving the previous list and stored count in place.
     */
    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume refreshes the unread counts after the user returns from a
        // category screen.
        mPresenter.getNotificationTypeList(SharePreferencesUtils.getString(CustomeString.TOKEN));
    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> data) {
        if (data!=null){
            // unbind nulls this field, so a response arriving after teardown is dropped here
            // instead of touching a released view.
            if (messageList_rv!=null){
                // Each response replaces the adapter, and with it the click listener and empty
                // view, rather than updating the old one.
                messageListAdapter = new MessageListAdapter(R.layout.message_list_item, data);
                messageListAdapter.setOnItemClickListener(this);
                EmptyLayout emptyLayout = new EmptyLayout(this);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                messageListAdapter.setEmptyView(emptyLayout);
                messageList_rv.setAdapter(messageListAdapter);
                // Sums the unread counts of all categories. For example, counts 2, 0 and 3 store 5
                // under "unReadNum".
                int unReadNum =0;
                for (int i=0;i<data.size();i++){
                    unReadNum+=data.get(i).getUnreadNum();
                }
                SharePreferencesUtils.putInt("unReadNum",unReadNum);
            }

        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NotificationType item = (NotificationType) adapter.getItem(position);
        if (item!=null){
            String typeCode = item.getTypeCode();
            String typeName = item.getTypeName();
            // COURSECONFIRMATION opens the training records screen at index 0, so taps here never
            // send that code to MessageActivity.
            if ("COURSECONFIRMATION".equals(typeCode)){
                Intent intent = new Intent(MessageListActivity.this, TrainingRecordsActivity.class);
                intent.putExtra("pushIndex", 0);
                startActivity(intent);
            }else if ("jiaxiaodongtai".equals(typeCode)){
                Intent intent = new Intent(MessageListActivity.this, SchoolDynamicActivity.class);

                startActivity(intent);
            }else{
                // Every remaining code, including BUSINESSREMIND, opens MessageActivity. These
                // extra keys must match the ones MessageActivity reads in initView.
                Bundle bundle = new Bundle();
                bundle.putString("typeCode",typeCode);
                bundle.putString("typeName",typeName);
                UiUtil.openActivity(this,MessageActivity.class,bundle);
            }

        }
    }
}
