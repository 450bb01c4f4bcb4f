/*
 * Shows a two-tab practice screen: a radio group of two tabs drives a pager of two fragments.
 * onCreate binds the views and sets the title. initData then copies the subject, the vehicle type
 * and both question lists from the launching Intent into one Bundle for the fragments, fills the
 * pager and selects the first tab. Two listeners keep tab and page in step: onCheckedChanged moves
 * the pager, and onPageSelected re-checks the tab. Each one shows the underline view under the
 * active tab and hides the other.
 */
package com.talmetor.jky.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.ui.exam.bean.Chapter;
import com.talmetor.jky.ui.exam.bean.SpecialPractice;
import com.talmetor.jky.ui.exam.fragement.ChapterFourFragment;
import com.talmetor.jky.ui.exam.fragement.ChapterOneFragment;
import com.talmetor.jky.ui.exam.fragement.SpecicalFragment;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TiKuFeiLeiActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.rb_two)
    RadioButton rbTwo;
    @Bind(R.id.rb_one)
    RadioButton rbOne;
    @Bind(R.id.rg_special_chapter)
    RadioGroup rgSpecialChapter;
    @Bind(R.id.view_line1)
    View viewLine1;
    @Bind(R.id.view_line2)
    View viewLine2;
    @Bind(R.id.vp_special_chapter)
    NoScrollViewPager vpSpecialChapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * These keys are used both to read the Intent extras and to write the fragment arguments, so
     * renaming one changes both sides.
     */
    private String flag_Select_KM_Type = "KM_Type";//传递科目的标志
    private String flag_Select_ZJ_Type = "ZJ_Type";//传递章节的标志
    private String flag_Select_CX_Type = "CX_Type";//传递车型的标志
    SpecicalFragment specicalFragment;
    ChapterOneFragment chapterOneFragment;
    ChapterFourFragment chapterFourFragment;
    StudyViewPagerAdapter mPagerAdapter;
    private FragmentManager manager;
    ArrayList<Chapter> chapterArrayList;
    ArrayList<SpecialPractice> specialPracticeLists;
    /**
     * initData overwrites these defaults with getStringExtra, which returns null when the extra is
     * absent.
     */
    private String KM = "1", CX = "car";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which dereferences the pager, the radio group and
        // both line views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        new TitleBar(this).setTitleText("专项练习");
    }

    private void initData() {
        Intent intent = getIntent();
        KM = intent.getStringExtra(flag_Select_KM_Type);
        CX = intent.getStringExtra(flag_Select_CX_Type);
        specialPracticeLists = intent.getExtras().getParcelableArrayList("specialPracticeList");
        chapterArrayList = intent.getExtras().getParcelableArrayList("chapterArrayList");
        // This one Bundle instance becomes the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString(flag_Select_KM_Type, KM);
        bundle.putString(flag_Select_CX_Type, CX);
        bundle.putParcelableArrayList("specialPracticeList", specialPracticeLists);
        bundle.putParcelableArrayList("chapterArrayList", chapterArrayList);

        manager = getSupportFragmentManager();
        specicalFragment = new SpecicalFragment();
        chapterOneFragment = new ChapterOneFragment();
        chapterFourFragment = new ChapterFourFragment();
        specicalFragment.setArguments(bundle);
        chapterOneFragment.setArguments(bundle);
        chapterFourFragment.setArguments(bundle);
        fragments.add(specicalFragment);
        // Page 0 is always SpecicalFragment. Page 1 depends on the subject: KM "1" gives
        // ChapterOneFragment, and any other value, null included, gives ChapterFourFragment.
        if ("1".equals(KM)) {
            fragments.add(chapterOneFragment);
        } else {
            fragments.add(chapterFourFragment);
        }

        mPagerAdapter = new StudyViewPagerAdapter(manager, fragments);
        vpSpecialChapter.setAdapter(mPagerAdapter);
        // A limit of 3 is more than the two pages, so neither page is torn down while the other is
        // shown.
        vpSpecialChapter.setOffscreenPageLimit(3);
        vpSpecialChapter.addOnPageChangeListener(this);
        vpSpecialChapter.setScanScroll(false);
        rgSpecialChapter.setOnCheckedChangeListener(this);
        // Checking rb_one fires onCheckedChanged when the checked id changes, which calls
        // switchFragmentPager(1) and so setCurrentItem(0).
        switchRadioButton(0);
    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_fenlei;
    }

    /**
     * Takes a 1-based tab number: 1 selects page 0 and 2 selects page 1.
     */
    private void switchFragmentPager(int position) {
        vpSpecialChapter.setCurrentItem(position - 1);

    }

    /**
     * Takes a 0-based page index, unlike the 1-based switchFragmentPager. Indexes other than 0 and
     * 1 do nothing.
     */
    private void switchRadioButton(int index) {
        switch (index) {
            case 0:
                rgSpecialChapter.check(R.id.rb_one);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                rgSpecialChapter.check(R.id.rb_two);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPageSelected(int arg) {
        switchRadioButton(arg);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Maps rb_one to page 0 and rb_two to page 1, and sets the underline views the same way
     * switchRadioButton does.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_one:
                switchFragmentPager(1);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_two:
                switchFragmentPager(2);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
