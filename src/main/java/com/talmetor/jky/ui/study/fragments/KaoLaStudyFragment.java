/*
 * Runs the home study tab: a pager of subject pages that is built lazily and switched by a row of
 * tab labels. Once the view exists and the fragment is shown, a loader builds the page fragments
 * in the background. onLoadFinished then installs them, restores the last theory subject from
 * preferences and applies the login and school rules. Tab taps go through onViewClicked to the go
 * methods, which move the non-swipeable pager and restyle the tabs through setTextState. oldIndex
 * tracks the tab being shown and clickIndex the tab that was asked for; onResume re-checks both
 * against the current token and school code.
 */
package com.talmetor.jky.ui.study.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.activity.VehicleTypeActivity;
import com.talmetor.jky.ui.exam.bean.GetTiKuVersionBean;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.fragement.SubjectOneTikuFragment;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.SignUpSchoolActivity;
import com.talmetor.jky.ui.study.adapter.StudyViewPagerAdapter;
import com.talmetor.jky.ui.study.contract.KaoLaStudyFragmentContract;
import com.talmetor.jky.ui.study.presenter.KaoLaStudyFragmentPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.view.NoScrollAnimViewPager;
import com.talmetor.jky.view.StudyAsyncTaskLoader;
import com.talmetor.jky.view.ViewDragMode;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import pl.droidsonroids.gif.GifImageView;

/**
 * 主页tab study
 * 
 */
public class KaoLaStudyFragment extends BaseFragment<KaoLaStudyFragmentPresenter> implements KaoLaStudyFragmentContract, LoaderManager.LoaderCallbacks<ArrayList<Fragment>> {

    @Bind(R.id.viewPager_study)
    NoScrollAnimViewPager viewPagerStudy;
    @Bind(R.id.tv_subject_one)
    TextView tvSubjectOne;
    @Bind(R.id.tv_subject_two)
    TextView tvSubjectTwo;
    @Bind(R.id.tv_change_ti_ku)
    TextView tvChangeTiKu;
    @Bind(R.id.tv_subject_three)
    TextView tvSubjectThree;
    @Bind(R.id.tv_subject_four)
    TextView tvSubjectFour;
    @Bind(R.id.rl_titleback)
    RelativeLayout rlTitleback;
    @Bind(R.id.iv_red_dot)
    ImageView ivRedDot;
    @Bind(R.id.gif_loading)
    GifImageView gifLoading;
    @Bind(R.id.iv_live)
    ImageView ivLive;
    /**
     * Page picked by defaultOperation; when the stored subject matches no case it keeps its
     * previous value, which starts at 0.
     */
    private int index = 0;
    private StudyViewPagerAdapter studySubjectViewPageAdapter;
    /**
     * Tab currently styled as selected, with -1 meaning none yet; setTextState uses it to skip
     * repeat calls and to un-style the previous tab.
     */
    private int oldIndex = -1;
    /**
     * Tab labels in pager order 0 to 3, filled in initData, so it stays empty until the loader
     * finishes and setTextState does nothing before then.
     */
    private ArrayList<TextView> textViews = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private boolean isCreateView;
    private boolean isUIVisible;
    private Dialog customDialog;
    private String schoolId;
    /**
     * School code for which subjects two and three are merged into one practical tab that shows
     * pager page 4.
     */
    private String liAnSchoolId = "0001";
    private String token;
    /**
     * Tab the user last asked for; it stays ahead of oldIndex while the request is blocked by
     * login or sign-up, so checkSubject can retry it on resume.
     */
    private int clickIndex = 0;
    /**
     * 当前理论科目（科目一 / 科目四），离开时存入 CURRENT_SUBJECTS，下次打开由 defaultOperation 恢复
     */
    private String currentSubjects;
    /**
     * The live icon is draggable, and a click opens the live screen only when ViewDragMode says no
     * drag is in progress, so dropping the icon does not also open the screen.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewDragMode viewDragMode = new ViewDragMode(ivLive);
        ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewDragMode.isDraging()) {
                    UiUtil.openActivity(getActivity(), LiveBroadcastActivity.class);
                }
            }
        });
        initView();
        // The flag is set after initView so lazyLoad sees a ready view; loading still waits until
        // isUIVisible is also true.
        isCreateView = true;
        lazyLoad();
    }

    @NonNull
    @Override
    public Loader<ArrayList<Fragment>> onCreateLoader(int id, @Nullable Bundle args) {
        // The loader ignores id and args and builds the page list itself.
        return new StudyAsyncTaskLoader(getActivity(), getActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<ArrayList<Fragment>> loader, ArrayList<Fragment> data) {
        // The loader is destroyed first so it does not deliver the same list again. Order matters
        // after that: fragments must be filled before initData builds the adapter, and textViews
        // must be filled before defaultOperation styles a tab. checkSubject also returns early
        // while fragments is empty.
        getLoaderManager().destroyLoader(1);
        fragments.clear();
        fragments.addAll(data);
        initData();
        defaultOperation();
        gifLoading.setVisibility(View.GONE);
        checkSubject();
        mPresenter.updateChecking();

    }

    @Override
    public void onLoaderReset(@NonNull Loader<ArrayList<Fragment>> loader) {
    }

    /**
     * Showing the fragment sets isUIVisible and may start the first load; hiding only clears the
     * flag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;

        }
    }

    /**
     * 懒加载规则
     */

