/*
 * Hosts two tabs, complaints and suggestions, each a fragment in a pager with swiping turned off,
 * so pages change only through the radio group. Tapping a radio button calls onCheckedChanged,
 * which turns its id into a 1-based page number for switchFragmentPager. The pager's
 * onPageSelected passes its 0-based position back to switchRadioButton, which restyles the tabs
 * and checks the matching button. The two directions agree because page 1 is position 0 and page 2
 * is position 1.
 */
package com.talmetor.jky.ui.complaint_suggestion.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.ui.complaint_suggestion.fragments.MyComplaintFragment;
import com.talmetor.jky.ui.complaint_suggestion.fragments.MySuggestionFragment;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

//我的投诉与建议
public class MyComplaintSuggestionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private FragmentManager manager;
    /**
     * Order matters: index 0 is the complaint fragment and index 1 the suggestion fragment,
     * matching the radio button mapping.
     */
    private List<Fragment> fragments = new ArrayList<>();
    CommonViewPagerAdapter mPagerAdapter;
    @Bind(R.id.page_tab_line_1)
    View pageTabLine1;
    @Bind(R.id.page_tab_line_2)
    View pageTabLine2;
    @Bind(R.id.back_ll)
    LinearLayout backLl;
    @Bind(R.id.complaint_rb)
    RadioButton complaintRb;
    @Bind(R.id.suggestion_rb)
    RadioButton suggestionRb;
    @Bind(R.id.complaint_suggestion_vp)
    NoScrollViewPager mcomplaintSuggestionVp;
    @Bind(R.id.complaint_suggestion_rg)
    RadioGroup mcomplaintSuggestionRg;
    MyComplaintFragment mycomplaintFragment;
    MySuggestionFragment mysuggestionFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.my_complaint_suggestion_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields before initView uses them.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color._47b579));
        initView();
        initData();
    }
    private void initView() {
        manager = this.getSupportFragmentManager();
        mycomplaintFragment = new MyComplaintFragment();
        mysuggestionFragment = new MySuggestionFragment();

        fragments.add(mycomplaintFragment);
        fragments.add(mysuggestionFragment);


        mPagerAdapter = new CommonViewPagerAdapter(manager, fragments);
        mcomplaintSuggestionVp.setAdapter(mPagerAdapter);//给ViewPager设置适配器
        // With only two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate either.
        mcomplaintSuggestionVp.setOffscreenPageLimit(1);//设置缓内个数（页签数-1）。
        mcomplaintSuggestionVp.addOnPageChangeListener(this);//页面切换后调用

        mcomplaintSuggestionVp.setScanScroll(false);//禁止ViewPager滑动
        mcomplaintSuggestionRg.setOnCheckedChangeListener(this);//RadioButton选中事件
        // Starts on the complaint tab; 0 is the first case in switchRadioButton.
        switchRadioButton(0);//初始化选中RadioButton

        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes without setting a result.
                finish();
            }
        });

    }
    /**
     * 切换ViewPager选中的页面。
     *
     * @param index ViewPager页面序号，从1开始。
     */
    private void switchFragmentPager(int index) {
        // Converts the 1-based number to the pager's 0-based item, e.g. 2 becomes item 1, the
        // suggestion fragment.
        mcomplaintSuggestionVp.setCurrentItem(index - 1);
    }

    /**
     * 切换RadioButton选中的菜单项。
     *
     * @param selectedindex RadioButton序号。
     */
    private void switchRadioButton(int selectedindex) {
        // The selected tab gets 16sp text and a visible underline; the other gets 14sp text and an
        // invisible underline that still keeps its space. Indices other than 0 and 1 change
        // nothing.
        switch (selectedindex) {
            case 0:
                complaintRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                suggestionRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                mcomplaintSuggestionRg.check(R.id.complaint_rb);
                pageTabLine1.setVisibility(View.VISIBLE);
                pageTabLine2.setVisibility(View.INVISIBLE);
                break;
            case 1:

                complaintRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                suggestionRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mcomplaintSuggestionRg.check(R.id.suggestion_rb);
                pageTabLine2.setVisibility(View.VISIBLE);
                pageTabLine1.setVisibility(View.INVISIBLE);
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Ids of other views match no case and leave the pager where it is.
        switch (i) {
            case R.id.complaint_rb:
                switchFragmentPager(1);

                break;
            case R.id.suggestion_rb:
                switchFragmentPager(2);
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is already 0-based and matches switchRadioButton's cases directly.
        switchRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void initData() {
    }
}
