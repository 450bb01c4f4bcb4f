/*
 * Hosts the app's main screen, where a bottom TabLayout switches between fragments that are added
 * to one container once and then only shown or hidden. On creation, a single worker thread fires
 * one batch of startup requests: user info, version check, five ad configuration codes, partner
 * lookup, error upload, one-tap pre-login and device save. Their results come back through the
 * HomeActivity2Contract callbacks and are stored in SharePreferencesUtils or ACache. Tab changes
 * also arrive from EventBus posts and from the "home_index" intent extra, and both go through
 * showFragment. When a newer version is reported, an update dialog either opens a vendor store or
 * downloads the APK, which is installed only if its signatures match the running app.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.EventBusLoginBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.MyProgressInfoBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.DialogHelp;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.interfaces.CallBackActivity;
import com.talmetor.jky.ui.community.framents.CommunityFragment;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.contract.HomeActivity2Contract;
import com.talmetor.jky.ui.main.fragments.ClassSubjectFragment;
import com.talmetor.jky.ui.main.fragments.SkillFragment;
import com.talmetor.jky.ui.main.other.DataGenerator;
import com.talmetor.jky.ui.main.presenter.HomeActivity2Presenter;
import com.talmetor.jky.ui.my.fragment.UserFragment;
import com.talmetor.jky.ui.study.fragments.KaoLaStudyFragment;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.DownloadUtils;
import com.talmetor.jky.utils.OsHelper;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.SchoolConfigureUtils;
import com.talmetor.jky.utils.TianJuErrorRecodeUtils;
import com.talmetor.jky.utils.UpdataUtils;
import com.talmetor.jky.view.DownloadCircleDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 *
 */
public class HomeActivity2 extends BaseActivity<HomeActivity2Presenter> implements HomeActivity2Contract,CallBackActivity {
    /**
     * 底部导航栏
     */
    private TabLayout mTabLayout;
    public static int subject=1;

