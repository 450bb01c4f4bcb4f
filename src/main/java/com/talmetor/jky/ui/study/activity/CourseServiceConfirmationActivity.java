/*
 * Shows the course-service confirmation questions for subject two or subject three, in one of two
 * modes chosen by the showMenu extra. Without that extra, the list passed in the intent is shown
 * read-only and nothing is requested. With it, the list comes from the presenter, and the submit
 * button either scrolls to the row the adapter's answer list points at or sends all answers as
 * JSON. In that mode the screen also scrolls to the row recorded by scrollToPosition whenever the
 * keyboard opens. Any touch outside a focused text box clears its focus.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.SaveEstimateBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CourseServiceConfirmationAdapter;
import com.talmetor.jky.ui.study.contract.CourseServiceConfirmationContract;
import com.talmetor.jky.ui.study.presenter.CourseServiceConfirmationPresenter;
import com.talmetor.jky.utils.TitleBarWhite;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CourseServiceConfirmationActivity extends BaseActivity<CourseServiceConfirmationPresenter> implements CourseServiceConfirmationContract {
    @Bind(R.id.my_rv)
    RecyclerView myRv;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.my_scroll)
    NestedScrollView myScroll;
    private String serviceCode;
    private boolean showMenu;
    private ArrayList<CourseServiceConfirmationListBean> lists;
    private String coachID;
    private String token, studentId;
    private CourseServiceConfirmationAdapter courseServiceConfirmationAdapter;
    private int clickPosition;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        // Any serviceCode other than COURSE2PJ, including a missing one, gets the subject three
        // title; initIntent must run first to set it.
        new TitleBarWhite(this).setTitleText("COURSE2PJ".equals(serviceCode) ? "科目二课程服务确认" : "科目三课程服务确认");
        setStatusBar();
        initData();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                serviceCode = extras.getString("serviceCode");
                coachID = extras.getString("coachID");
                showMenu = extras.getBoolean("showMenu");
                // This is null when the extra is absent; read-only mode passes it to the adapter
                // unchanged.
                lists = extras.getParcelableArrayList("list");
                // tvSubmit must already be bound here; with no extras the button keeps the
                // visibility set in the layout.
                tvSubmit.setVisibility(showMenu ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setStatusBar() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        BarUtils.setStatusBarLightMode(this, true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRoot.getLayoutParams();
        // A status bar height of 0 falls back to a fixed 46, applied as raw pixels, so the content
        // still sits below the white status bar.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        llRoot.setLayoutParams(layoutParams);
    }

    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        studentId = SharePreferencesUtils.getString(CustomeString.ID);
        // showMenu defaults to false, so a missing extra yields the read-only list with no request
        // and no submit or keyboard listener.
        if (!showMenu) {
            courseServiceConfirmationAdapter = new CourseServiceConfirmationAdapter(lists, false);
            myRv.setLayoutManager(new LinearLayoutManager(this));
            myRv.setAdapter(courseServiceConfirmationAdapter);
        } else {
            mPresenter.searchCourseService(token, serviceCode);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter is only created once the search result arrives, so taps before
                    // that do nothing.
                    if (courseServiceConfirmationAdapter != null) {
                        ArrayList<SaveEstimateBean> submitAnswer = courseServiceConfirmationAdapter.getSubmitAnswer();
                        if (submitAnswer.size() > 0) {
                            SaveEstimateBean saveEstimateBean = submitAnswer.get(0);
                            // Only the first answer is checked. If it is a scroll marker, its
                            // estimate id is used as a row index and the screen scrolls there
                            // instead of saving; otherwise the whole list is saved. An empty list
                            // does neither.
                            if (saveEstimateBean.isScrollBean()) {
                                View view = myRv.getLayoutManager().getChildAt(saveEstimateBean.getEstimateId());
                                int x = (int) view.getX();
                                int y = (int) view.getY();
                                // The row's offset inside the RecyclerView serves as the scroll
                                // offset of the enclosing NestedScrollView.
                                myScroll.scrollTo(x, y);
                            } else {
                                Gson gson = new Gson();
                                mPresenter.saveCourseService(token, studentId, coachID, serviceCode, gson.toJson(submitAnswer));
                            }
                        }
                    }
                }
            });
            KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int height) {
                    // A positive height means the keyboard is open; clickPosition starts at 0, so
                    // the first row is used until scrollToPosition records another.
                    if (height > 0) {
                        View view = myRv.getLayoutManager().getChildAt(clickPosition);
                        int x = (int) view.getX();
                        int y = (int) view.getY();
                        myScroll.scrollTo(x, y);
                    }
                }
            });
        }
    }

    @Override
    public void returnSearchCourseService(List<CourseServiceConfirmationListBean> model) {
        // Editable mode builds the adapter from the activity and the fetched list, unlike the
        // read-only list-and-false form.
        courseServiceConfirmationAdapter = new CourseServiceConfirmationAdapter(this, model);
        myRv.setLayoutManager(new LinearLayoutManager(this));
        myRv.setAdapter(courseServiceConfirmationAdapter);
    }

    @Override
    public void returnSaveCourseServiceResult(NullBean model) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_service_confirmation;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press is inspected; the raw coordinates and the global visible rect are both in
        // screen space, so they can be compared directly.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus(); // 当前焦点
            if (v instanceof EditText) {
                Rect r = new Rect();
                v.getGlobalVisibleRect(r); // 编辑区域
                int x = (int) ev.getRawX();
                int y = (int) ev.getRawY();
                if (!r.contains(x, y)) { // 如果用户的点击位置不在 输入区域呢，需要对输入框进行处理
                    v.clearFocus(); // 清除焦点
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever was touched.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String msg) {

    }

    /**
     * Only records the row; the scroll happens the next time the keyboard opens.
     */
    public void scrollToPosition(int position) {
        this.clickPosition = position;
    }
}
