/*
 * Shows the old trace playback menu. onCreate reads the stored license type. For B2 it hides the
 * scroll view and fills the recycler view with projects parsed from the cartProject.json asset.
 * For any other value it shows the scroll view of five fixed rows. Tapping a row checks for a
 * stored login token, then opens TrackCategotyOldActivity with that row's project name in the
 * bundle under "project_name".
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CartProject;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.ui.exam.db.DBController;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class TrackPlaybackOldActivity extends BaseActivity {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scroll_view_my)
    ScrollView scrollViewMy;
    /**
     * Set in onCreate to "B2" or "C1" from the stored license type.
     */
    private String carType;
    /**
     * Filled only on the B2 path, from the parsed asset, and handed to the adapter as its data.
     */
    private List<CartProject.CartProjectBean> cartProjects;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_playback_old;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is set up before the layout branch, so it appears in both layouts.
        initView();
        initData();

        String string = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        // Only an exact "B2" match selects the list layout. Every other stored value gets the C1
        // scroll layout, and carType is set to C1 after the views are toggled.
        if (string.equals("B2")) {
            carType = "B2";
            scrollViewMy.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            initCartProject();
        } else {
            scrollViewMy.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            carType = "C1";
        }
    }

    /**
     * Reads cartProject.json from assets, turns it into a string, parses it with Gson and binds
     * the result to the recycler view. If opening or decoding the asset fails, the exception is
     * printed and s1 stays null, so the list is left without an adapter instead of crashing.
     */
    private void initCartProject() {
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open("cartProject.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String s1 = null;
        if (inputStream != null) {
            try {
                s1 = DBController.inputStream2String(inputStream);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (s1 != null) {
            CartProject cartProject = new Gson().fromJson(s1, CartProject.class);
            cartProjects = cartProject.getCartProject();

            // The layout manager is set before the adapter so the recycler view can lay out the
            // rows once it has data.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            CartProjectAdapter cartProjectAdapter = new CartProjectAdapter(cartProjects);
            recyclerView.setAdapter(cartProjectAdapter);
            cartProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CartProject.CartProjectBean item = (CartProject.CartProjectBean) adapter.getItem(position);
                }
            });
        }
    }

    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("轨迹回放");
    }

    private void initData() {

    }

    /**
     * Every case runs showNotice first, so a user without a token gets a login prompt instead of
     * the next screen. An id outside these five falls through the switch and does nothing.
     */
    @OnClick({R.id.cefang_ll, R.id.daoche_ll, R.id.zhijiao_ll, R.id.quxian_ll, R.id.podao_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cefang_ll:
                if (showNotice()) {
                    nextActivity("侧方停车");
                }
                break;
            case R.id.daoche_ll:
                if (showNotice()) {
                    nextActivity("倒车入库");
                }
                break;
            case R.id.zhijiao_ll:
                if (showNotice()) {
                    nextActivity("直角转弯");
                }
                break;
            case R.id.quxian_ll:
                if (showNotice()) {
                    nextActivity("曲线行驶");
                }
                break;
            case R.id.podao_ll:
                if (showNotice()) {
                    nextActivity("坡道定点停车和起步");
                }
                break;
        }
    }

    /**
     * Puts the project name into a bundle under "project_name" and opens TrackCategotyOldActivity
     * through UiUtil.
     */
    private void nextActivity(String projectName) {
        Bundle bundle = new Bundle();
        bundle.putString("project_name", projectName);
        UiUtil.openActivity(this, TrackCategotyOldActivity.class, bundle);
    }

    /**
     * Returns false and shows a short login prompt when StringUtils.isEmpty reports the stored
     * token as empty. Otherwise it returns true without a message.
     */
    private boolean showNotice() {
        boolean isValidation = true;
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            SuperToast.showShortMessage("请登录");
            isValidation = false;
        }
        return isValidation;
    }
}
