/*
 * Shows the summary after a practice session, built from counts and elapsed time passed in the
 * launching intent's extras. From these it shows an elapsed-time string, an accuracy percentage,
 * an untouched-question count and a coverage progress bar. onCreate must run initData before
 * initView, because initView reads the fields that initData fills. For sequential practice the
 * rounded accuracy is saved to preferences, and the last TiKuRecord from the database goes to the
 * presenter. The error-review button closes this screen and opens either the error list or a
 * guide, depending on a stored flag.
 */
package com.talmetor.jky.ui.exam.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.contract.PracticeResultContract;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.exam.presenter.PracticeResultPresenter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PracticeResultActivity extends BaseActivity<PracticeResultPresenter> implements PracticeResultContract {

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.tv_practiceTime)
    TextView tvPracticeTime;
    @Bind(R.id.tv_practiceNum)
    TextView tvPracticeNum;
    @Bind(R.id.tv_accuracyRate)
    TextView tvAccuracyRate;
    @Bind(R.id.tv_ranking)
    TextView tvRanking;
    @Bind(R.id.tv_practiceTotalNum)
    TextView tvPracticeTotalNum;
    @Bind(R.id.tv_noPracticeNum)
    TextView tvNoPracticeNum;
    @Bind(R.id.tv_practicErrorNum)
    TextView tvPracticeErrorNum;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    private int practiceNum;
    private int practiceErrorNum;
    private int totalNum;
    /**
     * Bundle keys shared with the launching screen and reused when opening the error-review
     * screen, so both sides must use the same strings.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    private long practiceTime = 0;
    private int practiceCorrectNum = 0;
    private int practiceTotalNum = 0;//练习总数
    private boolean isSequentialPractice = false;//是否是顺序练习的结果页面
    /**
     * Defaults used when no extras arrive; initData falls back to these same values when the keys
     * are missing.
     */
    private String KM = "1";
    private String CX = "car";
    List<TiKuRecord> tempList = new ArrayList<>();
    ArrayList<String> practicedQuestionIdTotal = new ArrayList<>();

    Double correctAccuracy = 0.0;


    @Override
    protected int getLayoutId() {
        return R.layout.practice_result_activity;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        initData();
        initView();
    }

    @Override
    public void finish() {
        // Every close, including both paths in onViewClicked, plays the left-in/right-out slide
        // instead of the default transition.
        super.finish();
        overridePendingTransition(R.anim.translate_between_interface_left_in, R.anim.translate_between_interface_right_out);

    }

    /**
     * 接收传递过来的成绩
     */

    private void initData() {
        // Without extras every count stays 0, and initView's zero guards then show 0% accuracy and
        // an empty progress bar.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            practiceNum = bundle.getInt("practiceNum", 0);//做题的数量
            practiceTime = bundle.getLong("practiceTime", 0);//练习的总时间
            practiceErrorNum = bundle.getInt("practiceErrorNum", 0);//做题出错的数量
            totalNum = bundle.getInt("totalNum", 0);//总题数
            practiceTotalNum = bundle.getInt("practiceTotalNum", 0);//练习的总数
            CX = bundle.getString(flag_Select_CX_Type, "car");
            KM = bundle.getString(flag_Select_KM_Type, "1");
            isSequentialPractice = bundle.getBoolean(CustomeString.IS_SEQUENTIAL_PRACTICE, false);//根据这个值判断是顺序练习和非顺序练习的结果页面
            // Derived rather than passed in: 8 answered with 3 wrong gives 5 correct.
            practiceCorrectNum = practiceNum - practiceErrorNum;
        }
    }

    private void initView() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/din.ttf");
        tvPracticeNum.setTypeface(typeface);
        // practiceTime arrives in milliseconds, and integer division drops the remainder before
        // formatting, so 125900 ms becomes 125 s.
        String time = TimeUtil.getDuringTime(practiceTime / 1000);
        tvPracticeTime.setText(time);
        //练习有多少道题
        tvPracticeNum.setText(practiceNum + "");
        //练习总数
        tvPracticeTotalNum.setText(practiceTotalNum + "题");
        //练习出错多少道题
        tvPracticeErrorNum.setText(practiceErrorNum + "");
        //还有多少道题未做题
        tvNoPracticeNum.setText("未做题" + (totalNum - practiceTotalNum < 0 ? 0 : totalNum - practiceTotalNum) + "题");
        //算出正确率
        double correctTotal = practiceCorrectNum * 100 * 1.0;
        double practiceNumDouble = practiceNum * 1.0;
        // Accuracy rounds half up to a whole percent: 5 correct of 8 gives 500/8 = 62.5, which
        // becomes 63. When nothing was answered the result is 0 and no division takes place.
        correctAccuracy = practiceNum == 0 ? 0.0 : new BigDecimal(correctTotal / practiceNumDouble).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // The value is already whole, so the pattern 0 only removes the decimal part before the
        // string is parsed to an int.
        int correctAccuracyInt = Integer.parseInt(decimalFormat.format(correctAccuracy));
        tvAccuracyRate.setText("正确率" + correctAccuracyInt + "%");
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        // Only sequential practice stores its accuracy, under the key mobile_KM_CX; for subject 1
        // and car the key ends in _1_car.
        if (isSequentialPractice) {
            SharePreferencesUtils.putString(mobile + "_" + KM + "_" + CX, correctAccuracyInt + "");
        }
        double allAccuracyTotal = practiceTotalNum * 100 * 1.0;
        double totalNumDouble = totalNum * 1.0;
        // Coverage of the whole bank: 150 practised of 1300 gives 15000/1300 ≈ 11.54, which rounds
        // to 12 for the progress bar. A zero total yields 0.
        Double allAccuracy = totalNum == 0 ? 0.0 : new BigDecimal(allAccuracyTotal / totalNumDouble).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        int correctAllAccuracyInt = Integer.parseInt(decimalFormat.format(allAccuracy));
        progressBar.setProgress(Integer.parseInt(correctAllAccuracyInt + ""));
        // The ranking line is fixed text and does not depend on any count here.
        tvRanking.setText("您已击败全国25%的学员");

        // The most recent record is read through the database singleton and handed to the
        // presenter's tianJuRecordSave.
        TiKuRecord last = DBController.getInstance().getLastTiKuRecord();

        mPresenter.tianJuRecordSave(last);
    }


    @OnClick({R.id.tv_finish, R.id.iv_errorReview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.iv_errorReview:
                // This screen finishes before the next one opens, and the new bundle carries the
                // same subject and vehicle values this screen received.
                finish();
                Bundle bundle = new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                boolean isGuided = SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false);
                // Until the error-question guide flag is stored as true, ModuleGuideActivity opens
                // instead of WenMangErrorActivity.
                if (isGuided) {
                    UiUtil.openActivity(this, WenMangErrorActivity.class, bundle);
                } else {
                    UiUtil.openActivity(this, ModuleGuideActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void retrunRecord(String result) {

    }

    @Override
    public void retrunUpload(NullBean nullBean) {
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {
    }
}
