/*
 * Runs the main tabbed screen: a FragmentTabHost whose three tabs (school, study, community) come
 * from the MainFrameTabs entries in mTabs, each with an inflated icon-and-label indicator.
 * onCreate builds the tabs, then starts a delayed update check and a delayed timer task, and
 * registers this activity with EventBus and a broadcast receiver; onDestroy undoes both
 * registrations. Touching the indicator of the tab that is already selected is passed to that
 * tab's fragment when it implements OnTabReselectListener. The back key goes to
 * DoubleClickExitHelper when the KEY_DOUBLE_CLICK_EXIT preference allows it, and other screens can
 * switch tabs through call(Bundle).
 */
package com.talmetor.jky.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.talmetor.jky.R;
import com.talmetor.jky.app.AppManager;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.bean.MainFrameTabs;
import com.talmetor.jky.commonutils.DoubleClickExitHelper;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.interfaces.CallBackActivity;
import com.talmetor.jky.interfaces.OnTabReselectListener;
import com.talmetor.jky.manager.UpdateManager;
import com.talmetor.jky.ui.community.framents.CommunityFragment;
import com.talmetor.jky.ui.main.fragments.SchoolFragment;
import com.talmetor.jky.ui.main.fragments.StudyFragment;
import com.talmetor.jky.ui.my.fragment.UserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页中的tab框架
 *
 */
