/*
 * Shows the training items of one lesson for a student, either read-only or for the student to
 * confirm, and passes confirmed lessons on to evaluation. onCreate styles the status bar, then
 * reads every extra from the intent before building the adapter, because the adapter needs the
 * mode and the course query needs the ids. The presenter's query reply fills the list in
 * returnQueryStudent, and confirm sends the checked items. The confirmation reply in
 * returnConfirmStudentCourse opens EiZuEvaluateActivity with the coach and course extras and
 * closes this screen. The coach fields are only carried from the intent to that next screen.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SettingCourseOriginalBean;
import com.talmetor.jky.beans.SettingCoursesBean;
import com.talmetor.jky.beans.SettingCoursesItemBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.SettingCoursesActivityAdapter;
import com.talmetor.jky.ui.study.contract.ConfirmationServiceContentActivityContract;
import com.talmetor.jky.ui.study.presenter.ConfirmationServiceContentActivityPresenter;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBarWhite;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationServiceContentActivity extends BaseActivity<ConfirmationServiceContentActivityPresenter> implements ConfirmationServiceContentActivityContract {

    @Bind(R.id.tv_page_title)
    TextView tvPageTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.my_recycle_view)
    RecyclerView myRecycleView;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.ll_root)
    LinearLayout rlRoot;
    private SettingCoursesActivityAdapter mAdapter;
    /**
     * Backing list shared with the adapter; returnQueryStudent refills this same instance rather
     * than replacing it.
     */
    private List<SettingCoursesBean> settingCoursesBeans = new ArrayList<>();
    /**
     * Mode from the intent: 0 shows items read-only with the button row hidden, 1 also lets taps
     * change selection, and other values show the buttons without tap handling.
     */
    private int type;
    private String coachName;
    private String coachHead;
    private String coachLicenseNumber;
    private String coachScore;
    private String coachId;
    private String userId;
    private String courseId;
    private String licenseType;
    private String courseSubject;
    /**
     * Passed on under the key position_complete, not position_evaluate.
     */
    private String position_evaluate;
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmation_service_content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBar reads rlRoot's layout params, so the views must already be bound when it
        // runs after super.onCreate.
        setStatusBar();
        initView();
        initData();
    }

    private void setStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(this, true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlRoot.getLayoutParams();
        // A reported status bar height of 63 gives a 63 px top margin, while 0 falls back to a
        // fixed 46.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        rlRoot.setLayoutParams(layoutParams);
    }

    private void initView() {
        TitleBarWhite titleBarWhite = new TitleBarWhite(this);
        // initIntent must run before initAdapter: the adapter is built with type, and the query
        // uses the ids read here.
        initIntent();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts over the still-empty shared list, so the no-data view shows until the
        // query reply fills it.
        mAdapter = new SettingCoursesActivityAdapter(settingCoursesBeans, type);
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setLayoutBackground(R.color.color_ffffff);
        mAdapter.setEmptyView(emptyLayout);
        myRecycleView.setLayoutManager(new LinearLayoutManager(this));
        myRecycleView.setAdapter(mAdapter);
        // Only mode 1 reacts to taps, passing the tapped position to setItemCheck.
        if (type == 1) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setItemCheck(position);
                }
            });
        }
        // The token is kept in a field because the confirm click reuses it.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        mPresenter.queryStudentCourse(token, userId, courseId, licenseType, courseSubject);
    }

    private void initIntent() {
        Intent intent = getIntent();
        coachName = intent.getStringExtra("coachName");
        coachHead = intent.getStringExtra("coachHead");
        coachLicenseNumber = intent.getStringExtra("coachLicenseNumber");
        coachScore = intent.getStringExtra("coachScore");
        coachId = intent.getStringExtra("coachId");
        userId = intent.getStringExtra("userId");
        courseId = intent.getStringExtra("courseId");
        licenseType = intent.getStringExtra("licenseType");
        courseSubject = intent.getStringExtra("courseSubject");
        position_evaluate = intent.getStringExtra("position_evaluate");
        // A missing type defaults to 0, the read-only mode.
        type = intent.getIntExtra("type", 0);
        tvPageTitle.setText(type == 0 ? "查看服务内容" : "确认服务内容");
        tvDescribe.setText(type == 0 ? "请仔细确认今日训练科目内容" : "请仔细确认今日训练科目内容并完成确认");
        // Type 0 selects the first title and description texts and hides the buttons; any other
        // value selects the second pair and shows them.
        llBtn.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        // The grey rounded background is applied to cancel only when the button row is shown.
        if (llBtn.getVisibility() == View.VISIBLE) {
            tvCancel.setBackground(ResourceUtils.getDiyGradientDrawable(R.color.color_ffe8e8e8, 20, 0, 0));
        }

    }

    private void initData() {

    }

    @Override
    public void showErrorTip(ErrorType type, int code, String error) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void returnConfirmStudentCourse(NullBean bean) {
        // Forwards the ids and coach details unchanged to the evaluation screen, then finishes so
        // that going back skips this confirmation.
        Bundle bundle = new Bundle();
        bundle.putString("coachName", coachName);
        bundle.putString("coachHead", coachHead);
        bundle.putString("coachLicenseNumber", coachLicenseNumber);
        bundle.putString("coachScore", coachScore);
        bundle.putString("coachId", coachId);
        bundle.putString("userId", userId);
        bundle.putString("courseId", courseId);
        bundle.putString("licenseType", licenseType);
        bundle.putString("courseSubject", courseSubject);
        bundle.putString("position_complete", position_evaluate);
        UiUtil.openActivity(this, EiZuEvaluateActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // The checked items are flattened into one string; when it is empty nothing is
                // sent and the screen stays open.
                String s = mAdapter.getCheckItemStringList();
                if (!StringUtils.isEmpty(s)) {
                    mPresenter.confirmStudentCourse(token, s, courseId);
                }
                break;
            default:
        }
    }

    @Override
    public void returnQueryStudent(List<SettingCourseOriginalBean> beans) {
        // tvCancel is null once the view binder's unbind has run, so a reply arriving after that
        // is dropped instead of touching released views.
        if(tvCancel==null){
            return;
        }
        if (beans != null) {
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.VISIBLE);
            int size = beans.size();
            // Clearing first keeps repeated replies from appending duplicate entries.
            settingCoursesBeans.clear();
            for (int i = 0; i < size; i++) {
                SettingCourseOriginalBean bean = beans.get(i);
                // Each group becomes a header entry with its title, followed by one entry per item
                // with every item pre-checked; groups of 3 and 0 items give 1 + 3 + 1 = 5 entries.
                settingCoursesBeans.add(new SettingCoursesBean(true, bean.getTitle()));
                List<SettingCoursesItemBean> beanList = bean.getList();

                if (beanList != null) {
                    int count = beanList.size();
                    for (int j = 0; j < count; j++) {
                        SettingCoursesItemBean bean_one = beanList.get(j);
                        bean_one.setCheck(true);
                        settingCoursesBeans.add(new SettingCoursesBean(bean_one));
                    }
                }
            }
            mAdapter.setNewData(settingCoursesBeans);
        } else {
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }
    }
}