    /**
     * Fragments in tab order, so a tab position indexes this list directly; initFragment fills it
     * with three entries: study at 0, skill at 1, user at 2.
     */
    private List<Fragment> mFragmensts = new ArrayList<>();
    /**
     * 底部导航栏的选择，默认是第一个
     */
    private int oldIndex = 0;
    /**
     * All five fragment fields are created in initFragment, but only three go into mFragmensts;
     * returnNotificationTypeList also pushes unread counts to classSubjectFragment.
     */
    private KaoLaStudyFragment kaoLaStudyFragment;
    private SkillFragment skillFragment;
    private ClassSubjectFragment classSubjectFragment;
    private CommunityFragment communityFragment;
    private UserFragment userFragment;
    /**
     * Set in onStop and consumed in onResume, so unread counts are refetched only after the screen
     * comes back from being stopped, not on the first resume.
     */
    private boolean isGetNotification = false;
    /**
     * Kept so checkNotifySetting can see whether its prompt is already on screen and not open a
     * second one.
     */
    private CustomDialog customDialog;
    /**
     * The version update dialog; its button listeners dismiss it through this field, which
     * returnUpdataBean assigns before showing it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity2;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view, so the presenter's replies arrive in the returnXxx
        // callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mTabLayout must be found before initTabs, which attaches the listener and adds the tabs.
        mTabLayout = findViewById(R.id.bottom_tab_layout);
        initTabs();
        // Paired with the unregister in onDestroy; getEventBus receives tab switch requests while
        // the activity exists.
        EventBus.getDefault().register(this);
        initBroadCast();
        // initFragment committed every fragment hidden; this second transaction reveals tab 0,
        // which matches the initial oldIndex of 0.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.show(mFragmensts.get(0));
        beginTransaction.commitAllowingStateLoss();
        // Selecting tab 0 routes through the tab listener, so the tab icons and status bar style
        // agree with the fragment just shown.
        TabLayout.Tab item = mTabLayout.getTabAt(0);
        if (item != null)
            item.select();

        // A one-thread executor runs the startup batch once, off the main thread. shutdown right
        // after schedule still lets the already queued task run, after which the thread ends.
        ScheduledThreadPoolExecutor excutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(@NonNull Runnable runnable) {
                Thread thread = new Thread(runnable);
                thread.setName("HomeActivity2Thread");
                return thread;
            }
        });
        // Every call here only starts a request or stores a value; replies come back later through
        // the contract callbacks, so nothing in the batch waits on an earlier step's result.
        Runnable command = new Runnable() {
            @Override
            public void run() {
                getUserInfo();
                mPresenter.versionUpdata();
                getADconfiguration("KLKPGG");
                getADconfiguration("KLSYGG");
                getADconfiguration("ZTGG");
                getADconfiguration("INPUTKPGG");
                getADconfiguration("INPUTZTGG");
                // Reads USER_ID as currently stored, which may come from an earlier session,
                // because the getCustomerInfo just issued updates it only when its reply reaches
                // returnUserInfo.
                mPresenter.findSPByUserId(SharePreferencesUtils.getString(CustomeString.USER_ID));
                // The upload's success and failure callbacks are both empty, so its outcome has no
                // effect on this screen.
                TianJuErrorRecodeUtils.upLoad(new TianJuErrorRecodeUtils.OnErrorRecordCallBack() {
                    @Override
                    public void returnError() {

                    }

                    @Override
                    public void returnSuccess() {

                    }
                });

                preLogin();
                // The device is saved only for a logged-in user, meaning one whose stored token is
                // non-empty.
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                if (!StringUtils.isEmpty(token)){
                    mPresenter.equipmentSave(token);
                }
            }
        };
        excutor.schedule(command,0, TimeUnit.MILLISECONDS);
        excutor.shutdown();
    }

    /**
     * Returns at once when checkVerifyEnable reports one-tap login unavailable; otherwise it
     * pre-fetches with a 5000 ms timeout, and the result code and message are only logged.
     */
    private void preLogin(){
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            return;
        }
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                Log.e("一键登录: ","预取号会掉："+code+"    "+message);
            }
        });
    }

    /**
     * With a stored token, fetches the customer profile, whose reply fills preferences in
     * returnUserInfo; without one, it removes the JPush alias instead.
     */
    private void getUserInfo() {
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))){
            mPresenter.getCustomerInfo(SharePreferencesUtils.getString(CustomeString.TOKEN));
        }else {
            JPushInterface.deleteAlias(this, 0x00CB);
        }
    }

    /**
     * 获取app广告
     */
    private void getADShow() {
        // Inverts the returned flag before storing it under "ZTGG": enable "0" stores "1", and any
        // other value, including null, stores "0". This runs on every resume and overwrites
        // whatever getADconfiguration("ZTGG") saved at startup.
        SchoolConfigureUtils.getAdShow(SharePreferencesUtils.getString(CustomeString.TOKEN), new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean data) {
                String enable = "0".equals(data.getEnable())?"1":"0";
                Log.e("_onSuccess: ", "获取观看广告成功"+enable);
                SharePreferencesUtils.putString("ZTGG",enable);
            }

            @Override
            public void returnErrorSchoolConfigure() {
                Log.e("_onSuccess: ", "获取观看广告失败");
            }
        });
    }


    /**
     * 获取app广告
     */
    private void getADconfiguration(String code) {

        // The code doubles as the request code and the preference key, and the first argument is
        // empty. On a null result or an error, the current stored value is written back, so the
        // key keeps its last known value.
        SchoolConfigureUtils.getSchoolConfigure("", code, new SchoolConfigureUtils.OnSchoolConfigure() {
            @Override
            public void returnSchoolConfigure(SchoolConfigurationBean data) {
                if (data != null) {
                    SharePreferencesUtils.putString(code, data.getConfigurationValue());
                } else {
                    String code1 = SharePreferencesUtils.getString(code);
                    SharePreferencesUtils.putString(code, code1);
                }
            }

            @Override
            public void returnErrorSchoolConfigure() {
                String code1 = SharePreferencesUtils.getString(code);
                SharePreferencesUtils.putString(code, code1);
            }
        });
    }


    public void initBroadCast(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginSuccess");
        intentFilter.addAction("loginFail");
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        getADShow();
        // The flag is cleared only when the fetch actually runs; with no token it stays true and
        // the fetch is retried on a later resume.
        if (isGetNotification && !StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            mPresenter.getNotificationTypeList(SharePreferencesUtils.getString(CustomeString.TOKEN));
            isGetNotification = false;
        }
        // While a forced update is pending, each resume asks for the version again, which reopens
        // the update dialog if the user left without updating.
        if (isForcedUpdate){
            mPresenter.versionUpdata();
        }
        // Runs on every resume, so the prompt reappears each time the user returns with
        // notifications still disabled; the boolean result is not used.
        checkNotifySetting();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isGetNotification = true;
    }

    private void initTabs() {
        initFragment();
        // Position 3 requires a stored token. Without one, the listener shows a toast, opens
        // LoginActivity with loginPosition 3, and restores the icons and selection of the previous
        // tab (oldIndex).
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 3) {
                    if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                        showFragment(tab.getPosition());
                        setTabState(tab.getPosition());
                    } else {
                        SuperToast.showShortMessage("您需要登录，请先登录~");
                        Bundle bundle = new Bundle();
                        bundle.putInt("loginPosition", 3);
                        UiUtil.openActivity(HomeActivity2.this, LoginActivity.class, bundle);
                        setTabState(oldIndex);
                        // Re-selecting the old tab fires this listener again for that position;
                        // showFragment then commits nothing because the position equals oldIndex,
                        // and only reapplies the status bar style.
                        mTabLayout.getTabAt(oldIndex).select();
                    }
                }else {
                    showFragment(tab.getPosition());
                    setTabState(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is attached before these tabs are added, so selection events raised while
        // adding them already reach it; each custom view comes from DataGenerator by index.
        for (int i = 0; i < 3; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
        }

    }

    /**
     * The null checks keep existing fragment instances, and the order of the add calls fixes which
     * fragment each tab position shows.
     */
    private void initFragment() {
        if (kaoLaStudyFragment == null)
            kaoLaStudyFragment = new KaoLaStudyFragment();
        if (communityFragment == null)
            communityFragment = new CommunityFragment();
        if (userFragment == null)
            userFragment = new UserFragment();
        if (classSubjectFragment == null)
            classSubjectFragment = new ClassSubjectFragment();

        if (skillFragment == null)
            skillFragment = new SkillFragment();
        mFragmensts.add(kaoLaStudyFragment);
        mFragmensts.add(skillFragment);
        mFragmensts.add(userFragment);
        int size = mFragmensts.size();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Every fragment is added to home_container and hidden at once, so later switches only
        // toggle visibility, and hidden fragments keep their views and state.
        for (int i = 0; i < size; i++) {
            beginTransaction.add(R.id.home_container, mFragmensts.get(i));
            beginTransaction.hide(mFragmensts.get(i));
        }
        beginTransaction.commit();
    }

    /**
     * Gives the tab at position its pressed icon and a selected text state, and every other tab
     * its normal icon. The DataGenerator arrays are indexed by tab position, so they need at least
     * getTabCount entries.
     */
    private void setTabState(int position){
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View view = tab.getCustomView();
                if (view != null) {
                    ImageView iv_img_tab = view.findViewById(R.id.tab_content_image);
                    TextView tv_text_tab = view.findViewById(R.id.tab_content_text);
                    if (i == position) {
                        iv_img_tab.setImageResource(DataGenerator.mTabResPressed[i]);
                        tv_text_tab.setSelected(true);
                    } else {
                        iv_img_tab.setImageResource(DataGenerator.mTabRes[i]);
                        tv_text_tab.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Commits a hide of the old fragment and a show of the new one only when the position changes,
     * then records it in oldIndex. The status bar style is applied even when the position is
     * unchanged. Example: from 0 to 2, study is hidden, user is shown, oldIndex becomes 2, and the
     * bar turns white with light mode.
     */
    private void showFragment(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (oldIndex != position) {
            fragmentTransaction.hide(mFragmensts.get(oldIndex)).show(mFragmensts.get(position));
            fragmentTransaction.commitAllowingStateLoss();
            oldIndex = position;
        }
        switch (position) {
            case 0:
            case 1:
            case 2:
                BarUtils.setStatusBarLightMode(this,true);
                StatusBarCompat.setStatusBarColor(HomeActivity2.this,ContextCompat.getColor(HomeActivity2.this,R.color.white));
                break;
            case 3:
                BarUtils.setStatusBarLightMode(this,false);
                StatusBarCompat.translucentStatusBar(HomeActivity2.this);
                break;
            default:
                BarUtils.setStatusBarLightMode(this,false);
                StatusBarCompat.setStatusBarColor(HomeActivity2.this,ContextCompat.getColor(HomeActivity2.this,R.color._47b579));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 is the default for a missing extra; both that and the currently shown position are
        // ignored.
        int home_index = intent.getIntExtra("home_index", -1);
        if ((oldIndex != home_index)&&(home_index!=-1)) {
            showFragment(home_index);
            TabLayout.Tab item = mTabLayout.getTabAt(home_index);
            if (item != null) {
                item.select();
            }
        }
    }

    @Override
    public void call(Bundle bundle) {
        int position = bundle.getInt("currentTab");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 sends the "location" broadcast whatever the grant results are.
        if (requestCode == 200){
            Intent intent = new Intent();
            intent.setAction("location");
            sendBroadcast(intent);
        }
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }


    /**
     * Delivered on the main thread because it touches fragments and tabs. It maps statue to a
     * position: TAB_ONE gives 0 only when type is 1, TAB_TWO gives 1, TAB_THREE gives 2 and
     * TAB_FOUR gives 3. A null or unmatched statue, and TAB_ONE with any other type, leave -1 and
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(EventBusLoginBean bean){
        String statue = bean.getStatue();
        if (statue==null)return;
        int position = -1;
        if (CustomeString.TAB_ONE.equals(statue)){
            if (bean.getType()==1){
                position = 0;
            }
        }else if (CustomeString.TAB_TWO.equals(statue)){
            position = 1;
        }else if (CustomeString.TAB_THREE.equals(statue)){
            position = 2;
        }else if (CustomeString.TAB_FOUR.equals(statue)){
            position = 3;
        }
        if (position==-1)return;
        showFragment(position);
        TabLayout.Tab item = mTabLayout.getTabAt(position);
        if (item != null) {
            item.select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)return;
        if (resultCode == RESULT_OK){
        }
    }

    /**
     * True while the latest version check demanded a forced update; onResume then re-checks, and
     * the update and download buttons clear it.
     */
    private boolean isForcedUpdate = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no further events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sums getUnreadNum over every type; for example, counts 2 and 3 store unReadNum 5 and pass 5
     * to the three fragments. A null list changes nothing.
     */
    @Override
    public void returnNotificationTypeList(List<NotificationType> data) {
        if (data!=null){
            int unReadNum = 0;
            for (int i = 0; i < data.size(); i++) {
                unReadNum+=data.get(i).getUnreadNum();
            }
            SharePreferencesUtils.putInt("unReadNum", unReadNum);

            kaoLaStudyFragment.updataPush(unReadNum);
            userFragment.updataPush(unReadNum);
            classSubjectFragment.updataPush(unReadNum);
        }
    }

    /**
     * The current token is attached to the bean before it is serialized with Gson and cached as
     * "user_info", so the cached copy carries the token. getSchool() and getInfo() are
     * dereferenced without checks and must be non-null.
     */
    @Override
    public void returnUserInfo(LoginBean data) {
        ACache aCache = ACache.get(HomeActivity2.this);
        data.setToken(SharePreferencesUtils.getString(CustomeString.TOKEN));
        String toJson = new Gson().toJson(data);
        aCache.put("user_info",toJson);
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.SCHOOL_CODE,data.getSchool().getCode());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.ID,data.getInfo().getId());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.USER_ID,data.getInfo().getUserId());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.USER_NAME,data.getUsername());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.MOBILE,data.getInfo().getMobile());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.STUDENT_ID,data.getInfo().getStudentId());
        SharePreferencesUtils.putBoolean(HomeActivity2.this, CustomeString.IS_CHANGE_SCHOOL_ID,true);
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.SCHOOL_NAME,data.getSchool().getName());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.SCHOOL_ID,data.getSchool().getId());

        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.VEHICLE_TYPE,data.getInfo().getVehicleType());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.LICENSE_TYPE,data.getInfo().getLicenseType());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.BINDING_TYPE,data.getInfo().getBindingType());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.TRAINING_STAGE,data.getInfo().getTrainingStage());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.SUBJECT,data.getInfo().getSubject());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.PRODUCT_ID,data.getInfo().getProductId());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.CARD_NO,data.getInfo().getCardNo());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.CREATE_TIME,data.getInfo().getCreateTime());

        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.IS_USED_CENTER_CONTROL,data.getSchool().getIsUsedCenterControl());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.ROBOT_CODE,data.getSchool().getRobotCode());

        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.NICK_NAME,data.getInfo().getNickname());
        SharePreferencesUtils.putString(HomeActivity2.this, CustomeString.REAL_NAME,data.getInfo().getRealname());
    }

    @Override
    public void returnUpdataBean(List<UpdataBean> data) {
        // Only the first entry is used. Both version strings go through Integer.parseInt, so a
        // non-numeric value throws NumberFormatException.
        if (data==null||data.size()<1)return;
        UpdataBean updataBean = data.get(0);
        int versionCode = Integer.parseInt(updataBean.getVerionNum());
        // The dialog appears only when the server version code is strictly greater than the
        // installed one; an equal or lower code does nothing.
        if (versionCode> AppUtils.getAppVersionCode()){
            final String appUrl = updataBean.getAppUrl();
            List<String> listStrings = updataBean.getDescInfoList();
            String title = updataBean.getTitle();
            DialogHelp.VersionUpdateDialogBuilder builder = DialogHelp.VersionUpdateDialog();
            builder.context(HomeActivity2.this);
            builder.leftButtonText("");
            builder.title(title);
            builder.listStrings(listStrings);
            // Picks a store package from OsHelper's vendor checks, tested in order, so the first
            // match wins; an empty string means no store and leads to a direct download.
            String market;
            if (OsHelper.is360()){
                market = "com.qihoo.appstore";
            }else if (OsHelper.isMIUI()){
                market = "com.xiaomi.market";
            }else if (OsHelper.isFlyme()){
                market = "com.meizu.mstore";
            }else if (OsHelper.isEMUI()){
                market = "com.huawei.appmarket";
            }else if (OsHelper.isOppo()){
                market = "com.oppo.market";
            }else if (OsHelper.isVivo()){
                market = "com.bbk.appstore";
            }else {
                market = "";
            }
            // The separate direct-download text is shown only when a vendor store exists.
            builder.singleTvAppDownGone(TextUtils.isEmpty(market)?View.GONE:View.VISIBLE);
            // Installed versions above getMaxForcedVersion can skip the update. Example: with a
            // maximum of 40, version 41 gets the two-button skippable dialog, while version 40
            // gets the single-button forced dialog and sets isForcedUpdate.
            if (AppUtils.getAppVersionCode()>Integer.parseInt(updataBean.getMaxForcedVersion())){
                //可跳过
                builder.buttonType(DialogHelp.BUTTON_DOUBLE);
                builder.rightButtonText("立即升级");
                isForcedUpdate = false;
            }else {
                //强制
                builder.buttonType(DialogHelp.BUTTON_SINGLE);
                builder.rightButtonText("立即升级");
                isForcedUpdate = true;
            }
            // The left button only dismisses. The right button clears the forced flag, then opens
            // the store if market is non-empty or downloads directly. The text link always
            // downloads directly.
            builder.buttonClickListener(new DialogHelp.VersionUpdataButtonClickListener() {
                @Override
                public void onLeftButtonClicked(TextView tv_version_update_cancel) {
                    //暂不更新
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClicked(TextView tv_version_update_confirm) {
                    //立即更新
                    isForcedUpdate = false;
                    dialog.dismiss();
                    if (TextUtils.isEmpty(market)){
                        //直接更新
                        downloadApk(appUrl);
                    }else {
                        //跳转应用商店更新
                        UpdataUtils.launchAppDetail(HomeActivity2.this,market);
                    }
                }

                @Override
                public void onTextClicked(TextView tv_version_app_download) {
                    isForcedUpdate = false;
                    dialog.dismiss();
                    //直接更新
                    downloadApk(appUrl);
                }
            });
            // dialog is assigned before show, so the click listeners above can always dismiss it
            // through the field.
            dialog = builder.build();
            dialog.show();
        }
    }

    @Override
    public void retrunSpInfo(SuperPartnerInfoBean data) {
        if ("3".equals(data.getUserStatus())){
        }
    }

    public void downloadApk(String downUrl) {
        // The download starts only inside the permission callback, after WRITE_EXTERNAL_STORAGE is
        // granted, and a progress dialog is shown for its whole duration.
        PermissionUtils.getPremission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                //创建并显示下载进度框
                final DownloadCircleDialog downloadCircleDialog = new DownloadCircleDialog(HomeActivity2.this);
                downloadCircleDialog.show();
                DownloadUtils.getInstance()
                        .download(downUrl, new DownloadUtils.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess(String path) {
                                // The check and install use the fixed file at
                                // CUSTOMESTRING.DOWNLOAD_PATH plus "kaolakaola.apk", not the path
                                // argument. Toasts are posted with runOnUiThread, and installApp
                                // runs only after hasSameSignature passes.
                                downloadCircleDialog.dismiss();
                                final String apkPath = CustomeString.DOWNLOAD_PATH + "kaolakaola.apk";
                                if (!hasSameSignature(apkPath)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SuperToast.showShortMessage("下载失败！");
                                        }
                                    });
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SuperToast.showShortMessage("恭喜您下载成功，开始安装！");
                                    }
                                });
                                AppUtils.installApp(apkPath);
                            }

                            @Override
                            public void onDownloading(MyProgressInfoBean progressInfo) {
                                LogUtils.e(progressInfo.getPercent());
                                downloadCircleDialog.setProgress(progressInfo.getPercent());
                                // While unfinished, shows the speed: a positive value is formatted
                                // by Formatter.formatFileSize, and zero or less prints the raw
                                // number, for example "(0/s)".
                                if (!progressInfo.isFinish()) {
                                    long speed = progressInfo.getSpeed();
                                    downloadCircleDialog.setMsg("(" + (speed > 0 ? Formatter.formatFileSize(HomeActivity2.this, speed) : speed) + "/s)" + "正在下载...");
                                } else {
                                    downloadCircleDialog.setMsg("下载完成！");
                                }
                            }

                            @Override
                            public void onDownloadFailed() {
                                downloadCircleDialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SuperToast.showShortMessage("下载失败！");
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Returns false if the archive can't be parsed, if its package name differs from this app's,
     * if it has no signatures, or if the installed app reports none. The signatures are compared
     * as sets, so their order does not matter, and any exception also gives false.
     */
    private boolean hasSameSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) return false;
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive.signatures == null || archive.signatures.length == 0 || installed.signatures == null) return false;
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true when notifications are enabled. Otherwise it shows the settings prompt, unless
     * one is already showing, and returns false.
     */
    private boolean checkNotifySetting() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            if (customDialog != null && customDialog.isShowing()) return false;
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setMessage("您当前未开启通知，请点击确定前往开启所有通知权限");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // The vendor-specific action set first is always replaced by one of the
                    // version branches. Above API 26, the intent opens the app notification
                    // settings with package extras; API 21 to 26 open the app details with
                    // app_package and app_uid extras; older versions use a package URI.
                    try {
                        Intent localIntent = new Intent();
                        if (OsHelper.isOppo()) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        }
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                            localIntent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.putExtra("app_package", getPackageName());
                            localIntent.putExtra("app_uid", getApplicationInfo().uid);
                        } else {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        startActivity(localIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The dialog is saved in customDialog so the isShowing check above can find it on the
            // next resume.
            customDialog = builder.create();
            customDialog.show();
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a change into landscape triggers AutoSize's global density conversion; any other
        // orientation does nothing here.
        super.onConfigurationChanged(newConfig);
        //横屏时重新适配全局密度
        if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            AutoSize.autoConvertDensityOfGlobal(this);

        }
    }
}
