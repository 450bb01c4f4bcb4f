/*
 * Shows the outcome of one mock exam from the values the starting Intent carries: a pass or fail
 * title, the score in a custom font, and the time taken between the start and end stamps. For
 * guests, whose stored USER_ID is empty, the best score is read at once from the local record
 * database. For every user, the latest local record is handed to the presenter for upload.
 * retrunUpload asks the presenter for the best score, and retrunRecord writes a returned best
 * score into the same view. The "again" button restarts the exam with the same subject and vehicle
 * type.
 */
package com.talmetor.jky.ui.exam.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.contract.PracticeResultContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.presenter.PracticeResultPresenter;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 模拟考试结果类
 **/

public class ExamSimulationResultActivity extends BaseActivity<PracticeResultPresenter> implements PracticeResultContract {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_titleDescribe)
    TextView tvTitleDescribe;
    @Bind(R.id.tv_mark)
    TextView tvMark;
    @Bind(R.id.tv_examTime)
    TextView tvExamTime;
    @Bind(R.id.tv_examResult)
    TextView tvExamResult;
    @Bind(R.id.tv_bestResults)
    TextView tvBestResults;
    /**
     * Start and end of the exam, parsed from the KSSJ and JSSJ extras; a date stays null when
     * parsing fails, and the elapsed time is then not shown.
     */
    private Date KSSJ;
    private Date JSSJ;
    /**
     * Exam score from the KSCJ extra, 0 when absent; 90 or more counts as a pass.
     */
    private int KSCJ;
    private int duringTime;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    private String right_num;
    private String wrong_num;
    private String surplus_num;
    private String KM;
    private String CX;

    /**
     * Intent extra keys; the KM and CX keys are reused when the exam is restarted in
     * onViewClicked.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private String flag_KSCJ = "KSCJ";

    private String flag_KSSJ = "KSSJ";
    private String flag_JSSJ = "JSSJ";
    private String str_KSSJ;
    private String str_JSSJ;
    private String[] CXS = {"小车", "货车", "客车"};
    /**
     * Both time extras must match this pattern down to the second.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        right_num = intent.getStringExtra("right_num");
        wrong_num = intent.getStringExtra("wrong_num");
        surplus_num = intent.getStringExtra("surplus_num");

        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        KSCJ = intent.getIntExtra(flag_KSCJ, 0);

        str_KSSJ = intent.getStringExtra(flag_KSSJ);
        str_JSSJ = intent.getStringExtra(flag_JSSJ);


        /**显示考试结果**/
        if (KSCJ < 90) {
            tvExamResult.setText("不及格");
            tvTitle.setText("马路杀手");
            tvTitleDescribe.setText("一定是路修歪了，让我不知道开到了哪里");
        } else {
            tvExamResult.setText("及格");
            tvTitle.setText("驾考车神");
            tvTitleDescribe.setText("想去哪里就去哪里");
        }

        // A ParseException is only logged, and the date that failed to parse stays null.
        try {
            KSSJ = simpleDateFormat.parse(str_KSSJ);
            JSSJ = simpleDateFormat.parse(str_JSSJ);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/din.ttf");
        tvMark.setTypeface(fontFace);
        tvMark.setText(String.valueOf(KSCJ));


        if (KSSJ != null && JSSJ != null) {
            tvExamTime.setText(getSubTime(KSSJ, JSSJ));
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Parses the same two strings again with a fresh formatter to keep the exam length as
        // seconds in duringTime; first stays 0 if parsing fails.
        long diff;
        long first = 0;
        try {
            first = simpleDateFormat.parse(str_KSSJ).getTime();
            long second = simpleDateFormat.parse(str_JSSJ).getTime();
            diff = second - first;
            duringTime = (int) diff / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //游客登录，则从本地记录取最佳成绩
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.USER_ID))) {
            tvBestResults.setText(getBestResult() + "分");
        }

        /**上传本地考试成绩**/
        TiKuRecord record = DBController.getInstance().getLastTiKuRecord();
        mPresenter.tianJuRecordSave(record);

    }


    private void initView() {
        ImageLoaderUtils.loadImgCircle(this, SharePreferencesUtils.getString(CustomeString.USER_IMAGE), R.mipmap.kaoshitouxiang, ivHead);
    }

    /**
     * Keeps the highest numeric score among the local records of this mobile number, subject and
     * vehicle type, skipping empty scores. With scores "85", "" and "92" the result is "92"; with
     * no records it stays "0".
     */
    private String getBestResult() {
        String best = "0";
        String userName = SharePreferencesUtils.getString(CustomeString.MOBILE);
        List<TiKuRecord> simulationRecordList = new ArrayList<>();
        simulationRecordList.addAll(DBController.getInstance(this).searchExamRecordsArray(userName, KM, CX));
        if (simulationRecordList.size() > 0) {
            for (int i = 0; i < simulationRecordList.size(); i++) {
                if (!StringUtils.isEmpty(simulationRecordList.get(i).getScore())) {
                    if (Integer.parseInt(best) < Integer.parseInt(simulationRecordList.get(i).getScore())) {
                        best = simulationRecordList.get(i).getScore();
                    }

                }
            }

        }
        return best;

    }


    /**
     * Formats the gap between the two dates as minutes and seconds, so a gap of 1,425,000 ms
     * becomes "23:45".
     */
    @SuppressLint("SimpleDateFormat")
    private String getSubTime(Date d1, Date d2) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(new Date(d2.getTime() - d1.getTime()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_result;
    }


    @OnClick({R.id.titleback_img1, R.id.ll_simulationAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleback_img1:
                finish();
                break;
            // Opens a new exam with the same subject and vehicle type, and finishes this screen so
            // back does not return to the old result.
            case R.id.ll_simulationAgain:
                Intent intent = new Intent(this, KaoLaMNTiKuActivity.class);
                intent.putExtra(flag_Select_KM_Type, KM);
                intent.putExtra(flag_Select_CX_Type, CX);
                startActivity(intent);
                finish();
                break;
        }
    }


    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    /**
     * Builds the best-score query as JSON from the stored USER_ID, the subject and the vehicle
     * type, in the same shape HistoryScoreActivity uses for its record query.
     */
    @Override
    public void retrunUpload(NullBean bean) {
        String userName = SharePreferencesUtils.getString(CustomeString.USER_ID);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userName", userName);
        jsonObject.addProperty("subject", KM);
        jsonObject.addProperty("practiceType", "6");
        jsonObject.addProperty("questionType", CX);
        mPresenter.tianJuRecordQuryBest(jsonObject.toString());
    }

    /**
     * Shows the returned best score with the 分 suffix; for guests this replaces the local value.
     */
    @Override
    public void retrunRecord(String result) {
        tvBestResults.setText(result + "分");
    }
}
