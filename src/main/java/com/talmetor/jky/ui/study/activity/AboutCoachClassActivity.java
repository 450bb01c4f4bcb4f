/*
 * Shows a coach's page as three tabs in a view pager: courses, evaluations and coach info.
 * onCreate binds the views, then initView copies the coach details from the Intent extras into
 * fields and sets the title. initData then packs those fields into one Bundle shared by all three
 * fragments and opens the tab given by the "index" extra. Clicks on the three radio buttons call
 * setTabState, which moves the pager and shows only the matching indicator line.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.ui.study.fragments.CoachCourseFragment;
import com.talmetor.jky.ui.study.fragments.CoachEvaluateFragment;
import com.talmetor.jky.ui.study.fragments.CoachInfoFragment;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.NoScrollAnimViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class AboutCoachClassActivity extends BaseActivity {
    @Bind(R.id.rbn_class)
    RadioButton rbnClass;
    @Bind(R.id.rbn_coach)
    RadioButton rbnCoach;
    @Bind(R.id.rbn_evaluate)
    RadioButton rbnEvaluate;
    @Bind(R.id.page_tab_line_1)
    View pageTabLine1;
    @Bind(R.id.page_tab_line_2)
    View pageTabLine2;
    @Bind(R.id.page_tab_line_3)
    View pageTabLine3;
    @Bind(R.id.viewPager_coach_class)
    NoScrollAnimViewPager viewPagerCoachClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_coach_class;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The order matters: initView fills the fields that initData copies into the fragment
     * arguments, so swapping the two calls would hand the fragments null values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private String coachId;
    private String trainDate;
    private String coachName;
    private String coachScore;//教练评分
    private String courseScore;//课程评分
    private String licenseNumber;//教练编号

    private void initView() {
        if (getIntent() != null) {
            coachId = getIntent().getStringExtra("coachId");
            trainDate = getIntent().getStringExtra("trainDate");
            coachName = getIntent().getStringExtra("coachName");
            coachScore = getIntent().getStringExtra("coachScore");
            courseScore = getIntent().getStringExtra("courseScore");
            licenseNumber = getIntent().getStringExtra("licenseNumber");
        }
        // coachName is used only for the title and is not passed to the fragments.
        new TitleBar(this).setTitleText(coachName);
    }

    private void initData() {
        //封装传递的数据
        Bundle bundle = new Bundle();
        bundle.putString("coachId", coachId);
        bundle.putString("trainDate", trainDate);
        bundle.putString("coachScore", coachScore);
        bundle.putString("courseScore", courseScore);
        bundle.putString("licenseNumber", licenseNumber);

        //添加Fragment
        CoachCourseFragment coachCourseFragment = new CoachCourseFragment();
        coachCourseFragment.setArguments(bundle);
        CoachEvaluateFragment coachEvaluateFragment = new CoachEvaluateFragment();
        coachEvaluateFragment.setArguments(bundle);
        CoachInfoFragment coachInfoFragment = new CoachInfoFragment();
        coachInfoFragment.setArguments(bundle);
        // List order fixes the tab indices used by setTabState: 0 is courses, 1 is evaluations and
        // 2 is coach info.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(coachCourseFragment);//教练课程fragment
        fragments.add(coachEvaluateFragment);//评价fragment
        fragments.add(coachInfoFragment);//教练资料fragment

        viewPagerCoachClass.setNoScroll(true);
        viewPagerCoachClass.setAdapter(new StudyViewPagerAdapter
                (getSupportFragmentManager(), fragments));
        // A limit of 3 covers every page of this three-page pager, so the pager keeps all of them
        // instead of recreating them on tab switches.
        viewPagerCoachClass.setOffscreenPageLimit(3);//缓存个数

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();

            if (extras != null) {
                // getInt returns 0 when "index" is absent, so the course tab opens by default.
                int index = extras.getInt("index");
                setTabState(index);
            }
        }
    }

    /**
     * 设置状态
     */
    private void setTabState(int index) {
        // Only an index of 0, 1 or 2 shows a line. Any other value hides all three indicators.
        viewPagerCoachClass.setCurrentItem(index);
        pageTabLine1.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        pageTabLine2.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        pageTabLine3.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.rbn_class, R.id.rbn_evaluate, R.id.rbn_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbn_class:
                setTabState(0);
                break;
            case R.id.rbn_evaluate:
                setTabState(1);
                break;
            case R.id.rbn_coach:
                setTabState(2);
                break;
        }
    }

}
