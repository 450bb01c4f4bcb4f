/*
 * Shows a user's mock-exam history for one subject and vehicle type, with totals, passes and pass
 * rate. Guests, whose stored USER_ID is empty, read simulation records from the local database.
 * Registered users send a JSON query through the presenter, and the list comes back in
 * retrunRecord. Either way, setScoreData counts scores of 90 or more as passes, writes the three
 * figures with a smaller unit sign, and hands the list to the adapter. initView must run before
 * initData, because the guest path calls setScoreData at once and needs the adapter already
 * created.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.adapter.HistoryScoreAdapter;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.contract.HistoryScoreActivityContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.presenter.HistoryScoreActivityPresenter;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HistoryScoreActivity extends BaseActivity<HistoryScoreActivityPresenter> implements HistoryScoreActivityContract {

    @Bind(R.id.rv_history_score)
    RecyclerView rvHistoryScore;
    @Bind(R.id.total_time_tv)
    TextView totalTimeTv;
    @Bind(R.id.success_time_tv)
    TextView successTimeTv;
    @Bind(R.id.success_rate_tv)
    TextView successRateTv;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    private HistoryScoreAdapter historyScoreAdapter;

    List<TiKuRecord> historyScoreList = new ArrayList<>();
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * Defaults that initData replaces with the intent extras, which are null when the extras are
     * absent.
     */
    private String KM = "1";
    private String CX = "car";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        if (StringUtils.isEmpty(userId)) {//游客登录
            String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
            // Local records are filtered by the stored mobile number, the subject, the
            // "simulation" practice type and the vehicle type, then each one is wrapped in a
            // HistoryScore.
            List<TiKuRecord> dbExamRecordList = DBController.getInstance().searchTiKuRecordsByUserNameAndPracticeType(userName, KM, "simulation", CX);
            int recordCount = dbExamRecordList.size();
            List<HistoryScore> scoreList = new ArrayList<>();
            for (int i = 0; i < recordCount; i++) {
                scoreList.add(new HistoryScore(dbExamRecordList.get(i)));
            }
            setScoreData(scoreList);
        } else { //注册用户登录
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userName", userId);
            jsonObject.addProperty("subject", KM);
            jsonObject.addProperty("practiceType", "6");
            jsonObject.addProperty("questionType", CX);

            /**查询考试记录**/
            mPresenter.tianJuRecordQury(jsonObject.toString());

        }
    }

    private void initView() {
        new TitleBarQuestions(this).setTitleText("模拟成绩");
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        // Pushes the content below the status bar, falling back to 46 when the status bar height
        // reads 0.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        llRoot.setLayoutParams(layoutParams);

        rvHistoryScore.setLayoutManager(new LinearLayoutManager(this));
        historyScoreAdapter = new HistoryScoreAdapter();
        // The adapter shows this empty layout, in its no-data state, while the list is empty.
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        historyScoreAdapter.setEmptyView(emptyLayout);
        rvHistoryScore.setAdapter(historyScoreAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_score_activity;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    @Override
    public void returnHistoryScores(List<HistoryScore> scoreList) {

    }

    @Override
    public void retrunRecord(List<HistoryScore> recordList) {
        setScoreData(recordList);
    }

    private void setScoreData(List<HistoryScore> scoreList) {
        // Skips the update when no list arrives or when the views have already been unbound.
        if (scoreList != null && totalTimeTv != null) {
            int totalTime = scoreList.size();
            int successTime = 0;
            int successRate = 0;
            // With scores 95, 88, 90 and 70, successTime is 2 and the rate is 200 / 4 = 50%;
            // integer division drops any fraction, so 5 passes of 7 give 71%.
            for (int i = 0; i < totalTime; i++) {
                if (scoreList.get(i).getScore() >= 90) {
                    successTime++;
                }
            }
            totalTimeTv.setText(changTextSize(totalTime + "次"));
            successTimeTv.setText(changTextSize(successTime + "次"));
            // An empty list leaves the rate at 0 instead of dividing by zero.
            if (totalTime > 0) {
                successRate = (successTime * 100) / totalTime;
            }
            successRateTv.setText(changTextSize(successRate + "%"));

            historyScoreAdapter.setNewData(scoreList);
        }

    }

    /**
     * Shrinks only the last character, the 次 or % unit, to 80% size; the text must not be empty.
     */
    private SpannableString changTextSize(String text) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new RelativeSizeSpan(0.8f), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
