/*
 * Shows the notice screen before a simulated theory exam and leads to KaoLaMNTiKuActivity.
 * onCreate reads the subject and vehicle type from the intent and fills the header and rules text
 * from them. It then loads the question bank from the database, importing it first if the table is
 * empty, with the loading view shown the whole time. While that view reports loading, both the
 * title-bar back icon and the hardware back key refuse to close the screen. Starting the exam
 * stores the checkbox state under save_error and passes the subject and vehicle type along.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonwidget.OnNoDoubleClickListener;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;

public class SimulationExamActivity extends BaseActivity {
    @Bind(R.id.empty_view)
    EmptyLayout emptyView;
    @Bind(R.id.cardtype_tv)
    TextView cardtypeTv;
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.xiala_img)
    ImageView xialaImg;
    @Bind(R.id.subjecttime_tv)
    TextView subjecttimeTv;
    @Bind(R.id.contract_checkbox)
    CheckBox contractCheckbox;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.subjectscore_tv)
    TextView subjectscoreTv;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    private int color;
    /**
     * Filled at most once by loadingTk; an empty list after loading is what triggers the database
     * import in getQuestion.
     */
    private ArrayList<KaoLaTiKu> kaoLaTiKuArrayList = new ArrayList<>();
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private String KM = "1";
    private String CX = "car";
    private boolean isFinish = false;

    @Override
    protected int getLayoutId() {
        return R.layout.simulationexam_activity;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initView();
        getQuestion();
        ImageLoaderUtils.loadImgCircle(this,
                SharePreferencesUtils.getString(CustomeString.USER_IMAGE), R.mipmap.kaoshitouxiang, ivHead);
    }

    private void initView() {
        // Any KM other than 1, including null from a missing extra, gets the subject-four title.
        String title = "1".equals(KM) ? "科目一模拟考试" : "科目四模拟考试";
        new TitleBar(this).setTitleText(title)
                .setLeftIcoListening(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        if (emptyView.isLoading()) {
                            SuperToast.showShortMessage("正在加载题库,请稍等...");
                        } else {
                            finish();
                        }
                    }
                });
        // The checkbox starts checked, so save_error is written as yes unless the user unticks it.
        contractCheckbox.setChecked(true);
        color = ResourcesCompat.getColor(getResources(), R.color.color_2BC517, null);
        SpannableStringBuilder builder = new SpannableStringBuilder("满分100分，90分及格");
        // The offsets pick out the numbers: 2 to 5 colours 100 and 7 to 9 colours 90 in the score
        // text.
        builder.setSpan(new ForegroundColorSpan(color), 2, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subjectscoreTv.setText(builder);

        if ("1".equals(KM)) {
            subjectTv.setText("科目一理论考试");
            SpannableStringBuilder builder2 = new SpannableStringBuilder("45分钟");
            // Offsets 0 to 2 colour the 45 in 45分钟.
            builder2.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subjecttimeTv.setText(builder2);
        } else if ("4".equals(KM)) {
            SpannableStringBuilder builder2 = new SpannableStringBuilder("45分钟");
            builder2.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subjectTv.setText("科目四理论考试");
            subjecttimeTv.setText(builder2);
            tvNotice.setText("温馨提示：模拟考试下不能修改答案，每做错1道题扣2分，合格为90分。");
        }
    }

    private void initIntentData() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // These overwrite the field defaults and are null when the extras are absent.
            KM = intent.getStringExtra(flag_Select_KM_Type);
            CX = intent.getStringExtra(flag_Select_CX_Type);
        }
        // A null or unknown vehicle type is mapped to car with a generic label, so CX is never
        // null after this switch.
        switch (CX == null ? "" : CX) {
            case "car":
                cardtypeTv.setText("全国通用小车C1/C2/C3");
                break;
            case "bus":
                cardtypeTv.setText("全国通用客车A1/A3/B1");
                break;
            case "truck":
                cardtypeTv.setText("全国通用货车A2/B2");
                break;
            case "moto":
                cardtypeTv.setText("全国通用摩托车D/E/F");
                break;
            default:
                CX = "car";
                cardtypeTv.setText("全国通用题库");
                break;

        }
    }

    private void getQuestion() {
        // The loading state is set before querying, so the back handlers block closing while
        // questions load or import.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadingTk();
        if (kaoLaTiKuArrayList.isEmpty()) {
            showNoQuestion();
        } else {
            // The empty view is hidden only if it is still in the loading state, so any other
            // state set on it in the meantime stays visible.
            if (emptyView.isLoading()) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private void loadingTk() {
        if (kaoLaTiKuArrayList.isEmpty()) {
            // The query always asks for subject 1 and car, whatever KM and CX hold.
            kaoLaTiKuArrayList.addAll(DBController.getInstance(this).searchKaoLaAll("1", "car"));
        }
    }

    private void showNoQuestion() {
        // After the import reports success, getQuestion runs again and queries once more; the
        // loading view stays up until the list is non-empty.
        DBController.getInstance(this).insertOrReplaceKaoLaTiku(this, new DBController.CallBackTask() {
            @Override
            public void returnSuccess() {
                getQuestion();
            }
        });
    }

    @OnClick({R.id.beginexam_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.beginexam_rl:
                // An empty stored token takes the not-logged-in branch, but showNoLoginDialog only
                // calls goNextActivity, so either branch starts the exam.
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    showNoLoginDialog();
                } else {
                    goNextActivity();
                }
                break;
        }
    }

    /**
     * 考试须知界面跳转到考试界面
     */
    private void goNextActivity() {
        Intent intent = new Intent();
        intent.putExtra(flag_Select_KM_Type, KM);
        intent.putExtra(flag_Select_CX_Type, CX);
        // The chosen mode reaches the next screen through preferences rather than the intent.
        if (contractCheckbox.isChecked()) {
            SharePreferencesUtils.putString("save_error", "yes");
        } else {
            SharePreferencesUtils.putString("save_error", "no");
        }
        intent.setClass(SimulationExamActivity.this, KaoLaMNTiKuActivity.class);
        startActivity(intent);
        // Finishing here removes the notice screen, so backing out of the exam does not return to
        // it.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed in both cases; during loading it only shows a toast and the screen
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (emptyView.isLoading()) {
                SuperToast.showShortMessage("正在加载题库,请稍等...");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the framework's own teardown.
        ButterKnife.unbind(this);
    }

    private void showNoLoginDialog() {
        goNextActivity();
    }
}
