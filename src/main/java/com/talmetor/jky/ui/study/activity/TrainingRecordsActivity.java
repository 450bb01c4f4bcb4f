/*
 * Hosts six training-record fragments in a ViewPager under a TabLayout and opens the tab chosen by
 * the launching intent. onCreate builds the fragment list in the same order as TITLES and attaches
 * it through StudyViewPagerAdapter. It then links the tabs, labels them from TITLES, and finally
 * selects the page returned by getPushIndex.
 */
package com.talmetor.jky.ui.study.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.ui.study.fragments.TrainingAbsentFragment;
import com.talmetor.jky.ui.study.fragments.TrainingCancelFragment;
import com.talmetor.jky.ui.study.fragments.TrainingCompleteFragment;
import com.talmetor.jky.ui.study.fragments.TrainingConfirmedFragment;
import com.talmetor.jky.ui.study.fragments.TrainingConfirmingFragment;
import com.talmetor.jky.ui.study.fragments.TrainingEvaluateFragment;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练记录：待确认、已约、已完成、已取消、缺约、待评价六个标签页。
 * 推送和消息列表用 "pushIndex"（int 或 String）指定打开的标签页。
 */
public class TrainingRecordsActivity extends BaseActivity {

    /**
     * Index i labels fragment i, so this order must match the list built in onCreate. Its length
     * also bounds the valid pushIndex values.
     */
    private static final String[] TITLES = {"待确认", "已约", "已完成", "已取消", "缺约", "待评价"};

    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_records;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleBar(this).setTitleText("训练记录");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TrainingConfirmingFragment());
        fragments.add(new TrainingConfirmedFragment());
        fragments.add(new TrainingCompleteFragment());
        fragments.add(new TrainingCancelFragment());
        fragments.add(new TrainingAbsentFragment());
        fragments.add(new TrainingEvaluateFragment());
        viewPager = findViewById(R.id.vp_training_records);
        TabLayout tabLayout = findViewById(R.id.tab_training_records);
        viewPager.setAdapter(new StudyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps every page's fragment alive when switching tabs,
        // instead of rebuilding it.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        // Titles are set after setupWithViewPager because setup creates the tabs from the adapter.
        // The adapter supplies no page titles, and setup would overwrite any earlier labels.
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(TITLES[i]);
            }
        }
        viewPager.setCurrentItem(getPushIndex());
    }

    /**
     * 要打开的标签页，没有或无效时为 0
     */
    private int getPushIndex() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return 0;
        }
        // Read as Object because senders put either an int or a String under this key; any other
        // type leaves index at 0.
        Object pushIndex = extras.get("pushIndex");
        int index = 0;
        if (pushIndex instanceof Integer) {
            index = (Integer) pushIndex;
        } else if (pushIndex instanceof String) {
            try {
                index = Integer.parseInt(((String) pushIndex).trim());
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        // Out-of-range values fall back to the first tab. For example, " 3 " gives 3, while "7" or
        // -1 give 0, and "abc" gives 0 through the parse failure.
        return index >= 0 && index < TITLES.length ? index : 0;
    }
}
