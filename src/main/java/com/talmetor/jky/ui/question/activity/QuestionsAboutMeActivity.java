/*
 * Shows three lists (my questions, my answers, my collection) as pages of one pager, with a radio
 * group of tabs above it. The pager and the tabs follow each other through two listeners. Tapping
 * a tab goes through onCheckedChanged and switchFragmentPager to move the pager. A page change
 * goes through onPageSelected and switchRadioButton to re-check the tab, recolour its label and
 * show its underline. Page indices come from the order in which the fragments are added to the
 * list, and onRestart relies on that same order to refresh the visible page.
 */
package com.talmetor.jky.ui.question.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;
import com.talmetor.jky.ui.question.fragment.MyAnswersFragment;
import com.talmetor.jky.ui.question.fragment.MyCollectionFragment;
import com.talmetor.jky.ui.question.fragment.MyQuestionsFragment;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAboutMeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.back_ll)
    RelativeLayout backLl;
    @Bind(R.id.my_questions_rb)
    RadioButton myQuestionsRb;
    @Bind(R.id.my_answers_rb)
    RadioButton myAnswersRb;
    @Bind(R.id.my_colletion_rb)
    RadioButton myColletionRb;
    @Bind(R.id.question_my_rg)
    RadioGroup questionMyRg;
    @Bind(R.id.page_tab_line_1)
    View pageTabLine1;
    @Bind(R.id.page_tab_line_2)
    View pageTabLine2;
    @Bind(R.id.page_tab_line_3)
    View pageTabLine3;
    @Bind(R.id.question_my_viewpager)
    NoScrollViewPager questionMyViewpager;


    /**
     * Text colours for the inactive and active tab labels; they are resolved in onCreate before
     * the first tab is styled.
     */
    private int black;
    private int blue;
    /**
     * List order fixes page order: 0 questions, 1 answers, 2 collection.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentManager manager;
    private int page = 1;

    MyQuestionsFragment myQuestionsFragment;
    MyAnswersFragment myAnswersFragment;
    MyCollectionFragment myCollectionFragment;

    CommonViewPagerAdapter mPagerAdapter;
    private String token;
    private String userId;
    private int index = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound fields straight away.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Resolved before initView because switchRadioButton(0) paints the labels with these;
        // running initView first would paint them with 0, which is transparent.
        black = ResourcesCompat.getColor(getResources(), R.color.color_333333, null);
        blue = ResourcesCompat.getColor(getResources(), R.color._47b579, null);
        initView();
        initData();

    }

    @Override
    public void initPresenter() {

    }

    private void initView() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        manager = getSupportFragmentManager();
        myQuestionsFragment = new MyQuestionsFragment();
        myAnswersFragment = new MyAnswersFragment();
        myCollectionFragment = new MyCollectionFragment();
        //将fragment加入到队列中
        fragments.add(myQuestionsFragment);
        fragments.add(myAnswersFragment);
        fragments.add(myCollectionFragment);
        mPagerAdapter = new CommonViewPagerAdapter(manager, fragments);
        //设置viewPager的适配器
        questionMyViewpager.setAdapter(mPagerAdapter);
        //设置viewPager中fragmentde 缓存界面个数
        questionMyViewpager.setOffscreenPageLimit(3);
        //ViewPeger添加切换监听事件
        questionMyViewpager.addOnPageChangeListener(this);
        //radioGroup添加监听事件
        questionMyRg.setOnCheckedChangeListener(this);
        switchRadioButton(0);


    }

    /**
     * Takes a 1-based tab number and converts it to the pager's 0-based index; for example, 3
     * selects item 2, the collection page.
     */
    private void switchFragmentPager(int index) {
        questionMyViewpager.setCurrentItem(index - 1);
    }

    /**
     * Takes the 0-based page index. It checks the matching radio button, makes only that label the
     * active colour and shows only that tab's underline. Indices outside 0..2 leave the tabs
     * unchanged. The check() call runs onCheckedChanged again, which only asks for the page
     * already selected.
     */
    private void switchRadioButton(int index) {
        switch (index) {
            case 0:
                questionMyRg.check(R.id.my_questions_rb);
                myQuestionsRb.setTextColor(blue);
                myAnswersRb.setTextColor(black);
                myColletionRb.setTextColor(black);

                pageTabLine1.setVisibility(View.VISIBLE);
                pageTabLine2.setVisibility(View.INVISIBLE);
                pageTabLine3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                questionMyRg.check(R.id.my_answers_rb);
                myQuestionsRb.setTextColor(black);
                myAnswersRb.setTextColor(blue);
                myColletionRb.setTextColor(black);

                pageTabLine1.setVisibility(View.INVISIBLE);
                pageTabLine2.setVisibility(View.VISIBLE);
                pageTabLine3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                questionMyRg.check(R.id.my_colletion_rb);
                myQuestionsRb.setTextColor(black);
                myAnswersRb.setTextColor(black);
                myColletionRb.setTextColor(blue);

                pageTabLine1.setVisibility(View.INVISIBLE);
                pageTabLine2.setVisibility(View.INVISIBLE);
                pageTabLine3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls every bound view field through the generated
        // binder.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.questions_aboutme_activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Maps the checked button to a 1-based tab number. For example, my_answers_rb gives 2,
        // then setCurrentItem(1), then onPageSelected(1), which highlights the answers tab.
        switch (checkId) {
            case R.id.my_questions_rb:
                switchFragmentPager(1);
                break;
            case R.id.my_answers_rb:
                switchFragmentPager(2);
                break;
            case R.id.my_colletion_rb:
                switchFragmentPager(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab strip in step with the pager when the page changes without a tab tap.
        switchRadioButton(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes only the fragment currently on screen when the user returns to this activity.
        // The other two pages keep their previous data until they are shown during a later
        // restart.
        switch (questionMyViewpager.getCurrentItem()) {
            case 0:
                myQuestionsFragment.updata();
                break;
            case 1:
                myAnswersFragment.updata();
                break;
            case 2:
                myCollectionFragment.updata();
                break;
            default:
                break;
        }
    }
    private void initData() {

    }
}
