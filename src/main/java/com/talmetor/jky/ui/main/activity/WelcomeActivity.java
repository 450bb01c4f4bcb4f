/*
 * Shows the launch splash screen and decides where the app goes next. onCreate stops early unless
 * this screen is the task root. Otherwise it asks the presenter for ads, whose answer lands in
 * advertisementBeanList through returnQueryAdvertisement, and requests location and storage
 * permissions. Once permissions are settled, a delay that tops the wait up to about 1.5 seconds
 * runs getAdInfoDTO. That method sends a first install to the guide pager, and otherwise shows a
 * fresh or cached ad with a five-second countdown or goes straight home. The shared intent and
 * timer fields link the skip, countdown and direct paths, each of which ends by starting
 * HomeActivity2 and finishing.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.WelcomeActivityContract;
import com.talmetor.jky.ui.main.presenter.WelcomeActivityPresenter;
import com.talmetor.jky.utils.PermissionUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @desc   :启动页（闪屏页）
 */
@Deprecated
public class WelcomeActivity extends BaseActivity<WelcomeActivityPresenter> implements WelcomeActivityContract{


    @Bind(R.id.ad_skip_tv)
    TextView adSkipTv;
    @Bind(R.id.imageView1)
    ImageView welcomIv;
    @Bind(R.id.rl_show_ad)
    RelativeLayout rlShowAd;
    @Bind(R.id.iv_ad_img)
    ImageView ivAdImg;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private SharedPreferences preferences = null;
    /**
     * Created in onCreate and reused by every navigation path; each path only sets its target
     * class before starting it.
     */
    Intent intent = null;
    private boolean isShowAD = false;
    private boolean isForceUpdate = false;  //是否强制更新
    private boolean isAdvertisementShow = false; //广告图片是否已经显示了
    private boolean isAllow = false; //是否允许跳转到下一个界面
    private String fildDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"YJJ"+File.separator+ "AD" + File.separator;

    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Seconds shown on the countdown label; it drops by one per tick on the UI thread, and
     * reaching 0 ends the ad.
     */
    private int recLen = 5;
    private String adingurl;
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 3;

