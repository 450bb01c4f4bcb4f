/*
 * Hosts three booked-course pages (not completed, completed, cancelled) in a ViewPager that stays
 * in step with a RadioGroup and a sliding indicator line. onCreate reads the intent extras first,
 * so a course date can be handed to the first page before the pages are built. It then links the
 * pager and the radio group to each other and sizes the indicator. Checking a radio button moves
 * the pager, selecting a page checks the matching button, and scroll callbacks slide the
 * indicator.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程预约
 */

public class AboutCourseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.page_tab_line)
    View tabLine ;//分栏条
    @Bind(R.id.aboutcourse_vp)
    ViewPager mAboutcourse_vp;
    @Bind(R.id.aboutcourse_rg)
    RadioGroup mAboutcourse_rg;


    private FragmentManager manager;
    AboutCourseNotCompleteFragment1 aboutCourseNotCompleteFragment;//未完成
    AboutCourseCompleteFragment1 aboutCourseCompleteFragment;//已完成
    AboutCourseCancelFragment1 aboutCourseCancelFragment;//已取消
    StudyViewPagerAdapter mPagerAdapter;

    /**
     * List order is the page index: 0 not completed, 1 completed, 2 cancelled. switchRadioButton
     * and onPageSelected rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String jumpFrom = "";
    /**
     * Stays "" unless the intent carries a non-empty course_date.
     */
    private String coursedate = "";


    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aboutcourse_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads coursedate to build the first page's arguments.
        initData();
        initView();
        initViPager();
        initTabLine();
    }
    /**
     * 分栏条宽度
     */
    private void initTabLine() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();
        // The indicator is one ninth of the screen wide and starts one ninth in. With a 1080 px
        // screen it is 120 px wide at margin 120, which centres it in the first tab's 360 px
        // third.
        int cutdown = (display.widthPixels) / 9 ;//间隙
        params.width = (display.widthPixels) / 9 ;
        params.leftMargin = cutdown;
        tabLine.setLayoutParams(params);
    }
    private void initData() {
        // Without extras, both fields keep their "" defaults.
        if (getIntent().getExtras() != null) {
            jumpFrom = getIntent().getExtras().getString("freecourse");
            // Only overwrites coursedate when the extra is non-empty, so an absent key leaves it
            // as "" rather than null.
            if ((!StringUtils.isEmpty(getIntent().getExtras().getString("course_date")))) {
                coursedate = getIntent().getExtras().getString("course_date");
            }
        }
    }

    private void initView() {
        new TitleBar(this).setTitleText("已约课程");
        manager = getSupportFragmentManager();
        //添加fragment
        aboutCourseNotCompleteFragment = new AboutCourseNotCompleteFragment1();
        // The first page gets arguments only when a date was passed in.
        if (!StringUtils.isEmpty(coursedate)) {
            Bundle bundle = new Bundle();
            bundle.putString("course_date", coursedate);
            aboutCourseNotCompleteFragment.setArguments(bundle);
        }
        aboutCourseCompleteFragment = new AboutCourseCompleteFragment1();
        aboutCourseCancelFragment = new AboutCourseCancelFragment1();
        fragments.add(aboutCourseNotCompleteFragment);
        fragments.add(aboutCourseCompleteFragment);
        fragments.add(aboutCourseCancelFragment);

        //绑定适配器后，页面自动滚动到第一页
        mPagerAdapter =  new StudyViewPagerAdapter(manager, fragments);
        mAboutcourse_vp.setAdapter(mPagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        mAboutcourse_vp.setOffscreenPageLimit(3);
        mAboutcourse_vp.addOnPageChangeListener(this);
        //监听RadioButton选项改变事件
        mAboutcourse_rg.setOnCheckedChangeListener(this);

        // Checking the first button fires onCheckedChanged when the selection changes, which moves
        // the pager to item 0.
        switchRadioButton(0);

        //从取消入口进入时切换到已取消页
        if (getIntent()!=null) {
            if (getIntent().getExtras() != null) {
                if (!StringUtils.isEmpty(getIntent().getExtras().getString("coursestate"))) {
                    if ("cancel".equals(getIntent().getExtras().getString("coursestate"))) {
                        // A "cancel" coursestate extra starts the screen on the cancelled page
                        // instead.
                        switchRadioButton(2);
                    }
                }
            }
        }
    }

    private void initViPager() {

    }

    //切换内容
    private void switchFragmentPager(int index) {
        // The index here is 1-based and comes from onCheckedChanged: 1 shows item 0 and 3 shows
        // item 2.
        mAboutcourse_vp.setCurrentItem(index - 1);
    }

    //设置RadioButton被选中
    private void switchRadioButton(int index) {
        // Takes the 0-based page index; any other value checks nothing.
        switch (index) {
            case 0:
                mAboutcourse_rg.check(R.id.coursenotcomplete_rb);
                break;
            case 1:
                mAboutcourse_rg.check(R.id.coursecomplete_rb);
                break;
            case 2:
                mAboutcourse_rg.check(R.id.coursecancel_rb);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将结果转交给已完成页
        if (requestCode == 202 && resultCode == 203) {
            aboutCourseCompleteFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the ViewBinder's unbind, which nulls the bound view fields.
        ButterKnife.unbind(this);//解绑
        jumpFrom = null;
    }

    @Override
    public void finish() {
        // Every exit path sets result 100 before closing, so the caller always receives it.
        setResult(100);
        super.finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int resid) {
        // The new page fires onPageSelected, which checks this same button again. Checking an
        // already-checked button does not fire another change, so the round trip stops there.
        switch (resid) {
            case R.id.coursenotcomplete_rb:
                switchFragmentPager(1);
                break;
            case R.id.coursecomplete_rb:
                switchFragmentPager(2);
                break;
            case R.id.coursecancel_rb:
                switchFragmentPager(3);
                break;
        }
    }

    //ViewPager页面滑动监听事件
    @Override
    public void onPageScrolled(int arg0, float position, int arg2) {
        DisplayMetrics display = getResources().getDisplayMetrics();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLine
                .getLayoutParams();

        int cutdown = (display.widthPixels) / 9 ;//间隙
        int offset = 3 * cutdown;
        // arg0 is the current page and position is the fraction scrolled toward the next one. With
        // 1080 px, cutdown is 120 and offset is 360. Halfway from page 1 to page 2 this gives 360
        // + 180 + 120 = 660.
        params.leftMargin = arg0 * offset + (int) (position * offset) + cutdown;
        tabLine.setLayoutParams(params);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index 0–2 maps directly onto switchRadioButton's cases.
        switchRadioButton(i);
    }
}
