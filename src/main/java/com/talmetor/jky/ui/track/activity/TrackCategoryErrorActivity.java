/*
 * Shows the recorded errors for one practice item and opens the Unity replay for a tapped error.
 * onCreate reads the launch extras, starts UnityService when isMain is set, builds the title bar
 * and asks the presenter for recent errors for a customer id. The presenter answers through
 * returnRecentPracticeErrorBean, which builds the adapter from the entry whose item code matches.
 * A tap sends map and track URLs as JSON to MyUnityPlayerActivity along with the same extras, then
 * closes this screen. Back, from the key or the title icon, goes to the home screen or the report
 * screen depending on isMain.
 */
package com.talmetor.jky.ui.track.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.TrackError;
import com.talmetor.jky.beans.PintsBean;
import com.talmetor.jky.beans.trackbean.MyTrackResultOutside;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorDateCenterBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.track.adapter.TrackCategoryErrorAdapter;
import com.talmetor.jky.ui.track.contract.TrackCategoryErrorContract;
import com.talmetor.jky.ui.track.presenter.TrackCategoryErrorPresenter;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class TrackCategoryErrorActivity extends BaseActivity<TrackCategoryErrorPresenter> implements TrackCategoryErrorContract {
    @Bind(R.id.rv_track_category_error)
    RecyclerView rvTrackCategoryError;
    private List<TrackError> trackErrorList;
    private TrackCategoryErrorAdapter trackCategoryErrorAdapter;
    private String customerId;
    private String schoolCode;
    private String robotCode;
    private String itemCode;
    /**
     * The two JSON strings below are filled by separate presenter callbacks, and each callback
     * passes both to jumpTrack, so either may still be null at that point.
     */
    int pathNum = 0;
    String mapStr = null;
    String pathStr = null;
    private String licenseType;
    private boolean isJump;

    private boolean isMain;
    private int itemPosition;
    private int reportItemPosition;
    private String keChengNoLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track_category_error;
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so the contract callbacks below reach
        // it.
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Defaults match those in MyUnityPlayerActivity, so values survive a round trip through
        // the Unity screen unchanged.
        if (getIntent() != null) {
            isMain = getIntent().getBooleanExtra("isMain", true);
            itemCode = getIntent().getStringExtra("itemCode");
            itemPosition = getIntent().getIntExtra("itemPosition", 0);
            reportItemPosition = getIntent().getIntExtra("reportItemPosition", 0);
            keChengNoLogin = getIntent().getStringExtra("keChengNoLogin");
        }
        Log.e("onCreate: ", itemCode + "dd");
        // The service starts before the data request; stopUnityService tests the same isMain
        // field, so it stops the service only when this instance started it.
        startUnityService();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopUnityService();
    }


    private void startUnityService() {
        if (isMain) {
            Intent map = new Intent(this, UnityService.class);
            startService(map);
        }
    }

    private void stopUnityService() {
        if (isMain) {
            Intent map = new Intent(this, UnityService.class);
            stopService(map);
        }
    }
    private void initView() {
        new TitleBar(this)
                .setTitleText("情景再现")
                .setLeftIcoListening(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goBack();
                    }
                });
    }

    private void initData() {
        // A non-empty keChengNoLogin is used directly as the customer id, with fixed license type
        // and robot code; otherwise all three come from shared preferences.
        if(!StringUtils.isEmpty(keChengNoLogin)){
            customerId = keChengNoLogin;
            licenseType = "C1";
            robotCode = "001";
        }else {
         customerId = SharePreferencesUtils.getString(CustomeString.CARD_NO);
            robotCode = SharePreferencesUtils.getString(CustomeString.ROBOT_CODE);
            licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        }
        // The school code is read from preferences in both branches.
        schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
        mPresenter.getRecentPracticeError(customerId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isJump = false;

    }

    @Override
    public void returnMapData(PintsBean bean) {
        mapStr = new Gson().toJson(bean);
        jumpTrack(mapStr, pathStr);
    }

    @Override
    public void returnMyTrackResultOutside(MyTrackResultOutside outside) {
        // An incomplete result only shows a toast and leaves pathStr as it was.
        if (outside == null || StringUtils.isEmpty(outside.getAreaID())) {
            SuperToast.showShortMessage("数据获取不全");
            return;
        }
        pathStr = new Gson().toJson(outside);
        jumpTrack(mapStr, pathStr);
    }


    @Override
    public void returnRecentPracticeErrorBean(List<RecentPracticeErrorDateCenterBean> errorDateCenterBeanList) {

        if (rvTrackCategoryError != null) {
            // The adapter is built only once; later callbacks reattach the existing adapter and
            // scroll again without rebuilding it.
            if (trackCategoryErrorAdapter == null) {
                // With no matching item code, an empty bean supplies the error list; the loop
                // never breaks, so the last match wins.
                RecentPracticeErrorDateCenterBean recentPracticeErrorDateCenterBean = new RecentPracticeErrorDateCenterBean();
                int s = errorDateCenterBeanList.size();
                for (int i = 0; i < s; i++) {
                    if (errorDateCenterBeanList.get(i).getItemCode().equals(itemCode))
                        recentPracticeErrorDateCenterBean = errorDateCenterBeanList.get(i);
                }
                trackCategoryErrorAdapter = new TrackCategoryErrorAdapter(R.layout.item_track_category_error, recentPracticeErrorDateCenterBean.getErrorInfo());
                trackCategoryErrorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        RecentPracticeErrorDateCenterBean.ErrorInfoBean errorInfoBean = trackCategoryErrorAdapter.getItem(position);
                        if (errorInfoBean == null) {
                            return;
                        }
                        // Braces around the practice ID are stripped before it goes into the URL,
                        // e.g. "{ab12}" becomes "ab12".
                        String practiceID = errorInfoBean.getPracticeID().replace("{", "").replace("}", "");
                        JsonObject jsonObject = new JsonObject();
                        // robotCode, not schoolCode, is sent as the schoolCode query parameter.
                        jsonObject.addProperty("mapDataPath", "http://api.example/app/track/getMapData?schoolCode=" + robotCode + "&licenseType=" + licenseType);
                        jsonObject.addProperty("trackDataPath", "http://api.example/app/track/getTrackData?practiceId=" + practiceID);
                        jsonObject.addProperty("topOffset", "0");
                        Intent intent = new Intent(TrackCategoryErrorActivity.this, MyUnityPlayerActivity.class);
                        intent.putExtra("u3dJson", jsonObject.toString());
                        intent.putExtra("itemCode", itemCode);
                        intent.putExtra("isMain", isMain);
                        // The tapped position comes back through SwitchA and then onCreate, so
                        // scrollToPosition can return the list to that row.
                        intent.putExtra("itemPosition", position);
                        intent.putExtra("reportItemPosition", reportItemPosition);
                        intent.putExtra("keChengNoLogin", keChengNoLogin);
                        startActivity(intent);
                        // This screen closes here, and SwitchA in the Unity screen opens a new
                        // instance rather than resuming this one.
                        finish();
                    }
                });
                // The empty layout appears when the chosen entry has no errors.
                EmptyLayout emptyLayout = new EmptyLayout(this);
                emptyLayout.setErrorType(EmptyLayout.NODATA);
                trackCategoryErrorAdapter.setEmptyView(emptyLayout);
            }
            rvTrackCategoryError.setLayoutManager(new LinearLayoutManager(this));
            rvTrackCategoryError.setAdapter(trackCategoryErrorAdapter);
            rvTrackCategoryError.scrollToPosition(itemPosition);
        }
    }

    @Override
    public void showErrorTip(ErrorType et, int errorCode, String errorMessage) {
        SuperToast.showShortMessage(errorMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same navigation as the title bar icon instead of simply finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A main-flow launch returns to the home screen; otherwise the report screen reopens with
     * reportItemPosition. Either way this activity finishes, which triggers onDestroy and the
     * service stop.
     */
    private void goBack() {
        if (isMain) {
            Intent intent = new Intent(this, HomeActivity2.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, TrainingAnalysisReportActivity.class);
            intent.putExtra("reportItemPosition", reportItemPosition);
            startActivity(intent);
        }
        finish();
    }


    private void jumpTrack(String mapData, String pathData) {
    }

}
