/*
 * Shows one question and its answer, both passed in the launching intent, and lets the user mark
 * whether the answer solved the problem. A tap on either button hands the stored id and the
 * verdict to the presenter's chatSolveCount. The reply comes back through returnChatSolveCount,
 * which shows the message and closes the screen.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.ServiceAnswerContract;
import com.talmetor.jky.ui.main.presenter.ServiceAnswerPresenter;
import com.talmetor.jky.utils.TitleBar;

public class ServiceAnswerActivity extends BaseActivity<ServiceAnswerPresenter> implements ServiceAnswerContract {

    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;
    private String id;
    private String question;
    private String answer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because initData writes into tvQuestion and tvAnswer.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        if (getIntent() != null) {
            // Missing extras come back null, leaving id null for the later vote and the text views
            // empty.
            id = getIntent().getStringExtra("id");
            question = getIntent().getStringExtra("question");
            answer = getIntent().getStringExtra("answer");

            tvQuestion.setText(question);
            tvAnswer.setText(answer);
        }
    }

    private void initView() {
        TitleBar titleBar=new TitleBar(this);
        TextView textView = titleBar.getMiddleTitleView();
        // Capping the title at five ems keeps a long question from filling the title bar; the full
        // text is shown in tvQuestion.
        textView.setMaxEms(5);
        textView.setText(question);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_answer;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so the result can come back through
        // returnChatSolveCount.
        mPresenter.setVM(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 满意与否的接口回调
     */
    @Override
    public void returnChatSolveCount(String msg) {
        SuperToast.showShortMessage(msg);
        finish();
    }

    @OnClick({R.id.tv_no_resolve, R.id.tv_resolve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_resolve:
                // false reports the answer as not solving the problem, and true below as solving
                // it; both send the same id.
                mPresenter.chatSolveCount(id, false);
                break;
            case R.id.tv_resolve:
                mPresenter.chatSolveCount(id, true);
                break;
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }
}