    private void lazyLoad() {
        // Loads only once: after the first load fills fragments, later show events skip
        // initLoader.
        if (isCreateView && isUIVisible) {
            if (fragments.size() == 0) {
                getLoaderManager().initLoader(1, null, this);
            }
        }

    }

    /**
     * 根据缓存默认操作显示科目
     */
    private void defaultOperation() {
        // Example: a stored "科目四" gives index 3, sets USER_CURRENT_SUBJECTS to "4" and opens page
        // 3. "科目二" or "科目三" select pages 1 or 2 but leave the preference at the "1" written just
        // before the switch.
        String currentSubject = SharePreferencesUtils.getString(CustomeString.CURRENT_SUBJECTS);
        SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS, "1");
        switch (currentSubject) {
            case "科目一":
                index = 0;
                SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS, "1");
                break;
            case "科目二":
                index = 1;
                break;
            case "科目三":
                index = 2;
                break;
            case "科目四":
                index = 3;
                SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS,"4");
                break;
            default:
                break;
        }

        // This selects a page directly without checking login or school code; checkSubject runs
        // next and applies those rules.
        viewPagerStudy.setCurrentItem(index);
        setTextState(index);


    }

    @Override
    protected void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaola_study;
    }

    /**
     * The message entry sends users without a token to login; otherwise it clears the red dot
     * before opening the message list.
     */
    private void initView() {
        rlTitleback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    updataPush(0);
                    UiUtil.openActivity(getActivity(), MessageListActivity.class);
                }

            }
        });
    }

    /**
     * 初始化fragment数据
     */
    private void initData() {
        // clear prevents duplicate labels if the loader delivers again. Swiping is disabled, so
        // pages change only through the tab handlers. An offscreen limit of 5 keeps all pages 0 to
        // 4 alive.
        textViews.clear();
        textViews.add(tvSubjectOne);
        textViews.add(tvSubjectTwo);
        textViews.add(tvSubjectThree);
        textViews.add(tvSubjectFour);
        viewPagerStudy.setNoScroll(true);
        viewPagerStudy.setOffscreenPageLimit(5);
        studySubjectViewPageAdapter = new StudyViewPagerAdapter(getChildFragmentManager(), fragments);
        viewPagerStudy.setAdapter(studySubjectViewPageAdapter);

    }


    /**
     * The subject one and four tabs switch at once. Subjects two and three first need a token,
     * then a school code, and otherwise open login or the sign-up dialog. clickIndex is still
     * recorded, so checkSubject can complete the switch when the fragment resumes.
     */
    @OnClick({R.id.tv_subject_one, R.id.tv_subject_two, R.id.tv_subject_three, R.id.tv_subject_four, R.id.tv_change_ti_ku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_subject_one://科目一
                SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS, "1");
                clickIndex = 0;
                goOne();
                break;
            case R.id.tv_subject_two://科目二
                // Re-applies AutoSize density to the host activity with 667 as the design size and
                // height as the base, before anything else happens on this tab.
                AutoSize.autoConvertDensity(mActivity, 667, false);
                clickIndex = 1;
                token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    SuperToast.showShortMessage("使用科二需要登录，请先登录");
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    intent.putExtra("loginPosition",1);
                    startActivity(intent);
                    return;
                }
                if (StringUtils.isEmpty(schoolId)) {
                    showNoticeDialog();
                    return;
                }
                goTwo();
                break;
            case R.id.tv_subject_three://科目三
                clickIndex = 2;
                token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    SuperToast.showShortMessage("使用科三需要登录，请先登录");
                    Intent intent = new Intent(getActivity(),LoginActivity.class);
                    intent.putExtra("loginPosition",1);
                    startActivity(intent);
                    return;
                }
                if (StringUtils.isEmpty(schoolId)) {
                    showNoticeDialog();
                    return;
                }
                goThree();
                break;
            case R.id.tv_subject_four://科目四
                SharePreferencesUtils.putString(CustomeString.USER_CURRENT_SUBJECTS, "4");
                clickIndex = 3;
                viewPagerStudy.setCurrentItem(3);
                setTextState(3);
                currentSubjects = "科目四";
                break;
            // Opens the vehicle type picker with request code 200; onResume later refreshes the
            // label from TK_VEHICLE_TYPE.
            case R.id.tv_change_ti_ku:
                Intent intent = new Intent();
                intent.setClass(getActivity(), VehicleTypeActivity.class);
                UiUtil.openActivityForResult(getActivity(), intent, 200);
                break;
        }
    }

    private void goTwo() {
        // For the merged school, subject two shows page 4 and hides the subject three label. The
        // tab styling still uses index 1, because textViews covers only the four labels.
        if (liAnSchoolId.equals(schoolId)) {
            tvSubjectTwo.setText("实操(科二,三)");
            tvSubjectTwo.setVisibility(View.VISIBLE);
            tvSubjectThree.setVisibility(View.GONE);
            viewPagerStudy.setCurrentItem(4);
        } else {
            viewPagerStudy.setCurrentItem(1);
        }
        setTextState(1);
    }

    /**
     * The dialog is kept in customDialog so the button listeners can dismiss it. Confirming leaves
     * clickIndex pointing at the blocked subject, so if a school code is saved, the next
     * checkSubject opens it.
     */
    private void showNoticeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("您当前还未报名，快快去报名吧");
        builder.setTitle("提示");
        builder.setPositiveButton("这就去", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtil.openActivity(getActivity(), SignUpSchoolActivity.class);
                customDialog.dismiss();
            }
        });
        builder.setNegativeButton("再等等",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                        // Resetting clickIndex to oldIndex makes checkSubject hit its early
                        // return, so the dialog does not reopen on every resume.
                        clickIndex = oldIndex;
                    }
                });
        customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 设置切换标题文字样式变粗等
     */
    private void setTextState(int index) {
        // Example: the first call with 0 underlines the subject one label and makes it bold at
        // 18sp. oldIndex is -1, so nothing is reset. A later call with 3 clears the other
        // underlines, styles the subject four label and returns the subject one label to normal
        // 16sp grey.
        if (index == oldIndex) {
            return;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first or the underline would not show.
        Drawable selectTopDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.green_line, null);
        if (selectTopDrawable != null) {
            selectTopDrawable.setBounds(0, 0, selectTopDrawable.getMinimumWidth(), selectTopDrawable.getMinimumHeight());
        }
        int size = textViews.size();
        if (size == 0) {
            return;
        } else {
            for (int i = 0; i < size; i++) {
                if (index == i) {
                    textViews.get(index).setCompoundDrawables(null, null, null, selectTopDrawable);
                } else {
                    textViews.get(i).setCompoundDrawables(null, null, null, null);
                }
            }
        }
        textViews.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textViews.get(index).setTextSize(18f);
        int color = ResourcesCompat.getColor(getResources(), R.color.color_333333, null);
        textViews.get(index).setTextColor(color);
        // The range check skips the first call, when oldIndex is -1, and any index outside the
        // four labels.
        if ((oldIndex >= 0 && oldIndex < 4)) {
            textViews.get(oldIndex).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews.get(oldIndex).setTextSize(16f);
            int color1 = ResourcesCompat.getColor(getResources(), R.color.color_666666, null);
            textViews.get(oldIndex).setTextColor(color1);
        }
        oldIndex = index;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves only the theory subject set by goOne, goFour or the subject four tap, so
        // defaultOperation restores one of those two next time.
        if (currentSubjects != null) {
            SharePreferencesUtils.putString(CustomeString.CURRENT_SUBJECTS, currentSubjects);
        }
    }

    @Override
    public void onResume() {
        // Both run on every resume, so label text and tab access follow login, sign-up or vehicle
        // changes made in other screens.
        super.onResume();
        updataCarType();
        checkSubject();
    }

    /**
     * 更新选择车比标题
     */
    private void updataCarType() {
        // An empty stored type falls back to "car". An unknown value leaves the label text as it
        // was.
        String carType = SharePreferencesUtils.getString(BaseApplication.getAppContext(), CustomeString.TK_VEHICLE_TYPE, "car");
        if (StringUtils.isEmpty(carType)) {
            carType = "car";
        }
        switch (carType) {
            case "car":
                tvChangeTiKu.setText("小车");
                break;
            case "moto":
                tvChangeTiKu.setText("摩托车");
                break;
            case "bus":
                tvChangeTiKu.setText("客车");
                break;
            case "truck":
                tvChangeTiKu.setText("货车");
                break;
        }
    }

    /**
     * 科目二科目三实操切换设置
     */
    private void checkSubject() {
        // Returns while the pages are not loaded, since goOne and the other go methods need the
        // adapter and the tab labels.
        if (fragments.size() <= 0) {
            return;
        }
        schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        // The merged practical label is used only when the user is logged in and the school code
        // matches; otherwise both separate labels are restored.
        if (!StringUtils.isEmpty(token)&&liAnSchoolId.equals(schoolId)) {
            tvSubjectTwo.setText("实操(科二,三)");
            tvSubjectTwo.setVisibility(View.VISIBLE);
            tvSubjectThree.setVisibility(View.GONE);
        } else {
            tvSubjectTwo.setText("科二");
            tvSubjectThree.setText("科三");
            tvSubjectTwo.setVisibility(View.VISIBLE);
            tvSubjectThree.setVisibility(View.VISIBLE);
        }
        //未登录
        if (StringUtils.isEmpty(token)) {
            // Without a token, subjects two and three cannot stay open. Example: with oldIndex 1
            // and no token, clickIndex becomes 0, so goOne switches back to subject one.
            if (oldIndex == 0 || oldIndex == 3) {
                clickIndex = oldIndex;
            }else {
                clickIndex = 0;
            }
        }
        // When the asked-for tab is already shown, nothing changes, which also keeps the dialog
        // from reopening.
        if (clickIndex == oldIndex) return ;
        if (clickIndex == 1) {
            if (StringUtils.isEmpty(schoolId)) {
                showNoticeDialog();
                return;
            }
            goTwo();
        } else if (clickIndex == 2) {
            if (StringUtils.isEmpty(schoolId)) {
                showNoticeDialog();
                return;
            }
            goThree();
        } else if (clickIndex ==  0) {
            goOne();
        } else if (clickIndex == 3) {
            goFour();
        }
    }

    private void goThree() {
        if (liAnSchoolId.equals(schoolId)) {
            tvSubjectThree.setText("实操(科二,三)");
            tvSubjectThree.setVisibility(View.VISIBLE);
            tvSubjectTwo.setVisibility(View.GONE);
            viewPagerStudy.setCurrentItem(4);
        } else {
            viewPagerStudy.setCurrentItem(2);
        }
        setTextState(2);

    }

    private void goOne() {
        viewPagerStudy.setCurrentItem(0);
        setTextState(0);
        currentSubjects = "科目一";
    }

    private void goFour() {
        viewPagerStudy.setCurrentItem(3);
        setTextState(3);
        currentSubjects = "科目四";
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    /**
     * 更新消息推送标识
     */
    public void updataPush(int num) {
        // ivRedDot is null before binding and after unbind, so a call at those times does nothing.
        if (ivRedDot == null) return;
        if (num > 0) {
            ivRedDot.setVisibility(View.VISIBLE);
        } else {
            ivRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void retrunTiKuVersion(GetTiKuVersionBean baseBean) {
        // A non-numeric version string makes parseInt throw here. A failed database read is
        // printed and leaves dbVersion at 0.
        int currentVersion = Integer.parseInt(baseBean.getCurrentVersion());
        int dbVersion = 0;
        try {
            dbVersion = DBController.getInstance().getTiKuVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirming asks the presenter for the update between the two versions and shows the loading
     * view; retrunTiKu dismisses it.
     */
    private void showTiKuUpdataDialog(final int oldVersion, final int newVersion) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("\r\n发现了最新题库，点击更新\r\n下载最新题库\r\n");
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.updateIncrease(oldVersion,newVersion);
                showLoadingView();
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void retrunTiKu(List<KaoLaTiKu> data,int newVersion) {
        dismissLoadingView();
        if (data == null) return;
        long startDB = System.currentTimeMillis();
        LogUtils.e(startDB);
        DBController.getInstance().insertOrReplaceInTxKaoLaTikus(data);
        long endBD = System.currentTimeMillis() - startDB;
        LogUtils.e("结束--"+endBD);
        // The new version is stored only when page 0 is the subject one question fragment; that
        // page then reloads its data from the database. Failures are printed without a toast.
        if (studySubjectViewPageAdapter.getItem(0) instanceof SubjectOneTikuFragment) {
            try {
                DBController.getInstance().setTiKuVersion(newVersion);
                dismissLoadingView();
                ((SubjectOneTikuFragment)studySubjectViewPageAdapter.getItem(0)).initData();
                SuperToast.showShortMessage("更新成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