@Deprecated
public class HomeActivity extends BaseActivity implements TabHost.OnTabChangeListener, View.OnTouchListener,
        CallBackActivity {
    /**
     * Takes over the back key in onKeyDown whenever the KEY_DOUBLE_CLICK_EXIT preference is true.
     */
    private DoubleClickExitHelper mDoubleClickExit;

    private LayoutInflater mInflater;
    private FragmentManager fragmentManager;
    private FragmentTabHost mTabHost;
    /**
     * Filled by initFragmentTabs before initTabs turns each entry into a tab, so list order is tab
     * index order: 0 is school, 1 study, 2 community.
     */
    private List<MainFrameTabs> mTabs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initTabs looks up android.R.id.tabhost in the layout, so it runs only after
        // super.onCreate.
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mDoubleClickExit = new DoubleClickExitHelper(this);
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Must run before anything that calls setCurrentTab or getTabHost, because mTabHost is
        // only assigned here.
        initTabs();

        //升级
        checkUpdate();
        // java.util.Timer fires the task once after 2000 ms on the timer's own background thread,
        // not the main thread, so checkCX runs off the UI thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                checkCX();
            }
        }, 2000);


        //接收登陆登出通知
        EventBus.getDefault().register(this);
        //注册广播
        initBroadCast();
    }

    private void checkCX() {
    }

    /**
     * 升级版本控制
     */
    private void checkUpdate() {
        // The Handler is created on the main thread during onCreate, so the update check runs on
        // the main thread 500 ms after the screen is created.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                UpdateManager manager = new UpdateManager(HomeActivity.this, false);
                manager.checkUpdate();
            }
        }, 500);
    }

    /**
     * Registered for the "loginSuccess" and "loginFail" actions in initBroadCast and unregistered
     * in onDestroy.
     */
    BroadcastReceiver mBR = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


        }
    };

    /**
     * Each call registers mBR once more, while onDestroy unregisters it once, so it is called only
     * from onCreate.
     */
    public void initBroadCast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("loginSuccess");
        filter.addAction("loginFail");

        registerReceiver(mBR, filter);

    }

    private void initLogin() {
        SharePreferencesUtils.putString(this, "isOrNotlogin", "no");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // JPush onResume and onPause are kept paired with the activity's own resume and pause.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        JPushInterface.onPause(this);
    }

    private void initTabs() {
        mInflater = LayoutInflater.from(this);

        fragmentManager = getSupportFragmentManager();

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

        // FragmentTabHost needs setup with the fragment manager and the container id before any
        // addTab call; tab fragments are placed into realtabcontent.
        mTabHost.setup(this, fragmentManager, R.id.realtabcontent);

        initFragmentTabs();

        // 在添加tab的同时，就可以把每个tab的文本和图片创建好
        for (MainFrameTabs tab : mTabs) {
            // The tag becomes both the tab id and the fragment tag, which is what
            // getCurrentFragment later looks up.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab.getTag()).setIndicator(createTabView(tab));
            mTabHost.addTab(tabSpec, tab.getFragmentClass(), null);
        }
        // 去掉tabHost中分割线
        mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // Starts on index 0, the school tab added first by initFragmentTabs.
        mTabHost.setCurrentTab(0);

    }

    public FragmentTabHost getTabHost() {
        return mTabHost;
    }

    /**
     * Each indicator gets this activity as touch listener so onTouch can tell when the selected
     * tab is touched again.
     */
    private View createTabView(MainFrameTabs tab) {
        View view = mInflater.inflate(R.layout.fragment_host_tab_indicator, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
        TextView tabName = (TextView) view.findViewById(R.id.tv_tab_name);

        tabIcon.setImageResource(tab.getImageView());
        tabName.setText(tab.getTabName());
        view.setOnTouchListener(this);

        return view;
    }

    /**
     * The order of the add calls sets the tab indices that setCurrentTab and call(Bundle) use.
     */
    private void initFragmentTabs() {
        MainFrameTabs schoolpage = new MainFrameTabs(R.drawable.tab_homepage_selector, R.string.schoolpage_0,
                SchoolFragment.class, "homepage");

        MainFrameTabs studypage = new MainFrameTabs(R.drawable.tab_study_selector, R.string.studypage,
                StudyFragment.class, "studypage");
        MainFrameTabs community = new MainFrameTabs(R.drawable.tab_community_selector, R.string.communitypage,
                CommunityFragment.class, "community");

        mTabs.add(schoolpage);
        mTabs.add(studypage);
        mTabs.add(community);
    }

    private void initMySchoolFragmentTabs() {
        MainFrameTabs schoolpage = new MainFrameTabs(R.drawable.tab_homepage_selector, R.string.schoolpage_1,
                UserFragment.class, "homepage_my");
        MainFrameTabs studypage = new MainFrameTabs(R.drawable.tab_study_selector, R.string.studypage,
                StudyFragment.class, "studypage_my");
        MainFrameTabs community = new MainFrameTabs(R.drawable.tab_community_selector, R.string.communitypage,
                CommunityFragment.class, "community_my");
        mTabs.add(schoolpage);
        mTabs.add(studypage);
        mTabs.add(community);
    }

    // 选中指定的tab
    public void setCurrentTab(int tab) {
        mTabHost.setCurrentTab(tab);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Marks only the indicator at the current index as selected, so the state-based tab
        // drawables and labels highlight just the active tab, then refreshes the options menu.
        int count = mTabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {
            View view = mTabHost.getTabWidget().getChildAt(i);
            if (i == mTabHost.getCurrentTab())
                view.setSelected(true);
            else {
                view.setSelected(false);
            }
        }

        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private Fragment getCurrentFragment() {
        // Works because FragmentTabHost adds each tab fragment under the tab's tag, for example
        // "studypage" for the study tab.
        return getSupportFragmentManager().findFragmentByTag(mTabHost.getCurrentTabTag());
    }

    // 再次点击当前tab时通知对应的fragment
    @Override
    public boolean onTouch(View view, MotionEvent me) {
        // The event first goes to the activity's onTouchEvent. On ACTION_DOWN over the indicator
        // of the already selected tab, a fragment implementing OnTabReselectListener gets
        // onTabReselect and true is returned, consuming the touch; for example, touching the study
        // indicator while on the study tab calls StudyFragment's onTabReselect if it implements
        // the interface. Every other touch returns false, so the tab widget handles it as a normal
        // tab switch.
        super.onTouchEvent(me);
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.equals((mTabHost.getCurrentTabView()))) {
                Fragment curFrag = getCurrentFragment();
                if (curFrag != null) {
                    if (curFrag instanceof OnTabReselectListener) {
                        OnTabReselectListener listener = (OnTabReselectListener) curFrag;
                        listener.onTabReselect();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * 双击退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The preference defaults to true, so when it was never stored, back presses still go to
        // the double-click helper; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && SharePreferencesUtils.getBoolean(BaseApplication.getAppContext(), "KEY_DOUBLE_CLICK_EXIT",
                true)) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void call(Bundle bundle) {
        // Bundle.getInt returns 0 when "currentTab" is absent, so a bundle without it selects the
        // first tab.
        setCurrentTab(bundle.getInt("currentTab"));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 200 a "location" broadcast is sent, whatever the grant results say.
        if (requestCode == 200) {
            Intent intent = new Intent();
            intent.setAction("location");
            sendBroadcast(intent);
        }
    }

    /**
     * EventBus delivers on the main thread, which lets the Toast be shown directly; only the
     * strings "login_in" and "login_out" produce one, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(String eventBus) {
        if (eventBus != null) {
            if ("login_in".equals(eventBus)) {
                Toast.makeText(this, "num" + eventBus, Toast.LENGTH_SHORT).show();
            } else if ("login_out".equals(eventBus)) {
                Toast.makeText(this, "num" + eventBus, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTabs.clear();
        mTabs = null;
        // Undoes the EventBus and receiver registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mBR);
    }


}
