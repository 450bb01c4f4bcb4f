/*
 * Shows the coaches of one coach group in a list and opens a coach's class page when one is
 * tapped. onCreate reads the saved token, then the group name, group id and course subject from
 * the launching intent. It styles the status bar and title, then asks the presenter for the
 * group's employees using the token and group id. The presenter's reply arrives in returnCoachs,
 * which builds the adapter and its click handling; courseSubject is carried on to the next screen
 * unchanged.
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

import butterknife.Bind;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.study.adapter.CoachGroupListAdapter;
import com.talmetor.jky.ui.study.contract.CoachGroupContract;
import com.talmetor.jky.ui.study.presenter.CoachGroupPresenter;
import com.talmetor.jky.utils.TitleBarWhite;
import com.talmetor.jky.view.EmptyLayout;

import java.util.ArrayList;

public class CoachGroupListActivity extends BaseActivity<CoachGroupPresenter> implements CoachGroupContract {

    @Bind(R.id.rv_my)
    RecyclerView rvMy;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    private String coachGroupName;
    private String groupId;
    private String token;
    private String courseSubject;
    private CoachGroupListAdapter coachGroupListAdapter;
    @Override
    public void showErrorTip(ErrorType type, int code, String error) {

    }

    @Override
    public void returnCoachs(ArrayList<SchoolEmployeeInfo> beans) {
        // Each reply replaces the adapter with a fresh one over the received list, so a second
        // call discards the previous list and listener.
        coachGroupListAdapter = new CoachGroupListAdapter(beans);
        // An empty list shows a no-data placeholder instead of a blank area.
        EmptyLayout emptyLayout =new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        coachGroupListAdapter.setEmptyView(emptyLayout);
        rvMy.setLayoutManager(new LinearLayoutManager(this));
        rvMy.setAdapter(coachGroupListAdapter);
        coachGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the list, and then the tap is
                // ignored.
                SchoolEmployeeInfo bean = coachGroupListAdapter.getItem(position);
                if(bean!=null){
                    String coachId = bean.getId();
                    String coachNameTemp = bean.getRealName();
                    // Only the tapped coach's id and real name, plus this screen's course subject,
                    // are forwarded.
                    Intent intent = new Intent(CoachGroupListActivity.this,CoachModeAboutClassActivity.class);
                    intent.putExtra("coachId", coachId);
                    intent.putExtra("coachName", coachNameTemp);
                    intent.putExtra("courseSubject", courseSubject);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coach_group_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is read before initView because initView sends it with the coach query.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        initIntent();
        initView();
    }

    private void initIntent(){
        // Without an intent or extras the three fields stay null, and the title then falls back to
        // blank text.
        if(getIntent()!=null){
            Bundle bundle =getIntent().getExtras();
            if (bundle != null) {
                coachGroupName = bundle.getString("coachGroupName");
                groupId = bundle.getString("groupId");
                courseSubject = bundle.getString("courseSubject");
            }
        }
    }

    private void initView(){
        BarUtils.setStatusBarColor(this, Color.WHITE,true);
        BarUtils.setStatusBarLightMode(this,true);
        // The cast assumes llRoot sits inside a FrameLayout; any other parent type would throw
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)llRoot.getLayoutParams();
        // Pushes the content below the status bar: a reported height of 63 gives a 63 px top
        // margin, while a height of 0 falls back to a fixed 46.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() == 0 ? 46 : BarUtils.getStatusBarHeight();
        llRoot.setLayoutParams(layoutParams);
        TitleBarWhite titleBarWhite = new TitleBarWhite(CoachGroupListActivity.this);
        titleBarWhite.setTitleText(coachGroupName == null ? "" : coachGroupName);

        // Runs last so that token and groupId are already set when the request is made.
        mPresenter.querySchoolEmployeeInfo(token,groupId);
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its view so replies can reach the contract
        // callbacks.
        mPresenter.setVM(this);
    }

}
