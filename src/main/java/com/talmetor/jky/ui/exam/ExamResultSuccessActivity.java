/*
 * Shows the score screen after a mock exam. onCreate reads the right, wrong and remaining counts,
 * the score, subject, vehicle type and start/end time strings from the launching Intent, fills the
 * bound text views, and shows the elapsed time as minutes:seconds. ButterKnife binds the view
 * fields in onCreate and unbinds them in onDestroy, so those fields are only usable between the
 * two calls. The three click targets share one handler that either closes the screen or reopens
 * the exam screen with the same subject and vehicle type extras.
 */
package com.talmetor.jky.ui.exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.ui.exam.activity.KaoLaMNTiKuActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 模拟考试全部完成后显示分数界面
 */
@Deprecated
public class ExamResultSuccessActivity extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and reset to null by unbind in onDestroy.
     */
    @Bind(R.id.rightnum_tv)
    TextView rightnumTv;
    @Bind(R.id.wrongnum_tv)
    TextView wrongnumTv;
    @Bind(R.id.surplusnum_tv)
    TextView surplusnumTv;
    @Bind(R.id.textView_mark)
    TextView textViewMark;
    @Bind(R.id.textView_ExamTime)
    TextView textViewExamTime;
    private String right_num;
    private String wrong_num;
    private String surplus_num;
    private int KSCJ;
    private int duringTime;

    private String KM;
    /**
     * These key strings serve both to read extras here and to send KM and CX back on restart, so
     * both screens must use the same keys.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private  String CX;
    private  String flag_Select_CX_Type = "CX_Type";
    private Date KSSJ, JSSJ;
    private String[] CXS = { "小车", "货车", "客车" };
    private String str_KSSJ, str_JSSJ;
    private String flag_KSCJ = "KSCJ";
    private String flag_KSSJ = "KSSJ";
    private String flag_JSSJ = "JSSJ";
    /**
     * Parses in the device's default time zone; both times go through it, so their difference is
     * unaffected.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_success_result);
        ButterKnife.bind(this);
        // Lets the layout draw behind the status and navigation bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        Intent intent = getIntent();
        right_num = intent.getStringExtra("right_num");

        wrong_num = intent.getStringExtra("wrong_num");
        surplus_num = intent.getStringExtra("surplus_num");
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);

        // Falls back to 0 when the launching Intent has no score extra.
        KSCJ = intent.getIntExtra(flag_KSCJ, 0);
        str_KSSJ = intent.getStringExtra(flag_KSSJ);
        str_JSSJ = intent.getStringExtra(flag_JSSJ);
        // String concatenation turns a missing extra into the text "null" rather than throwing.
        rightnumTv.setText("" + right_num);
        wrongnumTv.setText("" + wrong_num);
        surplusnumTv.setText("" + surplus_num);

        // A missing time extra makes parse throw NullPointerException, which is caught; if the
        // start fails, the end is never parsed, and the time view keeps its layout text.
        try {
            KSSJ = simpleDateFormat.parse(str_KSSJ);
            JSSJ = simpleDateFormat.parse(str_JSSJ);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        textViewMark.setText(String.valueOf(KSCJ));
        if (KSSJ != null && JSSJ != null) {
            textViewExamTime.setText(getSubTime(KSSJ, JSSJ));
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String kssj = str_KSSJ;
        String jssj = str_JSSJ;

        try {
            long dKSSJL = formatter.parse(kssj).getTime();
            long dJSSJL = formatter.parse(jssj).getTime();

            // The millisecond difference is cast to int before dividing, e.g. 1,530,000 ms becomes
            // 1530 seconds.
            duringTime = (int) (dJSSJL - dKSSJL);
            duringTime = duringTime / 1000;

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SimpleDateFormat")
    private String getSubTime(Date startDate, Date endDate) {
        String subTime;
        // 两个时间相减【毫秒】
        long duration = (endDate.getTime() - startDate.getTime());
        SimpleDateFormat simpleDateformat2 = new SimpleDateFormat("mm:ss");
        simpleDateformat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        subTime = simpleDateformat2.format(new Date(duration));
        return subTime;
    }

    /**
     * Maps the stored licence name to a vehicle label by substring search in each comma-joined
     * group, checked in order, so "B2" is found in the second group and gives the truck label. A
     * name found in none of the groups gives an empty label, as does a null stored value.
     */
    private String getVehicleType() {
        if (null != SharePreferencesUtils.getString(this, "licencename")) {

            String mVehicleType = "";
            String mLicenseType = SharePreferencesUtils.getString(this, "licencename");
            String[] mVehicleTypes = new String[] { "C1,C2,C3", "B2,A2", "A1,A3,B1" };
            if (mVehicleTypes[0].contains(mLicenseType)) {
                mVehicleType = "小车";
            } else if (mVehicleTypes[1].contains(mLicenseType)) {
                mVehicleType = "货车";
            } else if (mVehicleTypes[2].contains(mLicenseType)) {
                mVehicleType = "客车";
            }
            return  mVehicleType;
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.title_tv1, R.id.button_again, R.id.titleback_img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv1: //再看看
                finish();
                break;
            case R.id.button_again: //再来一次
                // Passes the current subject and vehicle type under the same keys this screen read
                // them from, then finishes so the result screen is not left in the back stack.
                Intent intent = new Intent(this, KaoLaMNTiKuActivity.class);
                intent.putExtra(flag_Select_KM_Type, KM);
                intent.putExtra(flag_Select_CX_Type, CX);
                startActivity(intent);
                finish();
                break;
            case R.id.titleback_img1: //返回
                finish();
                break;
        }
    }

}
