/*
 * Shows an exam result page and lets the user retry or leave. onCreate reads the right, wrong and
 * remaining counts, the score, KM, CX and the start and end time strings from the intent. It then
 * fills the text views and derives the time used from the two time strings. onViewClicked either
 * finishes the page or starts KaoLaMNTiKuActivity again with the same KM and CX.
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

@Deprecated
public class ExamResultFailActivity extends AppCompatActivity {
    private String right_num;
    private String wrong_num;
    private String surplus_num;
    private int duringTime;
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

    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * These keys name the intent extras that hold the score and the start and end time strings.
     */
    private String flag_KSCJ = "KSCJ";
    private String flag_KSSJ = "KSSJ";
    private String flag_JSSJ = "JSSJ";

    private String KM;
    private String CX;
    private int KSCJ;
    private String str_KSSJ;
    private String str_JSSJ;
    private Date KSSJ;
    private Date JSSJ;

    private String[] CXS = {"小车", "货车", "客车"};
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_fail_result);
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        Intent intent = getIntent();
        right_num = intent.getStringExtra("right_num");
        wrong_num = intent.getStringExtra("wrong_num");
        surplus_num = intent.getStringExtra("surplus_num");

        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        // A missing score extra shows as 0.
        KSCJ = intent.getIntExtra(flag_KSCJ, 0);
        str_KSSJ = intent.getStringExtra(flag_KSSJ);
        str_JSSJ = intent.getStringExtra(flag_JSSJ);

        rightnumTv.setText("" + right_num);
        wrongnumTv.setText("" + wrong_num);
        surplusnumTv.setText("" + surplus_num);

        // Both strings must match the yyyy-MM-dd HH:mm:ss pattern. A missing extra makes parse
        // throw NullPointerException, which is caught together with ParseException. If the start
        // parses but the end fails, KSSJ is kept and JSSJ stays null, so the check below leaves
        // the time text unset.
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



        // The same two strings are parsed again to store the elapsed time in seconds. The
        // millisecond difference is cast to int before the division, so 12 minutes 30 seconds
        // gives 750000 and then 750.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String beginTime = str_KSSJ;
        String endTime = str_JSSJ;
        try {
            long begin = simpleDateFormat.parse(beginTime).getTime();
            duringTime = (int) ( simpleDateFormat.parse(endTime).getTime() - begin)/1000;
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }


    }

    @SuppressLint("SimpleDateFormat")
    private String getSubTime(Date NowTime, Date EndTime) {
        // The difference is formatted as a time since the epoch in UTC, so no zone offset is added
        // and only minutes and seconds show; for example, 750000 ms becomes 12:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = new Date(EndTime.getTime() - NowTime.getTime());
        String usedtime = simpleDateFormat.format(date);
        return usedtime;
    }

    private String getVehicleType() {
        String XC = "";
        String mLicenceName = null;
        // The licence name is looked up as a substring of three comma lists, checked in order. C1
        // gives 小车, B2 gives 货车 and A1 gives 客车, and a name found in none of them leaves the empty
        // string.
        if (SharePreferencesUtils.getString(this, "licencename") != null) {
            mLicenceName = SharePreferencesUtils.getString(this, "licencename");
            String VEHC = "C1,C2,C3";
            String VEHB = "B2,A2";
            String VEHA = "A1,A3,B1";
            int flaga, flagb, flagc = 0;
            flaga = VEHC.indexOf(mLicenceName);
            flagb = VEHB.indexOf(mLicenceName);
            flagc = VEHA.indexOf(mLicenceName);

            if (flaga >= 0) {
                XC = CXS[0];
            } else if (flagb >= 0) {
                XC = CXS[1];
            } else if (flagc >= 0) {
                XC = CXS[2];
            }
        }
        return XC;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        ButterKnife.unbind(this);
    }

    @OnClick({R.id.title_tv1, R.id.button_again, R.id.titleback_img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv1:
                finish();
                break;
            // Retry carries only KM and CX forward and finishes this page, so going back from the
            // new exam does not return here.
            case R.id.button_again:
                Intent intent = new Intent(ExamResultFailActivity.this, KaoLaMNTiKuActivity.class);
                intent.putExtra(flag_Select_KM_Type, KM);
                intent.putExtra(flag_Select_CX_Type, CX);
                startActivity(intent);
                finish();
                break;
            case R.id.titleback_img1:
                finish();
                break;
        }
    }
}