    /**
     * Filled asynchronously by returnQueryAdvertisement; it stays null if the query hasn't
     * answered by the time getAdInfoDTO runs, which then falls back to the cached ad address.
     */
    private List<AdvertisementBean> advertisementBeanList;//广告消息集合
    /**
     * Value passed to startCountdown; while it is above 1, each tick hands the display work to the
     * UI thread.
     */
    private int number;
    /**
     * Set once jumpHomeAvtivity has started the home screen, so later countdown ticks cannot start
     * it again.
     */
    private boolean isStop;
    /**
     * Minimum splash time in milliseconds; permissionGranted subtracts the time spent on the
     * permission prompt and waits out only the remainder.
     */
    private long sleepTime = 1500;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String errorMsg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }


    /**
     * Skip button handler. The timer is cancelled first so it stops scheduling countdown ticks
     * before the home screen is opened.
     */
    @Override
    @OnClick(R.id.ad_skip_tv)
    public void onClick(View view){
        if (view.getId() == R.id.ad_skip_tv) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            intent.setClass(this, HomeActivity2.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The ad query is sent before the permission request, so its reply has the permission prompt
     * plus the splash delay to arrive before getAdInfoDTO reads it.
     */
    private void initData() {
        mPresenter.queryAdvertisement("7","2");
        permissionGranted();//权限判断和申请
    }


    /**
     * Runs a one-second ticker that starts immediately. For time 5, number stays above 1, so every
     * tick posts UI work: ticks 0 to 4 show the ad panel and label it 5s, 4s, 3s, 2s, 1s while
     * recLen drops to 0. Tick 5 then sees recLen 0, cancels the task and goes home, about five
     * seconds in all.
     */
    private void startCountdown(int time) {
        number = time; //传入倒计时总秒数
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Taken only when the time is 1 or less. The task jumps home when number is
                // exactly 0 and otherwise just decrements it, so a time of 1 jumps on the second
                // tick.
                if (number <= 1) {//倒计时结束
                    if (number == 0) {
                        mTimerTask.cancel();
                        jumpHomeAvtivity();
                    }
                    number--;
                    return;
                }
                // Views are touched only on the UI thread; the null checks skip views whose fields
                // have been cleared.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (rlShowAd != null)
                            rlShowAd.setVisibility(View.VISIBLE);
                        if (adSkipTv != null)
                            adSkipTv.setText("跳过 ");

                        if (recLen > 0) {
                            if (tvTime != null)
                                tvTime.setText(recLen + "s");
                            recLen--;
                        } else {
                            mTimerTask.cancel();
                            jumpHomeAvtivity();
                        }
                    }
                });
            }
        };

        mTimer.schedule(mTimerTask, 0, 1000);
    }


    //进入主页
    private void jumpHomeAvtivity() {
        // isStop makes this one-shot: both the countdown and the no-ad branches can reach here,
        // and only the first call starts HomeActivity2.
        if (!isStop) {
            intent.setClass(this, HomeActivity2.class);
            startActivity(intent);
            finish();
            isStop = true;
        }
    }

    /**
     * 先判断权限，判断完成权限之后，延时获取广告
     */
    private void permissionGranted() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The start time is taken before the request so the callback can tell how long the
        // permission prompt took.
        final long start = System.currentTimeMillis();
        PermissionUtils.getPremissions(this, permissions, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                // Example: a callback after 400 ms leaves 1100 ms of delay, while one after 2000
                // ms clamps sleepTime to 0, so the ad step is posted with no delay.
                long differ = System.currentTimeMillis()-start;
                if(sleepTime-differ>0){
                    sleepTime = sleepTime-differ;
                }else{
                    sleepTime = 0;
                }
                // Posting on ivAdImg runs getAdInfoDTO on the UI thread, which it needs in order
                // to load images and start activities.
                ivAdImg.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A splash left during the delay goes nowhere.
                        if (!isFinishing()) {
                            getAdInfoDTO();
                        }
                    }
                },sleepTime);
            }//end  permissionCallBack

        });//end getPremissions
    }

    /**
     * 获取广告，条件：非第一次安装
     */
    private void getAdInfoDTO() {
        // The firstInstall flag defaults to true, so an install with no stored value goes to the
        // guide pager. The flag is written false before that screen starts, so later launches take
        // the ad path.
        if (SharePreferencesUtils.getBoolean("firstInstall",true)) {
            intent.setClass(this, WelcomeViewPagerActivity.class);
            SharePreferencesUtils.putBoolean("firstInstall",false);
            startActivity(intent);
            overridePendingTransition(R.anim.translate_between_interface_right_in, R.anim.translate_between_interface_left_out);
            finish();
        } else {
            //有网络的最新数据处理
            String string = SharePreferencesUtils.getString(this, "adingurl", "");
            // Only the first entry of the list is used; status 1 shows it, and any other value
            // goes home.
            if (advertisementBeanList != null && advertisementBeanList.size() > 0) {
                AdvertisementBean advertisementBean = advertisementBeanList.get(0);
                if (advertisementBean.getStatus() == 1) {
                    // Any earlier countdown is cancelled before a new one starts, so two timers
                    // never drive the same label.
                    if (mTimer != null)
                        mTimer.cancel();
                    if (mTimerTask != null)
                        mTimerTask.cancel();
                    int stayTime = 5;
                    startCountdown(stayTime);
                    String advertisementUrl = advertisementBean.getAdvertisementUrl();
                    // The address is cached under adingurl so a later launch without a usable
                    // reply can still show this ad.
                    SharePreferencesUtils.putString(this, "adingurl", advertisementUrl);

                    // Only a .gif or .GIF suffix selects the animated loader; every other address
                    // goes through the still-image loader.
                    if (advertisementUrl.endsWith(".gif") || advertisementUrl.endsWith(".GIF")) {
                        ImageLoaderUtils.loadgif(advertisementUrl, ivAdImg);
                    } else {
                        ImageLoaderUtils.loadImage(advertisementUrl, ivAdImg);
                    }

                } else
                    jumpHomeAvtivity();

            } else {
                //无网络，或者没有返回有效数据，用本地数据填充
                if (!StringUtils.isEmpty(string)) {
                    int stayTime = 5;   //缓存的,下次显示，用默认5秒
                    //缓存数据&&本地逃跑
                    startCountdown(stayTime);
                    //使用缓存的图片进行填充

                    if (string.endsWith(".gif") || string.endsWith(".GIF")) {
                        ImageLoaderUtils.loadgif(string, ivAdImg);
                    } else {
                        ImageLoaderUtils.loadImage(string, ivAdImg);
                    }
                } else  //本地逃跑
                    jumpHomeAvtivity();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }


    /**启动界面：解决按home加载首个应用程序启动界面*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this activity is started into a task that already holds other activities, for
        // example by relaunching from the launcher, it finishes at once so the existing task is
        // shown instead of a new splash.
        if (!isTaskRoot()) {
            finish();
            return;
        }


        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The intent must exist before initData, since every navigation path reuses it.
        intent = new Intent();

        initData();

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks once the activity is gone; the delayed getAdInfoDTO call is
        // guarded separately by isFinishing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    @Override
    public void returnQueryAdvertisement(List<AdvertisementBean> advertisementBeanList) {
        // This only stores the list; it is read later, when the post-permission delay fires.
        this.advertisementBeanList = advertisementBeanList;
    }

}
