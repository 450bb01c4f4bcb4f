/*
 * Shows the subject-one question bank screen. It lets the user pick a vehicle type, switch between
 * two alternative button layouts, and open practice, exam, mistake, rules, sign, skills and video
 * screens. onCreate resolves the vehicle type from shared preferences into CX and its label, then
 * sets up the layout switch. onViewClicked routes every button to a target screen, usually passing
 * KM and CX in a Bundle under the two flag keys. The vehicle-type picker returns through
 * onActivityResult, which rereads preferences. Whether a login token is stored decides which
 * preference key supplies the vehicle type and whether the type may be changed.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.ChapterExercisesFenLeiActivity;
import com.talmetor.jky.ui.exam.WenMangDialog;
import com.talmetor.jky.ui.exam.bean.TimingDurationBean;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.ui.study.activity.TeachingVideoListNewActivity;
import com.talmetor.jky.utils.TitleBar;

/**
 * @desc   科目一题库界面
 */

@Deprecated
public class SubjectOneTikuActivity extends BaseActivity {


    /**
     * Layout resource id supplied to BaseActivity; it must contain every id bound in the
     * ViewBinder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.subjectone_tiku_activity;
    }

    /**
     * Bundle keys used when passing the subject (KM) and vehicle type (CX) to the practice, exam
     * and mistake screens.
     */
    private String flag_Select_KM_Type="KM_Type";
    private String flag_Select_CX_Type="CX_Type";
    /**
     * Always "1" on this screen; it is sent in bundles as the subject type.
     */
    private String KM="1";//题库类型 科目一=1
    /**
     * Starts as "car" and is overwritten by setCarType; it is always normalized to one of "car",
     * "bus" or "truck".
     */
    private String CX="car";//车型类型  小车=car；客车=bus；货车=truck

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_lilun)
    LinearLayout llLilun;
    @Bind(R.id.ll_wenmang_lilun)
    LinearLayout llWenmangLilun;
    @Bind(R.id.my_switch)
    Switch mySwitch;
    @Bind(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    TimingDurationBean timingDurationBean = null;
    /**
     * isComplete decides whether setTimeStatistics appends appendString to the time text, and it
     * is also forwarded to the duration details screen.
     */
    private String appendString;
    /**
     * Defaults to false, so initView first shows the standard layout.
     */
    private boolean switchChecked;
    private boolean isComplete;

    @Override
    public void initPresenter() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setCarType, called through initData, writes to tvVehicleType, so the bound views must
        // exist before initData runs.
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * 初始化车型
     */
    private void initData() {
        setCarType();
        // Only a stored, non-empty login token triggers getTimes.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))){
            getTimes();
        }
    }

    public void getTimes(){

    }

    private void initView() {
        new TitleBar(this).setTitleText("科目一");
        //切换文盲版和非文盲版
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Each time the switch is turned on, the dialog is shown again and the wenmang layout
            // replaces the standard one. Turning it off only swaps the layouts back.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchChecked = true;
                    new WenMangDialog().getDialog(SubjectOneTikuActivity.this);
                    llWenmangLilun.setVisibility(View.VISIBLE);
                    llLilun.setVisibility(View.GONE);
                } else {
                    switchChecked = false;
                    llWenmangLilun.setVisibility(View.GONE);
                    llLilun.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the starting visibility directly, because the change listener fires only on later
        // toggles.
        if (switchChecked){
            llWenmangLilun.setVisibility(View.VISIBLE);
            llLilun.setVisibility(View.GONE);
        }else{
            llWenmangLilun.setVisibility(View.GONE);
            llLilun.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_look, R.id.rl_vehicle_type, R.id.chapter_practice_one_tv, R.id.sequential_exercise_one_tv, R.id.examination_rules_one_tv, R.id.traffic_sign_one_tv, R.id.mock_exam_one_tv, R.id.my_mistakes_one_tv,R.id.practical_skills_one_tv, R.id.ll_chexuetang_video_one,
            R.id.wenmang_chapter_practice_one_tv, R.id.wenmang_examination_rules_one_tv, R.id.wenmang_traffic_sign_one_tv, R.id.wenmang_sequential_exercise_one_tv, R.id.wenmang_mock_exam_one_tv, R.id.wenmang_my_mistakes_one_tv,R.id.wenmang_practical_skills_one_tv, R.id.wenmang_chexuetang_video_one_tv})
    public void onViewClicked(View view) {
        // Sets the shared static TimingUtils.KM to subject one on every click, before the target
        // screen opens.
        TimingUtils.KM = "1";
        switch (view.getId()) {
            case R.id.chapter_practice_one_tv:
                Bundle bundle = new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(this, ChapterExercisesFenLeiActivity.class, bundle);
                break;
            case R.id.wenmang_chapter_practice_one_tv:
                Bundle wenmangBundle = new Bundle();
                // Maps CX to a subjectType key. For example, "bus" gives "wenmangbusone"; any
                // value other than bus or truck falls back to the car key.
                if ("car".equals(CX)) {
                    wenmangBundle.putString("subjectType", "wenmangcarone");
                } else if ("bus".equals(CX)) {
                    wenmangBundle.putString("subjectType", "wenmangbusone");
                } else if ("truck".equals(CX)) {
                    wenmangBundle.putString("subjectType", "wenmangtruckone");
                } else {
                    wenmangBundle.putString("subjectType", "wenmangcarone");
                }
                UiUtil.openActivity(this, WenMangFenleiActivity.class, wenmangBundle);
                break;
            case R.id.examination_rules_one_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("subject_rule", "subjectone_rule");
                UiUtil.openActivity(this, ExaminationRulesActivity.class, bundle2);
                break;
            case R.id.wenmang_examination_rules_one_tv:
                Bundle wbundle2 = new Bundle();
                wbundle2.putString("subject_rule", "subjectone_rule");
                UiUtil.openActivity(this, ExaminationRulesActivity.class, wbundle2);
                break;
            case R.id.sequential_exercise_one_tv:
                Bundle kaolaBundle = new Bundle();
                kaolaBundle.putString(flag_Select_KM_Type, KM);
                kaolaBundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(this, KaoLaTiKuActivity.class, kaolaBundle);
                break;
            case R.id.wenmang_sequential_exercise_one_tv:
                Bundle wkaolaBundle = new Bundle();
                wkaolaBundle.putString(flag_Select_KM_Type, KM);
                wkaolaBundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(this, WenMangActivity.class, wkaolaBundle);
                break;
            case R.id.mock_exam_one_tv:
            case R.id.wenmang_mock_exam_one_tv:
                Bundle kaoshiBundle = new Bundle();
                kaoshiBundle.putString(flag_Select_KM_Type, KM);
                kaoshiBundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(this, SimulationExamActivity.class, kaoshiBundle);
                break;

            case R.id.my_mistakes_one_tv:
            case R.id.wenmang_my_mistakes_one_tv:
                Bundle wrongBundle = new Bundle();
                wrongBundle.putString(flag_Select_KM_Type, KM);
                wrongBundle.putString(flag_Select_CX_Type, CX);
                // Once the error-question guide flag is stored as true, the mistake list opens
                // directly; until then the guide screen opens, with the same bundle.
                if (SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false)) {
                    UiUtil.openActivity(this, WenMangErrorActivity.class, wrongBundle);
                } else {
                    UiUtil.openActivity(this, ModuleGuideActivity.class, wrongBundle);

                }
                break;
            case R.id.traffic_sign_one_tv:
            case R.id.wenmang_traffic_sign_one_tv:
                UiUtil.openActivity(this, TrafficSignsActivity.class);
                break;
            case R.id.practical_skills_one_tv:
            case R.id.wenmang_practical_skills_one_tv:
                UiUtil.openActivity(this, PracticalskillsActivity.class);
                break;
            case R.id.ll_chexuetang_video_one:
            case R.id.wenmang_chexuetang_video_one_tv:
                UiUtil.openActivity(this, TeachingVideoListNewActivity.class);
                break;
            case R.id.rl_look:
                // Passes the subject as the string "1" and the current isComplete flag.
                Intent intent = new Intent(SubjectOneTikuActivity.this, TrainingDurationDetailsActivity.class);
                intent.putExtra("subject", "1");
                intent.putExtra("isComplete", isComplete);
                startActivity(intent);
                break;
            case R.id.rl_vehicle_type:
                // A logged-in user with a stored VEHICLE_TYPE cannot change the bank: a toast is
                // shown and the method returns before the picker opens. Logged-out users, or
                // logged-in users with no stored type, reach the picker.
                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE))) {
                        SuperToast.showShortMessage("无法修改题库");
                        return;
                    }
                }
                Intent intent2 = new Intent();
                intent2.setClass(this, VehicleTypeActivity.class);
                // Request code 200; the result is handled in onActivityResult.
                UiUtil.openActivityForResult(this, intent2, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code, not the request code: any returning activity that reports result
        // code 200 triggers a reread of the vehicle type.
        if (resultCode == 200) {
            setCarType();
        }
    }

    /**
     * 设置车型
     */
    private void setCarType() {
        // Without a token, the type comes from TK_VEHICLE_TYPE, the key this method also writes.
        // With a token it comes from VEHICLE_TYPE, which this method only reads.
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            String vehicle_type = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
            if (!StringUtils.isEmpty(vehicle_type)) {
                // CX is normalized by the switch. For example, a stored "bus" keeps CX as "bus"
                // and shows the bus label, while an unrecognized stored value becomes "car".
                CX = vehicle_type;
                switch (CX) {
                    //小车
                    case "car":
                        CX = "car";
                        tvVehicleType.setText("小车");
                        break;
                    //客车
                    case "bus":
                        CX = "bus";
                        tvVehicleType.setText("客车");
                        break;
                    //货车
                    case "truck":
                        CX = "truck";
                        tvVehicleType.setText("货车");
                        break;
                    default:
                        CX = "car";
                        tvVehicleType.setText("小车");
                        break;
                }
            } else {
                // Saves the default back to preferences, so later reads of TK_VEHICLE_TYPE find
                // "car" instead of an empty value.
                SharePreferencesUtils.putString(CustomeString.TK_VEHICLE_TYPE, "car");
                CX = "car";
                tvVehicleType.setText("小车");
            }
        } else {
            // A logged-in user with no stored VEHICLE_TYPE gets "car" for this screen only;
            // nothing is written back.
            String vehicle_type = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
            if (!StringUtils.isEmpty(vehicle_type)) {
                CX = vehicle_type;
                switch (CX) {
                    //小车
                    case "car":
                        CX = "car";
                        tvVehicleType.setText("小车");
                        break;
                    //客车
                    case "bus":
                        CX = "bus";
                        tvVehicleType.setText("客车");
                        break;
                    //货车
                    case "truck":
                        CX = "truck";
                        tvVehicleType.setText("货车");
                        break;
                    default:
                        CX = "car";
                        tvVehicleType.setText("小车");
                        break;
                }
            } else {
                CX = "car";
                tvVehicleType.setText("小车");
            }

        }
    }

    private void setTimeStatistics(TimingDurationBean timingDurationBean) {
        if (timingDurationBean != null) {
            if (timingDurationBean.getReturnValue() != null) {
                int totalSeconds = timingDurationBean.getReturnValue().getPracticeTimeTotal();
                // Splits total seconds into hours, minutes and seconds. For example, 3725 gives
                // min 62, hour 1, then min 2, and sec 3725 − 120 − 3600 = 5, so the text reads
                // "1小时2分5秒".
                int min = totalSeconds / 60;
                int hour = min / 60;
                min = min - hour * 60;
                int sec = totalSeconds - min * 60 - hour * 60 * 60;
                // When complete, only the duration is shown; otherwise appendString follows it
                // after a space.
                if (isComplete) {
                    tvTime.setText(hour + "小时" + min + "分" + sec + "秒 ");
                }else {
                    tvTime.setText(hour + "小时" + min + "分" + sec + "秒 " + appendString);
                }
            } else {
                // A bean with no return value is shown the same way as a null bean: as all zeros.
                tvTime.setText("0小时0分0秒");
            }
        } else {
            tvTime.setText("0小时0分0秒");
        }
    }
}
