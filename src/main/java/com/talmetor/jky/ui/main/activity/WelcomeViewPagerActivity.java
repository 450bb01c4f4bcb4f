/*
 * Runs the first-install guide: a ViewPager of three WelcomeFragment pages with a row of radio
 * buttons acting as page dots. Paging and the dots stay in step both ways, because selecting a
 * page checks its button and checking a button moves the pager to that page. The page count in
 * MyPagerAdapter and the size of arrRadioButton are both 3 and must stay equal, since each side
 * indexes the other by position.
 */
package com.talmetor.jky.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.main.fragments.WelcomeFragment;

/**
 * 首次安装第一次启动应用，界面导航
 */
public class WelcomeViewPagerActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private ViewPager viewPager_welcom;
    private RadioButton[] arrRadioButton = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        radioGroup = (RadioGroup) findViewById(R.id.radioGroup_welcome);
        viewPager_welcom = (ViewPager) findViewById(R.id.viewpager_news);

        viewPager_welcom.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

        viewPager_welcom.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // When this check comes from a swipe, the radio group listener then calls
                // setCurrentItem for the page already shown, so the exchange between the two
                // listeners settles without moving the pager.
                arrRadioButton[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        initDos();

    }

    /**
     * 根据viewpager中总长度，Radiobutton创建多个
     */
    private void initDos() {

        // Fixed at 3 to match getCount, because onPageSelected indexes this array by page
        // position.
        arrRadioButton = new RadioButton[3];

        for (int i = 0; i < arrRadioButton.length; i++) {
            // These buttons get no id here; RadioGroup assigns one as each is added, and those ids
            // are what onCheckedChanged compares.
            RadioButton radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(R.drawable.selecter_banner_rg);
            radioButton.setPadding(30, 0, 30, 0);
            arrRadioButton[i] = radioButton;
            radioGroup.addView(radioButton);
        }

        // The first dot is checked before the listener is attached, so it is marked without moving
        // the pager.
        arrRadioButton[0].setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The loop bound comes from the group's child count but indexes arrRadioButton, so
                // the group must hold only these three buttons.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        viewPager_welcom.setCurrentItem(i);
                    }
                }
            }
        });
    }

    static class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each new fragment carries its position under "index"; FragmentPagerAdapter calls
            // getItem only for pages it has not already created.
            WelcomeFragment fragment = new WelcomeFragment();
            Bundle b = new Bundle();
            b.putInt("index", position);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_view_pager;
    }

    @Override
    public void initPresenter() {

    }
}
