/*
 * Lets a learner pick a driving-test project whose track playback to view, with the layout chosen
 * by the licence type stored in preferences. For "C1", a fixed scroll view of five project rows is
 * shown, and each tap passes a login check first. For "B2", a list built from a bundled JSON asset
 * is shown instead. Any other type sees neither view and gets a toast. Both paths end in
 * nextActivity, which hands a project code and title to TrackCategoryActivity.
 */
package com.talmetor.jky.ui.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.study.oldtrace.CartProjectAdapter;
import com.talmetor.jky.utils.TitleBar;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TrackPlaybackActivity extends BaseActivity {
    /**
     * Request code passed when the login screen is opened from jumpLogin.
     */
    private static final int REQUEST_LOGINCODE = 5;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scroll_view_my)
    ScrollView scrollViewMy;
    /**
     * B2 project entries parsed from the asset, each assigned an image resource before display.
     */
    private List<CartProject.CartProjectBean> cartProjects;
    private String carType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_playback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        // Read after views are bound; an unset or unknown licence type hides both the scroll view
        // and the list.
        carType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        scrollViewMy.setVisibility("C1".equals(carType) ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility("B2".equals(carType) ? View.VISIBLE : View.GONE);
        if ("B2".equals(carType)) {
            initCartProject();
        } else if (!"C1".equals(carType)) {
            SuperToast.showShortMessage("您不是机器人教练的学员");
        }
    }

    @Override
    public void initPresenter() {

    }

    private void initCartProject() {

        // A missing asset or a decode error is only logged and leaves strResult null, which skips
        // building the list entirely.
        InputStream inputStream = null;
        String strResult = null;
        try {
            inputStream = getAssets().open("cartProject.json");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            try {
                strResult = DBController.inputStream2String(inputStream);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (strResult != null) {
            // Images are assigned by position: JSON entry i gets the i-th id below. The asset's
            // order must match this list, and it may hold at most sixteen entries.
            List<Integer> cartProjectList = new ArrayList<>();
            cartProjectList.add(R.mipmap.zhuangkao);
            cartProjectList.add(R.mipmap.poqi);
            cartProjectList.add(R.mipmap.cefang);
            cartProjectList.add(R.mipmap.danbianqiao);
            cartProjectList.add(R.mipmap.quxian);
            cartProjectList.add(R.mipmap.zhijiao);
            cartProjectList.add(R.mipmap.xiankuanmen);
            cartProjectList.add(R.mipmap.zhangai);
            cartProjectList.add(R.mipmap.qifulu);
            cartProjectList.add(R.mipmap.zhailu);

            cartProjectList.add(R.mipmap.monigaosu);
            cartProjectList.add(R.mipmap.lianxujiwan);
            cartProjectList.add(R.mipmap.monisuidao);
            cartProjectList.add(R.mipmap.yuwutian);
            cartProjectList.add(R.mipmap.shihualu);
            cartProjectList.add(R.mipmap.jinjiqingkuang);
            CartProject cartProject = new Gson().fromJson(strResult, CartProject.class);
            cartProjects = cartProject.getCartProject();
            int size = cartProjects.size();
            for (int i = 0; i < size; i++) {
                cartProjects.get(i).setIvUrl(cartProjectList.get(i));
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            CartProjectAdapter cartProjectAdapter = new CartProjectAdapter(cartProjects);
            recyclerView.setAdapter(cartProjectAdapter);
            cartProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CartProject.CartProjectBean bean = (CartProject.CartProjectBean) adapter.getItem(position);
                    if (bean != null) {
                        // Unlike the C1 rows, this path calls nextActivity without the showNotice
                        // login check.
                        nextActivity(bean.getCode() + "", bean.getEntryName());
                    }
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

    @OnClick({R.id.rl_cefang, R.id.rl_daoche, R.id.rl_podaoqibu, R.id.rl_quxian, R.id.rl_zhijiaozhuanwanv})
    public void onClickBind(View view) {
        // Each C1 row maps to a fixed two-digit project code and title, e.g. rl_cefang sends "02".
        // The row opens only when showNotice finds a saved token.
        switch (view.getId()) {
            case R.id.rl_cefang:
                if (showNotice()) {
                    nextActivity("02", "侧方停车");
                }
                break;
            case R.id.rl_daoche:
                if (showNotice()) {
                    nextActivity("01", "倒车入库");
                }
                break;
            case R.id.rl_podaoqibu:
                if (showNotice()) {
                    nextActivity("05", "坡道定点停车和起步");
                }
                break;
            case R.id.rl_quxian:
                if (showNotice()) {
                    nextActivity("04", "曲线行驶");
                }
                break;
            case R.id.rl_zhijiaozhuanwanv:
                if (showNotice()) {
                    nextActivity("03", "直角转弯");
                }
                break;
            default:
                break;
        }
    }

    /**
     * project_name carries the project code, which TrackCategoryActivity sends as
     * trainingItemCode.
     */
    private void nextActivity(String project_name, String project_title) {
        Bundle bundle = new Bundle();
        bundle.putString("project_name", project_name);
        bundle.putString("project_title", project_title);
        UiUtil.openActivity(this, TrackCategoryActivity.class, bundle);
    }

    private boolean showNotice() {
        // An empty or missing token counts as logged out. The login screen opens, and returning
        // false makes the caller skip navigation.
        if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            jumpLogin();
            return false;
        }
        return true;
    }

    private void jumpLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        UiUtil.openActivityForResult(this, intent, REQUEST_LOGINCODE);
    }

}
