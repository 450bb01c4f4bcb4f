/*
 * Screen with two tabs, each a fragment in a custom pager, kept in step with a radio group and two
 * indicator lines. initView builds the fragment list and adapter, then registers this activity on
 * both the pager and the radio group. Checking a radio button moves the pager, and a page
 * selection calls switchRadioButton, which checks the matching button and shows its indicator. The
 * presenter hook and contract callbacks have empty bodies. Both text views and the back key reset
 * the shared media player from DIYMediaPlayer before leaving or opening the main activity.
 */
package com.talmetor.jky.ui.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.NoScrollViewPager;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.CommonViewPagerAdapter;
import com.talmetor.jky.ui.main.contract.ErrorProneContract;
import com.talmetor.jky.ui.main.fragments.ErrorProneSubjectFourFragment;
import com.talmetor.jky.ui.main.fragments.ErrorProneSubjectOneFragment;
import com.talmetor.jky.ui.main.presenter.ErrorPronePresenter;
import com.talmetor.jky.view.DIYMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class ErrorProneActivity extends BaseActivity<ErrorPronePresenter> implements ErrorProneContract, RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {
    @Bind(R.id.rb_subject_one)
    RadioButton rbSubjectOne;
    @Bind(R.id.rb_subject_four)
    RadioButton rbSubjectFour;
    @Bind(R.id.rg_subject)
    RadioGroup rgSubject;
    @Bind(R.id.page_tab_line_1)
    View pageTabLine1;
    @Bind(R.id.page_tab_line_2)
    View pageTabLine2;
    @Bind(R.id.error_prone_vp)
    NoScrollViewPager errorProneVp;
    @Bind(R.id.tv_push)
    TextView tvPush;
    @Bind(R.id.tv_person)
    TextView tvPerson;

    /**
     * Kept as a field so the tvPerson click handler can call resetData on the first fragment.
     */
    ErrorProneSubjectOneFragment errorProneSubjectOneFragment;
    ErrorProneSubjectFourFragment errorProneSubjectFourFragment;
    CommonViewPagerAdapter mPagerAdapter;
    private FragmentManager manager;
    /**
     * The order of adding fixes the page indexes: the first fragment is page 0 and the second is
     * page 1. switchFragmentPager and switchRadioButton both rely on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_prone;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the bound pager, radio group and text
        // views right away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        manager = getSupportFragmentManager();
        errorProneSubjectOneFragment = new ErrorProneSubjectOneFragment();
        errorProneSubjectFourFragment = new ErrorProneSubjectFourFragment();
        fragments.add(errorProneSubjectOneFragment);
        fragments.add(errorProneSubjectFourFragment);
        mPagerAdapter = new CommonViewPagerAdapter(manager, fragments);
        errorProneVp.setAdapter(mPagerAdapter);
        errorProneVp.setOffscreenPageLimit(3);

        errorProneVp.addOnPageChangeListener(this);
        errorProneVp.setScanScroll(false);
        // The listener is registered before switchRadioButton(0) below, so the initial check can
        // also reach onCheckedChanged.
        rgSubject.setOnCheckedChangeListener(this);

        //初始化选中的标签及指示条
        switchRadioButton(0);

        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the shared player stops any audio still playing before the activity
                // finishes. A null player is skipped.
                MediaPlayer mp = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
                if (mp != null) {
                    mp.reset();
                }
                finish();
            }
        });

        tvPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPlayer mp = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
                if (mp != null) {
                    mp.reset();
                }
                // The first fragment's state is cleared before the main activity is opened.
                if (errorProneSubjectOneFragment != null) {
                    errorProneSubjectOneFragment.resetData();
                }
                UiUtil.openActivityToMain(ErrorProneActivity.this, 2);
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a 1-based fragment number: the first subject button gives 1
        // and the fourth gives 2. Any other id changes nothing.
        switch (checkedId) {
            case R.id.rb_subject_one:
                switchFragmentPager(1);
                break;
            case R.id.rb_subject_four:
                switchFragmentPager(2);
                break;
            default:
                break;
        }
    }


    /**
     * Converts the 1-based number to the pager's 0-based index; for example, 2 becomes page 1.
     */
    private void switchFragmentPager(int whichFragment) {
        errorProneVp.setCurrentItem(whichFragment - 1);
    }


    private void switchRadioButton(int position) {
        switch (position) {
            case 0:
                rgSubject.check(R.id.rb_subject_one);
                pageTabLine1.setVisibility(View.VISIBLE);
                pageTabLine2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                rgSubject.check(R.id.rb_subject_four);
                pageTabLine2.setVisibility(View.VISIBLE);
                pageTabLine1.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page selection feeds back into the radio group, and a checked button moves the pager, so
        // either control can drive the other.
        switchRadioButton(position);
    }

    @Override
    public void retuenEasyWrongBeanList(List<EasyWrongBean> easyWrongBeanList) {

    }

    @Override
    public void showErrorTip(ErrorType type, int errorCode, String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key resets the player. The event is then passed to the superclass
        // unchanged, so the default back handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MediaPlayer mp = DIYMediaPlayer.DIYMEDIAPLAER.getMediaPlayer();
            if (mp != null) {
                mp.reset();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
