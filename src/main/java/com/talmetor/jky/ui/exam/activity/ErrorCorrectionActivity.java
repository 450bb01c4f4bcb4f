/*
 * Screen for reporting an error in a question. It is opened with a questionId extra and shows four
 * error categories in a two-column grid with one selected at a time, plus a free-text note with a
 * live character count. Submitting gathers the selected category from the adapter, the stored user
 * id, the question id and the note into an ErrorCorrectionBean, then passes it to the presenter's
 * saveErrorCorrection. The presenter answers through returnSaveErrorCorrectionStatus, which closes
 * the screen.
 */
package com.talmetor.jky.ui.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.ErrorCorrectionBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.adapter.ErrorCorrectionActivityAdapter;
import com.talmetor.jky.ui.exam.contract.ErrorCorrectionActivityContract;
import com.talmetor.jky.ui.exam.presenter.ErrorCorrectionActivityPresenter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ErrorCorrectionActivity extends BaseActivity<ErrorCorrectionActivityPresenter> implements ErrorCorrectionActivityContract {

    @Bind(R.id.my_recycle_view)
    RecyclerView myRecycleView;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.signature_num_tv)
    TextView signatureNumTv;
    @Bind(R.id.tv_line)
    TextView tvLine;
    @Bind(R.id.tv_submission)
    TextView tvSubmission;

    private ErrorCorrectionActivityAdapter errorCorrectionActivityAdapter;
    /**
     * Read from the intent in initData, and null if the activity was started without the extra.
     */
    private String questionId;

    @Override
    public void initPresenter() {
        // Registers this activity with the presenter as its view, which is the route by which
        // returnSaveErrorCorrectionStatus is reached.
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    /**
     * The extra key "questionId" must match the one initData reads back.
     */
    public static void goErrorCorrectionActivity(Activity activity, String questionId) {
        Intent intent = new Intent(activity, ErrorCorrectionActivity.class);
        intent.putExtra("questionId", questionId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new TitleBar(this).setTitleText("试题纠错");

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, so 12 characters give "12/1000". The label stays
                // unchanged until the first edit, and the 1000 is only part of that label.
                signatureNumTv.setText(s.toString().length() + "/1000");
            }
        });

        // Runs after the watcher is attached and after super.onCreate, so the bound views are used
        // only after the base setup.
        initData();
    }


    private void initData() {

        questionId = getIntent().getStringExtra("questionId");

        //设置数据
        List<ErrorCorrectionBean> errorCorrectionBeans = new ArrayList<>();
        // Exactly four beans are created because the lines below fill indices 0 to 3 by position.
        for (int i = 0; i < 4; i++) {
            ErrorCorrectionBean errorCorrectionBean = new ErrorCorrectionBean();
            errorCorrectionBeans.add(errorCorrectionBean);
        }

        // The first category starts checked, so submitting without tapping still sends type "1".
        // The other categories carry types "2", "3" and "4".
        errorCorrectionBeans.get(0).setContent("题干有误");
        errorCorrectionBeans.get(0).setErrorType("1");
        errorCorrectionBeans.get(0).setCheck(true);
        errorCorrectionBeans.get(1).setContent("答案有误");
        errorCorrectionBeans.get(1).setErrorType("2");
        errorCorrectionBeans.get(2).setContent("试题详解有误");
        errorCorrectionBeans.get(2).setErrorType("3");
        errorCorrectionBeans.get(3).setContent("图片不清晰");
        errorCorrectionBeans.get(3).setErrorType("4");

        errorCorrectionActivityAdapter = new ErrorCorrectionActivityAdapter(errorCorrectionBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        myRecycleView.setLayoutManager(gridLayoutManager);
        myRecycleView.setAdapter(errorCorrectionActivityAdapter);

        // Gives single selection. Every item is unchecked, then the tapped one is toggled, and
        // since it was just cleared the toggle always sets it true. Tapping index 2 while index 0
        // is checked leaves only index 2 checked, and tapping the checked item keeps it checked.
        errorCorrectionActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ErrorCorrectionBean errorCorrectionBean = (ErrorCorrectionBean) adapter.getItem(position);
                if (null != errorCorrectionBean) {
                    List<ErrorCorrectionBean> cityList = adapter.getData();

                    for (int i = 0, size = cityList.size(); i < size; i++) {
                        ErrorCorrectionBean s = cityList.get(i);
                        s.setCheck(false);
                    }
                    errorCorrectionBean.setCheck(!errorCorrectionBean.isCheck());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_correction;
    }


    @OnClick(R.id.tv_submission)
    public void onViewClicked() {
        // An empty result means no category is selected, which stops the submission with a prompt.
        String errorTypeId = errorCorrectionActivityAdapter.getAllCheckItem();

        if (StringUtils.isEmpty(errorTypeId)) {
            SuperToast.showShortMessage("请选择错误类型");
            return;
        }

        // The user id comes from shared preferences under CustomeString.USER_ID. The note may be
        // empty.
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        ErrorCorrectionBean errorCorrectionBean = new ErrorCorrectionBean(errorTypeId, userId, questionId, etContent.getText().toString());
        mPresenter.saveErrorCorrection(errorCorrectionBean);
    }


    @Override
    public void returnSaveErrorCorrectionStatus(NullBean bean) {
        // Closes the screen once the presenter reports the save. The contents of the returned
        // NullBean are not read.
        finish();
    }
}
