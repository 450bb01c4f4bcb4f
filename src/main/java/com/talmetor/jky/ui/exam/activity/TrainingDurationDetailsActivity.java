/*
 * Shows the user's accumulated theory practice time, both the total and the time and count for
 * each of seven items, and opens the matching screen when an item row is tapped. onCreate chooses
 * a vehicle type, registers a TimingUtils listener, reads the subject and the practice lists from
 * the intent, and requests the durations. The response comes back through getTimes and fills the
 * views in setTimeStatistics. The isShow and isLaterShow flags link the lifecycle methods to the
 * listener: an update that arrives while the screen is paused is deferred until onResume.
 * onDestroy removes the listener and cancels the pending request.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.ModuleGuideActivity;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.talmetor.jky.ui.exam.bean.TimingDurationBean;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.utils.TimingUtils;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 练习时长统计
 **/
public class TrainingDurationDetailsActivity extends BaseActivity {
    @Bind(R.id.tv_number_1)
    TextView tvNumber1;
    @Bind(R.id.tv_time_1)
    TextView tvTime1;
    @Bind(R.id.rl_1)
    RelativeLayout rl1;
    @Bind(R.id.tv_number_2)
    TextView tvNumber2;
    @Bind(R.id.tv_time_2)
    TextView tvTime2;
    @Bind(R.id.rl_2)
    RelativeLayout rl2;
    @Bind(R.id.tv_number_3)
    TextView tvNumber3;
    @Bind(R.id.tv_time_3)
    TextView tvTime3;
    @Bind(R.id.rl_3)
    RelativeLayout rl3;
    @Bind(R.id.tv_number_4)
    TextView tvNumber4;
    @Bind(R.id.tv_time_4)
    TextView tvTime4;
    @Bind(R.id.rl_4)
    RelativeLayout rl4;
    @Bind(R.id.tv_number_5)
    TextView tvNumber5;
    @Bind(R.id.tv_time_5)
    TextView tvTime5;
    @Bind(R.id.rl_5)
    RelativeLayout rl5;
    @Bind(R.id.tv_number_6)
    TextView tvNumber6;
    @Bind(R.id.tv_time_6)
    TextView tvTime6;
    @Bind(R.id.rl_6)
    RelativeLayout rl6;
    @Bind(R.id.tv_number_7)
    TextView tvNumber7;
    @Bind(R.id.tv_time_7)
    TextView tvTime7;
    @Bind(R.id.rl_7)
    RelativeLayout rl7;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_time_8)
    TextView tvTime8;
    @Bind(R.id.rl_8)
    RelativeLayout rl8;
    /**
     * The order matters: setCarType and its switch map car, truck and bus to indexes 0, 1 and 2.
     */
    private String[] cxs = {"car", "truck", "bus"};
    /**
     * These two keys name the subject and the vehicle type. They are used both to read the
     * intent's CX extra and to fill the bundles passed to the next screens.
     */
    private String flag_Select_KM_Type = "KM_Type";
    private String flag_Select_CX_Type = "CX_Type";
    /**
     * Replaced by the intent's subject extra in initView. onViewClicked treats "1" as subject one
     * and any other value, null included, as subject four.
     */
    private String KM="1";
    private String CX = "car";
    /**
     * When true, onResume clears it and reloads the times.
     */
    private boolean isLogin=false;
    /**
     * Comes from the intent. When true, the total time is shown without appendString.
     */
    private boolean isComplete;
    /**
     * True from onResume until onPause or onStop. The update listener reloads at once only while
     * this is set.
     */
    private boolean isShow;
    /**
     * Set when an update arrives while the screen is not shown. onResume clears it and reloads.
     */
    private boolean isLaterShow;
    /**
     * Chosen by the eight-hour check in setTimeStatistics, then appended to tvTime.
     */
    private String appendString;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_left_2)
    TextView tvLeft2;
    @Bind(R.id.iv_look)
    ImageView ivLook;


    /**
     * Both lists are taken from the intent extras and passed on unchanged to TiKuFeiLeiActivity
     * when rl_1 is tapped.
     */
    ArrayList<SpecialPractice> specialPracticeList;  // 专项分类练习
    ArrayList<Chapter> chapterArrayList;   // 章节练习


    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_duration_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void getTimes()
    {
        // Any dialog already showing, from onResume or from an earlier request, is hidden before a
        // new one is shown, so the two are not stacked.
        CustomProgress.gone();
        CustomProgress.show(this, "正在加载...", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        TimingUtils.getTrainingDuration(new BeanCallBack<TimingDurationBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error only the dialog is hidden, and the views keep their previous text.
                CustomProgress.gone();
            }

            @Override
            public void onResponse(TimingDurationBean response, int id) {
                // A non-null response goes to setTimeStatistics, which hides the dialog itself
                // once the views are filled.
                if(response!=null) {
                    setTimeStatistics(response);
                }else
                {
                    CustomProgress.gone();
                }

            }
        });
    }
    private void initView() {
        new TitleBar(this).setTitleText( "时间统计");
        // The vehicle type is set from preferences first. The intent's CX_Type extra below then
        // replaces whatever this chose.
        setCarType();
        TimingUtils.setTimeListener(new TimingUtils.TimeListener() {
            @Override
            public void onUpDataTime() {
                Log.e("onUpDataTime: ","更新");
               // Reloads at once if the screen is visible. Otherwise it only marks the reload for
               // onResume, so no request runs while the screen is in the background.
               if(isShow) {
                   isLaterShow=false;
                   getTimes();
               }else {
                   isLaterShow=true;
               }

            }
        }); // 更新时间

        if (getIntent() != null) {
            Intent intent = getIntent();
            KM = intent.getStringExtra("subject");
            isComplete = intent.getBooleanExtra("isComplete", false);
            CX = intent.getStringExtra(flag_Select_CX_Type);
            specialPracticeList = intent.getExtras().getParcelableArrayList("specialPracticeList");
            chapterArrayList = intent.getExtras().getParcelableArrayList("chapterArrayList");

            // The subject is stored in TimingUtils' KM field before requesting. onResume writes it
            // again each time the screen returns.
            TimingUtils.KM= KM;
            getTimes();

        }

    }

    /**
     * When a TOKEN is stored, the type comes from VEHICLE_TYPE; otherwise it comes from
     * TK_VEHICLE_TYPE. Any value other than car, bus or truck becomes car; for example "bus" maps
     * to cxs[2], while "van" maps to cxs[0]. When the stored value is empty, car is used, and in
     * the TK branch car is also saved so that later reads find it.
     */
    private void setCarType() {
        //设置选中类型车
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            String vehicleTypeuser = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
            if (!StringUtils.isEmpty(vehicleTypeuser)) {
                CX = vehicleTypeuser;
                switch (CX) {
                    case "car":
                        CX = cxs[0];
                        break;
                    case "bus":
                        CX = cxs[2];
                        break;
                    case "truck":
                        CX = cxs[1];
                        break;
                    default:
                        CX = cxs[0];
                        break;
                }
            } else {
                CX = cxs[0];
            }

        } else {
            String vehicleTypetouy = SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE);
            if (!StringUtils.isEmpty(vehicleTypetouy)) {
                CX = vehicleTypetouy;
                switch (CX) {
                    case "car":
                        CX = cxs[0];
                        break;
                    case "bus":
                        CX = cxs[2];
                        break;
                    case "truck":
                        CX = cxs[1];
                        break;
                    default:
                        CX = cxs[0];
                        break;
                }
            } else {
                SharePreferencesUtils.putString(CustomeString.TK_VEHICLE_TYPE, cxs[0]);
                CX = cxs[0];
            }
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        isShow=true;
        // 修改成员变量

        TimingUtils.KM=KM;

        // The dialog shown when the "isStart" preference is true has a cancel listener that does
        // nothing. It is hidden by onStop, or by the next getTimes call or setTimeStatistics.
        if (SharePreferencesUtils.getBoolean(this, "isStart")) {
            CustomProgress.show(this, "正在加载...", true, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
        // Runs the reload deferred by the update listener while the screen was paused.
        if(isLaterShow) {
            isLaterShow=false;
            getTimes();
        }
        if(isLogin) {
            isLogin=false;
           getTimes();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, updates only set isLaterShow.
        isShow=false;
    }

    // 设置数据
    private void setTimeStatistics(TimingDurationBean response) {

        // The callback can arrive after finish() has been called, so the views are not touched
        // once the activity is finishing.
        if (this.isFinishing()) {
            return;
        }
        if (response == null|| response.getReturnValue()==null) {
            CustomProgress.gone();
            return;
        }

        TimingDurationBean.ReturnValueBean returnValueBean = response.getReturnValue();
        List<TimingDurationBean.ReturnValueBean.TheoryTimeListBean> theoryTimeList = returnValueBean.getTheoryTimeList();
        /**
         * PracticeTimeTotal:理论练习总时长
         */
        int practiceTimeTotal = returnValueBean.getPracticeTimeTotal();

        // 如果大于等于8小时判断是否是未练习结束状态
        if (practiceTimeTotal>=8*60*60)
        {
           // Reached only when the total is at least 28800 seconds, which is 8 hours. With fewer
           // than six entries, the text stays the encouragement.
           if(theoryTimeList!=null&&theoryTimeList.size()>=6) {
               // Each holds the index of the last entry for item 3 or item 4, or -1 when there is
               // no such entry.
               int po3=-1;
               int po4=-1;
               for (int i = 0; i <theoryTimeList.size(); i++) {
                   if (theoryTimeList.get(i).getTheoryItem()==3)
                   {
                       po3=i;
                   }else if (theoryTimeList.get(i).getTheoryItem()==4) {
                       po4=i;
                   }
               }
               // Exactly six entries including item 4 always give the encouragement. Otherwise the
               // booking message needs an item 3 entry with at least three practices. For example,
               // seven entries with item 3 practised 3 times give "可以约驾考！", while six entries
               // including item 4 give "继续努力哦！" even if item 3 has 5 practices.
               if(theoryTimeList.size()==6&&po4!=-1) {
                   tvLeft.setText("您已经练习");
                   appendString="继续努力哦！";
               }else {
                   if(po3!=-1&&theoryTimeList.get(po3).getPracticeNum()>=3) {
                       appendString="可以约驾考！";
                       tvLeft.setText("您已练习达");
                   } else {
                       tvLeft.setText("您已经练习");
                       appendString="继续努力哦！";
                   }
               }

           }else {
               tvLeft.setText("您已经练习");
               appendString="继续努力哦！";
           }
        }else {
            tvLeft.setText("您已经练习");
            appendString="继续努力哦！";
        }


        //设置理论总时间
        int minute = practiceTimeTotal / 60;
        // The total in seconds is split into hours, minutes within the hour, and leftover seconds.
        // For example, 30725 gives minute 512, hour 8, hour_minute 480, minute_second 32, and
        // second 30725 - 28800 - 1920 = 5, shown as 8小时32分5秒.
        int hour = minute / 60;
        int hour_minute = hour * 60;
        int minute_second = minute - hour_minute;
        int second = practiceTimeTotal - hour_minute * 60 - minute_second * 60;


        // appendString is always assigned above, so it is only left out when isComplete is set.
        if (isComplete) {
            tvTime.setText(hour + "小时" + minute_second + "分" + second + "秒 ");
        } else {
            tvTime.setText(hour + "小时" + minute_second + "分" + second + "秒 "+appendString);
        }
        // The total row always shows the plain time, with no message appended.
        tvTime8.setText(hour + "小时" + minute_second + "分" + second + "秒 ");

        // 遍历添加数据
        if (theoryTimeList != null && theoryTimeList.size() > 0) {
            // Each entry is split the same way as the total; for example, 3725 seconds gives
            // 1小时2分5秒. The entry's item number, from 1 to 7, chooses the row. Other numbers are
            // ignored, and a later entry with the same item overwrites an earlier one. Rows with
            // no entry keep their existing text.
            for (TimingDurationBean.ReturnValueBean.TheoryTimeListBean theoryTime : theoryTimeList) {
                int time = theoryTime.getPracticeTime(); //累计时间
                int num = theoryTime.getPracticeNum(); //  做题次数
                int minutes = time / 60;
                int hours = minutes / 60;
                int hourMinute = hours * 60;
                int minuteSecond = minutes - hourMinute;
                int seconds = time - hourMinute * 60 - minuteSecond * 60;

                switch (theoryTime.getTheoryItem()) {
                    case 1:
                        tvTime1.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber1.setText(num + "次");
                        break;
                    case 2:
                        tvTime2.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber2.setText(num + "次");
                        break;
                    case 3:
                        tvTime3.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber3.setText(num + "次");
                        break;
                    case 4:
                        tvTime4.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber4.setText(num + "次");
                        break;
                    case 5:
                        tvTime5.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber5.setText(num + "次");
                        break;
                    case 6:
                        tvTime6.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber6.setText(num + "次");
                        break;
                    case 7:
                        tvTime7.setText(hours + "小时" + minuteSecond + "分" + seconds + "秒");
                        tvNumber7.setText(num + "次");
                        break;

                }
            }
        }


        // Hidden only after every view has been filled, so the dialog covers the whole update.
        CustomProgress.gone();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener registered in initView, so updates no longer call into this
        // activity. The request is then cancelled by its URL, so its callback does not run after
        // destruction.
        TimingUtils.setTimeListener(null); // 结束更新时间
        JqrjlApi.cancelRequest(TimingUtils.BASE_URL + TimingUtils.QUERY_THEORY_PRACTICE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides any dialog from getTimes or onResume. Clearing isShow here as well as in onPause
        // defers updates while the screen is stopped.
        CustomProgress.gone();
        isShow=false;
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7})
    public void onViewClicked(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.rl_1: // 章节+特殊 练习
                bundle = new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                bundle.putParcelableArrayList("specialPracticeList",specialPracticeList);
                bundle.putParcelableArrayList("chapterArrayList",chapterArrayList);
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, TiKuFeiLeiActivity.class, bundle);

                break;
            case R.id.rl_2: // 考拉
                bundle = new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, KaoLaTiKuActivity.class, bundle);
                break;
            case R.id.rl_3: // 模拟考试

                bundle = new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, SimulationExamActivity.class, bundle);

                break;
            case R.id.rl_4: // 错题本

                // Without a stored TOKEN, errors are looked up under "noLogin". Otherwise they are
                // looked up under the stored user id, together with the current subject and
                // vehicle type.
                String userId="noLogin";

                if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
                }
                List errorAll = new ArrayList<>();
                errorAll.addAll(DBController.getInstance(this).searchErrorByUserId(userId,KM, CX));
                // With no saved errors, a toast is shown and the method returns before any screen
                // opens.
                if(errorAll.size()==0) {
                    SuperToast.showShortMessage("厉害了，还没有错题！");
                    return;
                }

                bundle=new Bundle();
                bundle.putString(flag_Select_KM_Type, KM);
                bundle.putString(flag_Select_CX_Type, CX);
                // The error list opens only once the guide flag is set. Until then the guide
                // screen opens, with the same bundle.
                if (SharePreferencesUtils.getBoolean(CustomeString.ERROR_QUESTION_GUIDE_SHOW, false)) {
                    UiUtil.openActivity(TrainingDurationDetailsActivity.this,WenMangErrorActivity.class,bundle);
                } else {
                    UiUtil.openActivity(TrainingDurationDetailsActivity.this,ModuleGuideActivity.class, bundle);
                }
                break;
            case R.id.rl_5: // 交通标志
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, TrafficSignsActivity.class);
                break;
            case R.id.rl_6: // 实操技巧
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, PracticalskillsActivity.class);
                break;
            case R.id.rl_7:  // 考试规则
                bundle = new Bundle();
                // KM "1" selects the subject one rules. Any other value, null included, selects
                // the subject four rules.
                if ("1".equals(KM)) {
                    bundle.putString("subject_rule", "subjectone_rule");
                } else {
                    bundle.putString("subject_rule", "subjectfour_rule");
                }
                UiUtil.openActivity(TrainingDurationDetailsActivity.this, ExaminationRulesActivity.class, bundle);
                break;
        }
    }


}
