/*
 * Runs a chat-style help screen: the user types a question or taps one of four preset cards. Each
 * question is appended to the adapter as a QURSTION item and sent through the presenter's
 * chatReply. The reply comes back in returnChatReply, which appends an ANSWER item built from the
 * returned list. etQuestionText holds the last question and answerList the last answer list; the
 * adapter's no-answer callback reads both to send feedback through saveTickling. After every
 * append the outer NestedScrollView is scrolled toward the end.
 */
package com.talmetor.jky.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.SystemInputQuestion;
import com.talmetor.jky.bean.SystemQuestionAnswer;
import com.talmetor.jky.beans.ChatReplyRequest;
import com.talmetor.jky.beans.SystemQuestionAnswerResponse;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.interfaces.CallBackNoService;
import com.talmetor.jky.ui.main.adapter.CustomerServiceAdapter;
import com.talmetor.jky.ui.main.contract.CustomerServiceContract;
import com.talmetor.jky.ui.main.presenter.CustomerServicePresenter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CustomerServiceActivity extends BaseActivity<CustomerServicePresenter> implements CustomerServiceContract {


    CustomerServiceAdapter customerServiceAdapter;
    @Bind(R.id.recyclerView_service)
    RecyclerView recyclerViewService;


    /**
     * Backing list handed to the adapter when it is created in initData.
     */
    List<SystemInputQuestion> systemInputQuestionList = new ArrayList<>();
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.nested_scroll_view_service)
    NestedScrollView nestedScrollViewService;

    /**
     * Null until the first reply arrives; each later reply replaces it.
     */
    private List<SystemQuestionAnswer> answerList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private String schoolId = "";
    /**
     * Last question sent, whether typed or taken from a preset card; the feedback call reports it.
     */
    private String etQuestionText = "";

    private String token = "";

    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        customerServiceAdapter = new CustomerServiceAdapter(CustomerServiceActivity.this,
                systemInputQuestionList);
        customerServiceAdapter.setOnNoAnswerClickListener(new CallBackNoService() {
            @Override
            public void callService() {
                // answerOne is "1" when the latest reply held at least one answer and "2" when it
                // held none or no reply has come yet. For example, a reply with 3 answers gives
                // "1", while tapping before any reply turns the null list into an empty one and
                // gives "2".
                if(answerList==null){
                    answerList=new ArrayList<>();
                }
                String answerOne="";
                if(answerList.size()>=1){
                    answerOne= "1";
                }else {
                    answerOne= "2";
                }
                mPresenter.saveTickling(token,etQuestionText,
                        answerOne);
            }
        });
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerViewService.setLayoutManager(linearLayoutManager);
        recyclerViewService.setAdapter(customerServiceAdapter);
        recyclerViewService.scrollToPosition(customerServiceAdapter.getItemCount());
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, which is
        // why the code scrolls that container instead of the RecyclerView.
        recyclerViewService.setNestedScrollingEnabled(false);

    }


    private void initView() {
        new TitleBar(CustomerServiceActivity.this).setTitleText("智能客服");

        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard when the screen opens.
        imm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);

        etQuestion.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN sends once per Enter press instead of on both the
                // down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //执行发送消息等操作
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                    sendInfo();
                }
                // Returning false leaves the key event to the EditText's own handling.
                return false;
            }
        });


    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so its results reach returnChatReply.
        mPresenter.setVM(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_question, R.id.cardView_baoming, R.id.cardView_yuekao, R.id.cardView_yueche, R.id
            .cardView_goumaixueshi})
    public void onViewClicked(View view) {
        // The send text reads the input box; each card sends a fixed question instead.
        switch (view.getId()) {
            case R.id.tv_question:
                sendInfo();
                break;
            case R.id.cardView_baoming:
                goChatReply("怎么报名");
                break;
            case R.id.cardView_yuekao:
                goChatReply("怎么约考");
                break;
            case R.id.cardView_yueche:
                goChatReply("怎么约车");
                break;
            case R.id.cardView_goumaixueshi:
                goChatReply("怎么购买学时");
                break;
        }
    }

    /**
     * Preset questions skip the input box and leave its text as it is, but still update
     * etQuestionText so any feedback refers to them.
     */
    private void goChatReply(String quest) {
        SystemInputQuestion systemInputQuestion = new SystemInputQuestion(SystemInputQuestion.QURSTION);
        systemInputQuestion.setQuestion(quest);
        customerServiceAdapter.addData(systemInputQuestion);
        int verticalOffset = recyclerViewService.computeVerticalScrollRange();
        // The scroll target is the list's total content height plus 100 px; NestedScrollView
        // clamps scrollTo to its maximum, so overshooting only lands at the end.
        nestedScrollViewService.scrollTo(0, verticalOffset + 100);
        ChatReplyRequest chatReplyRequest = new ChatReplyRequest();
        etQuestionText = quest;
        chatReplyRequest.setQuest(quest);
        mPresenter.chatReply(chatReplyRequest);
    }

    private void sendInfo() {
        String input = etQuestion.getText().toString();
        // Empty input only shows a toast; nothing is added or sent.
        if (StringUtils.isEmpty(input)) {
            SuperToast.showShortMessage("请输入您要咨询的问题");
        } else {
            etQuestionText = input;
            //创建带有参数的消息实体类
            SystemInputQuestion systemInputQuestion = new SystemInputQuestion(SystemInputQuestion.QURSTION);
            //传递数据
            systemInputQuestion.setQuestion(etQuestionText);
            customerServiceAdapter.addData(systemInputQuestion);
            int verticalOffset = recyclerViewService.computeVerticalScrollRange();
            recyclerViewService.computeVerticalScrollExtent();
            recyclerViewService.computeVerticalScrollOffset();
            nestedScrollViewService.scrollTo(0, verticalOffset + 100);
            ChatReplyRequest chatReplyRequest = new ChatReplyRequest();
            chatReplyRequest.setQuest(etQuestionText);
            mPresenter.chatReply(chatReplyRequest);
            // Clearing the box after sending stops a second Enter from resending the same text.
            etQuestion.setText("");
        }
    }


    @Override
    public void returnChatReply(SystemQuestionAnswerResponse systemQuestionAnswerResponse) {
        //创建带有参数的消息实体类
        SystemInputQuestion systemInputQuestion = new SystemInputQuestion(SystemInputQuestion.ANSWER);
        // Saved so the no-answer callback can tell whether this reply held any answers.
        answerList = systemQuestionAnswerResponse.getList();
        systemInputQuestion.setAnswers(answerList);
        customerServiceAdapter.addData(systemInputQuestion);
        int verticalOffset = recyclerViewService.computeVerticalScrollRange();
        recyclerViewService.computeVerticalScrollExtent();
        recyclerViewService.computeVerticalScrollOffset();
        // Scrolls 400 px past the content height, further than after a question, so the answer
        // lands in view.
        nestedScrollViewService.scrollTo(0, verticalOffset + 400);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {
    }

    /**
     * Accepts an insertion only if every inserted character is in the range U+4E00 to U+9FA5.
     * Returning "" rejects the whole insertion and null keeps it, so "你好" is kept while "ab" or
     * "你a" is dropped. Deletions have start equal to end and always pass.
     */
    public class inputFilterControl implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (start < end) {
                char[] temp = new char[end - start];
                TextUtils.getChars(source, start, end, temp, 0);
                String tmp = new String(temp);

                if (!Pattern.compile("^[\u4e00-\u9fa5]+$").matcher(tmp).find()) {
                    return "";
                }

            }

            return null;
        }
    }


    @Override
    protected int getLayoutId() {
        // This layout must hold every id that the binder looks up.
        return R.layout.activity_customer_service;
    }


}
