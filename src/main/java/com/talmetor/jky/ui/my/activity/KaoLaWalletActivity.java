/*
 * Shows the user's wallet: a balance count and a coupon list that can be filtered into activated
 * and not-yet-activated items, with actions to activate, donate or cash out. onCreate reads the
 * user id and school code from shared preferences and asks the presenter for the balance. It then
 * requests the gift coupon, either straight away with a province passed in the intent, or after a
 * location permission grant and a successful map fix. Presenter replies come back through the
 * retrun* callbacks: the gift and activation replies reload the coupon list, and a successful
 * donation reply reloads it too. Each list reply builds a fresh adapter and resets the view to the
 * not-active filter.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.adapter.KaoLaWalletActivityAdapter;
import com.talmetor.jky.ui.my.contract.KaoLaWalletContract;
import com.talmetor.jky.ui.my.presenter.KaoLaWalletPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.utils.WalletWithdrawalDialog;
import com.talmetor.jky.view.EmptyLayout;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class KaoLaWalletActivity extends BaseActivity<KaoLaWalletPresenter> implements KaoLaWalletContract {
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rv_my)
    RecyclerView rvMy;
    @Bind(R.id.iv_activated)
    ImageView ivActivated;
    @Bind(R.id.ll_activated)
    LinearLayout llActivated;
    @Bind(R.id.iv_not_active)
    ImageView ivNotActive;
    @Bind(R.id.iv_progress)
    GifImageView ivProgress;
    @Bind(R.id.ll_not_active)
    LinearLayout llNotActive;
    /**
     * Balance as shown on screen: the presenter's value times ten; cash-out divides by ten again
     * before passing it on.
     */
    private double num;
    /**
     * Holds the most recently opened dialog so its confirm listener can read its input and close
     * it; each item action replaces it.
     */
    private WalletWithdrawalDialog walletWithdrawalDialog;
    /**
     * Null until the first coupon list reply; showActive does nothing before then.
     */
    private KaoLaWalletActivityAdapter kaoLaWalletActivityAdapter;
    private String userId;
    private String schoolCode;

    //声明mlocationClient对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    //声明AMapLocationListener接口对象
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Fires for every fix while the client runs; the client repeats every 2000 ms, so
            // stopping it on the first success ends the repeats.
            if (amapLocation != null) {
                // Any code other than LOCATION_SUCCESS is only logged, and no coupon request is
                // made.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息，设置相关消息
                    String locationType = amapLocation.getLocationType() + "";//获取当前定位结果来源
                    Double latitude = amapLocation.getLatitude();//获取纬度
                    Double longitude = amapLocation.getLongitude();//获取经度
                    String accuracy = amapLocation.getAccuracy() + "";//获取精度信息
                    String address = amapLocation.getAddress();//地址
                    String country = amapLocation.getCountry();//国家信息
                    String province = amapLocation.getProvince();//省信息
                    String city = amapLocation.getCity();//城市信息
                    String district = amapLocation.getDistrict();//城区信息
                    String street = amapLocation.getStreet();//街道信息
                    String streetNum = amapLocation.getStreetNum();//街道门牌号信息
                    String cityCode = amapLocation.getCityCode();//城市编码
                    String adCode = amapLocation.getAdCode();//地区编码
                    String aoiName = amapLocation.getAoiName();//获取当前定位点的AOI信息
                    String buildingId = amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    String floor = amapLocation.getFloor();//获取当前室内定位的楼层
                    String gpsAccuracyStatus = amapLocation.getGpsAccuracyStatus() + "";//获取GPS的当前状态

                    // The coordinates and city are saved to shared preferences under these keys as
                    // strings, such as 39.9 becoming "39.9"; the province is not saved and goes
                    // only to the request.
                    SharePreferencesUtils.putString(KaoLaWalletActivity.this, "latitude", latitude + "");
                    SharePreferencesUtils.putString(KaoLaWalletActivity.this, "lontitude", longitude + "");
                    SharePreferencesUtils.putString(KaoLaWalletActivity.this, "location_city", city);
                    currentLatitude = latitude + "";
                    currentLongitude = longitude + "";

                    ivProgress.setVisibility(View.GONE);
                    // Hides the spinner shown after the permission grant, ends the location, then
                    // requests the gift coupon for the fixed province. Its reply triggers the
                    // coupon list load.
                    mLocationClient.stopLocation();
                    mPresenter.giftCoupon(userId, schoolCode, province);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());

                }
            }
        }
    };
    private String currentLatitude;
    private String currentLongitude;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kao_la_wallet;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // White status bar with dark icons (light mode) so the icons stay visible on it.
        StatusBarCompat.setStatusBarColor(KaoLaWalletActivity.this, ContextCompat.getColor(KaoLaWalletActivity.this, R.color.white));
        BarUtils.setStatusBarLightMode(KaoLaWalletActivity.this, true);

        TitleBarQuestions titleBarQuestions = new TitleBarQuestions(this);
        titleBarQuestions.setTitleText("驾考钱包");
        // userId and schoolCode are needed by the later presenter calls, so they are read before
        // the first one.
        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);
        mPresenter.redpackage(userId);

        Intent intent = getIntent();
        String currentProvince = intent.getStringExtra("currentProvince");
        // An empty or missing province means location is needed first; on a grant the callback
        // shows the progress gif and starts the client, whose listener then sends the gift
        // request.
        if (StringUtils.isEmpty(currentProvince)) {
            PermissionUtils.getPremissions(this, Permission.Group.LOCATION, new PermissionUtils.InterfacePermission() {
                @Override
                public void permissionCallBack() {
                    ivProgress.setVisibility(View.VISIBLE);
                    setLocationClient();
                }
            });
        } else {
            mPresenter.giftCoupon(userId, schoolCode, currentProvince);
        }
    }

    /**
     * Configures high-accuracy, repeating, cache-free location for a sign-in purpose and starts
     * it; only called from the permission callback.
     */
    private void setLocationClient() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //持续定位，不只定位一次
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        //给定位客户端对象设置定位参数并启动定位
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting lets the client begin from a stopped state each time it is
            // configured.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

    }

    @Override
    public void retrunWallet(String redpackage) {
        // An empty reply counts as 0. Example: "1.5" gives num 15.0, so the text is "15.0个". The
        // span then runs from index 4 to 5, shrinking only the trailing unit character to 75%
        // size.
        num = Double.parseDouble(StringUtils.isEmpty(redpackage) ? "0" : redpackage) * 10;

        SpannableStringBuilder builder = new SpannableStringBuilder(num + "个");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
        builder.setSpan(sizeSpan, String.valueOf(num).length(), String.valueOf(num).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNum.setText(builder);

    }

    @Override
    public void retrunCouponList(List<CouponBean> response) {
        // The binder nulls rvMy on unbind, so a reply arriving after that is dropped instead of
        // touching released views.
        if (rvMy == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new adapter replaces the old one on every reload, so expand states and the item
        // listener are rebuilt here; the empty layout shows when the list has no items.
        kaoLaWalletActivityAdapter = new KaoLaWalletActivityAdapter(response);
        EmptyLayout emptyView = new EmptyLayout(this);
        emptyView.setErrorType(EmptyLayout.NODATA);
        kaoLaWalletActivityAdapter.setEmptyView(emptyView);
        rvMy.setLayoutManager(linearLayoutManager);
        rvMy.setAdapter(kaoLaWalletActivityAdapter);
        kaoLaWalletActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialogs below capture this coupon, so their confirm buttons act on the item
                // that was tapped.
                CouponBean couponBean = kaoLaWalletActivityAdapter.getItem(position);
                if (couponBean == null) {
                    return;
                }

                switch (view.getId()) {
                    case R.id.tv_more:
                        kaoLaWalletActivityAdapter.openOrClose(position);
                        break;
                    case R.id.tv_click_top:
                        // When FastClickUtils reports a fast click, the tap is ignored; the same
                        // check guards the confirm button inside the dialog.
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        String receiveStatus = ((TextView) view).getText().toString();
                        // The action depends on the button's current text: only the text 激活 opens
                        // the type 3 dialog, and any other label does nothing.
                        if ("激活".equals(receiveStatus)) {
                            walletWithdrawalDialog = new WalletWithdrawalDialog().getDialog(KaoLaWalletActivity.this, 3).setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(FastClickUtils.isFastClick()){
                                        return;
                                    }
                                    // The request is sent and the dialog closed at once; the list
                                    // is refreshed when retrunActivation is called.
                                    mPresenter.activation(couponBean.getId() + "");
                                    walletWithdrawalDialog.goCancel();
                                }
                            });

                            walletWithdrawalDialog.showMyDialog();
                        }
                        break;
                    case R.id.tv_click_bottom:
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        walletWithdrawalDialog = new WalletWithdrawalDialog().getDialog(KaoLaWalletActivity.this, 2).setLeftListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(FastClickUtils.isFastClick()){
                                    return;
                                }
                                String firstEditText = walletWithdrawalDialog.getFirstEditText();
                                // An empty number shows a toast and leaves the dialog open so the
                                // user can type it.
                                if (StringUtils.isEmpty(firstEditText)) {
                                    SuperToast.showShortMessage("请输入要转赠的手机号");
                                    return;
                                }
                                // Passes the row id, the coupon id, the sender's user id and the
                                // typed number; the outcome dialog is shown by
                                // retrunDonationCoupon.
                                mPresenter.donationCoupon(couponBean.getId() + "", couponBean.getCouponId() + "", userId, firstEditText);
                                walletWithdrawalDialog.goCancel();
                            }
                        });

                        walletWithdrawalDialog.showMyDialog();
                        break;
                }
            }
        });
        // Every reload lands on the not-active filter, whatever filter was selected before.
        showActive(false);
    }

    @Override
    public void retrunActivation(NullBean response) {

        // The activation reply is not inspected; the list is reloaded whatever it contains.
        mPresenter.couponList(userId, schoolCode);

    }

    @Override
    public void retrunDonationCoupon(NullBean nullBean) {
        // A null reply or an empty message shows nothing and skips the reload.
        if (nullBean == null) {
            return;
        }
        String nullMessage = nullBean.getNullMessage();
        if (StringUtils.isEmpty(nullMessage)) {
            return;
        }
      // Dialog type 1 reports the result; only status "Success" picks the success title, and any
      // other status gets the failure title.
      new WalletWithdrawalDialog().getDialog(this, 1).setTitle(nullBean.getStatus()
          .equals("Success") ? "转赠成功" : "转赠失败").setRightBtnText("知道了").setContent(nullMessage).showMyDialog();
        if (nullBean.getStatus().equals("Success")) {
            mPresenter.couponList(userId, schoolCode);
        }

    }

    @Override
    public void retrunGiftCoupon(NullBean response) {
        // Completes the startup chain: the gift reply, whatever its content, triggers the first
        // coupon list load.
        mPresenter.couponList(userId, schoolCode);
    }

    @Override
    public void retrunCashoutAll(NullBean nullBean) {

    }

    @Override
    public void showErrorTip(ErrorType error, int errorCode, String msg) {

    }

    @OnClick({R.id.ll_activated, R.id.ll_not_active, R.id.ll_cashout})
    public void onViewClicked(View view) {
        // Reached through the binder's debounced listeners for the three bound layouts.
        switch (view.getId()) {
            case R.id.ll_activated:
                showActive(true);
                break;
            case R.id.ll_not_active:
                showActive(false);
                break;
            case R.id.ll_cashout:
                // A zero balance, including an empty balance reply, shows a toast instead of
                // opening withdrawal.
                if (num <= 0) {
                    SuperToast.showShortMessage("快去抢红包吧");
                    return;
                }
                Bundle bundle = new Bundle();
                // The scaled value is divided back before passing on: num 15.0 sends "1.5".
                bundle.putString("num", num / 10 + "");
                UiUtil.openActivity(KaoLaWalletActivity.this, WalletWithdrawalActivity.class, bundle);
                break;
        }
    }

    /**
     * Tells the adapter which coupons to show and swaps the two tab indicators; INVISIBLE keeps
     * each indicator's space so the layout does not shift.
     */
    private void showActive(boolean active) {
        if (kaoLaWalletActivityAdapter != null) {
            if (active) {
                kaoLaWalletActivityAdapter.showActivated();
            } else {
                kaoLaWalletActivityAdapter.showNotActive();
            }

            ivNotActive.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
            ivActivated.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The balance is fetched again whenever the activity returns from a stopped state, such as
        // after the withdrawal screen closes; the coupon list is not reloaded here.
        mPresenter.redpackage(userId);
    }
}
