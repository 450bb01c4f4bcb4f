/*
 * Shows the user's coupons in one list, split into three groups by coupon type, with tabs that
 * pick a group and two toggles that show activated or not-yet-activated items. Start-up sends a
 * gift request with the province passed in the intent. When no province is passed, it asks for
 * location permission and uses the province from the first successful AMap fix. Presenter replies
 * chain: the gift reply requests the coupon list, the list reply rebuilds the adapter, and an
 * activation reply or a successful donation reloads the list. The adapter and group lists exist
 * only after the first list reply, so tab and toggle taps before that do nothing.
 */
package com.talmetor.jky.ui.my.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.adapter.KaoLaWalletActivityAdapter;
import com.talmetor.jky.ui.my.contract.KaoLaMyCardActivityContract;
import com.talmetor.jky.ui.my.presenter.KaoLaMyCardActivityPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.utils.WalletWithdrawalDialog;
import com.talmetor.jky.view.EmptyLayout;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的卡券
 */
public class KaoLaMyCardActivity extends BaseActivity<KaoLaMyCardActivityPresenter> implements KaoLaMyCardActivityContract {

    @Bind(R.id.rv_my)
    RecyclerView rvMy;
    @Bind(R.id.iv_activated)
    ImageView ivActivated;
    @Bind(R.id.ll_activated)
    LinearLayout llActivated;
    @Bind(R.id.iv_not_active)
    ImageView ivNotActive;
    @Bind(R.id.ll_not_active)
    LinearLayout llNotActive;
    @Bind(R.id.iv_progress)
    GifImageView ivProgress;
    /**
     * Read from shared preferences in onCreate and sent, with userId, in the gift and list
     * requests.
     */
    private String schoolCode;

    private String userId;

    /**
     * Set by the location listener as the text form of a successful fix's coordinates.
     */
    private String currentLatitude;

    private String currentLongitude;

    /**
     * Built anew on every coupon list reply and null until the first one; the tab and toggle
     * handlers check for null before use.
     */
    private KaoLaWalletActivityAdapter kaoLaWalletActivityAdapter;

    /**
     * The three group lists are rebuilt on each list reply. The adapter starts on zheKouList, and
     * tab clicks swap in the other groups.
     */
    private ArrayList<CouponBean> zheKouList;

    private ArrayList<CouponBean> manJianList;

    private ArrayList<CouponBean> fenXiaoList;

    /**
     * Kept in a field so the dialog's confirm listener can read the entered phone number and close
     * the dialog.
     */
    private WalletWithdrawalDialog walletWithdrawalDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kao_la_my_card;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
        new TitleBarQuestions(this).setTitleText("我的卡券");

        userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        schoolCode = SharePreferencesUtils.getString(CustomeString.SCHOOL_CODE);

        // An empty or missing province extra triggers the permission request and location lookup.
        // Otherwise the gift request is sent at once and location is never started.
        String currentProvince = getIntent().getStringExtra("currentProvince");
        if (StringUtils.isEmpty(currentProvince)) {
            PermissionUtils.getPremissions(this, Permission.Group.LOCATION, new PermissionUtils.InterfacePermission() {
                @Override
                public void permissionCallBack() {
                    // The progress GIF stays visible until a successful fix hides it.
                    ivProgress.setVisibility(View.VISIBLE);
                    setLocationClient();
                }
            });
        } else {
            mPresenter.giftCoupon(userId, schoolCode, currentProvince);
        }
    }


    /**
     * Created only in setLocationClient, so it stays null when the province came from the intent.
     */
    public AMapLocationClient mLocationClient = null;

    public AMapLocationClientOption mLocationOption = null;

    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only LOCATION_SUCCESS counts as a fix. On any other code the error is logged, no
                // request is sent and the progress indicator stays visible.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    String locationTypeStr = aMapLocation.getLocationType() + "";//获取当前定位结果来源

                    // These locals share names with the fields; the fields are set from them
                    // further down.
                    Double currentLatitude = aMapLocation.getLatitude();//获取纬度
                    Double currentLongitude = aMapLocation.getLongitude();//获取经度

                    String accuracyStr = aMapLocation.getAccuracy() + "";//获取精度信息

                    String  address = aMapLocation.getAddress();//地址
                    String  country = aMapLocation.getCountry();//国家信息

                    String  province = aMapLocation.getProvince();//省信息

                    String  city = aMapLocation.getCity();//城市信息

                    String  district = aMapLocation.getDistrict();//城区信息

                    String  street = aMapLocation.getStreet();//街道信息

                    String  streetNum = aMapLocation.getStreetNum();//街道门牌号信息

                    String  cityCode = aMapLocation.getCityCode();//城市编码

                    String  adCode = aMapLocation.getAdCode();//地区编码

                    String  aoiName = aMapLocation.getAoiName();//获取当前定位点的AOI信息

                    String  buildingId = aMapLocation.getBuildingId();//获取当前室内定位的建筑物Id

                    String  floor = aMapLocation.getFloor();// 获取当前室内定位的楼层

                    String gpsAccuracyStatusStr = aMapLocation.getGpsAccuracyStatus() + "";//获取GPS的当前状态


                    // Persists the fix in shared preferences under exactly these keys, then copies
                    // the coordinates into the activity's fields.
                    SharePreferencesUtils.putString(KaoLaMyCardActivity.this, "latitude", currentLatitude + "");
                    SharePreferencesUtils.putString(KaoLaMyCardActivity.this, "lontitude", currentLongitude + "");
                    SharePreferencesUtils.putString(KaoLaMyCardActivity.this, "location_city", city);
                    KaoLaMyCardActivity.this.currentLatitude = currentLatitude+"";
                    KaoLaMyCardActivity.this.currentLongitude = currentLongitude+"";
                    ivProgress.setVisibility(View.GONE);
                    // The first fix ends the location, so it runs gift, then list, then a tab
                    // rebuild once.
                    mLocationClient.stopLocation();
                    // Sends the province of this fix, because the intent extra was empty on this
                    // path.
                    mPresenter.giftCoupon(userId,schoolCode,province);
                }else {
                    //定位失败:errCode等于0是定位成功，其他的为定位失败
                    Log.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @OnClick({R.id.ll_activated, R.id.ll_not_active, R.id.tv_menu_zhe_kou, R.id.tv_menu_man_jian, R.id.tv_menu_fen_xiao})
    public void onViewClicked(View view) {
        // The two rows only switch which subset of the current group is shown. The three menu tabs
        // swap the group and reset to the not-active subset.
        switch (view.getId()) {
            case R.id.ll_activated:
                showActive(true);
                break;
            case R.id.ll_not_active:
                showActive(false);
                break;
            case R.id.tv_menu_fen_xiao:
                setAdapterNewData(fenXiaoList);
                break;
            case R.id.tv_menu_man_jian:
                setAdapterNewData(manJianList);
                break;
            case R.id.tv_menu_zhe_kou: // 折扣
                setAdapterNewData(zheKouList);
                break;
        }
    }

    /**
     * Replaces the adapter's data with the chosen group and then forces the not-active view, so
     * every tab switch starts on not-active items. The lists and the adapter are created together,
     * so a null list never reaches the adapter.
     */
    private void setAdapterNewData(ArrayList<CouponBean> list) {
        if (kaoLaWalletActivityAdapter != null) {
            kaoLaWalletActivityAdapter.setMyNewData(list);
            showActive(false);
        }
    }

    /**
     * Tells the adapter which subset to show and marks the chosen row's image VISIBLE. The other
     * image becomes INVISIBLE, so it keeps its layout space.
     */
    private void showActive(boolean is) {
        if (kaoLaWalletActivityAdapter != null) {
            if (is) {
                kaoLaWalletActivityAdapter.showActivated();
            } else {
                kaoLaWalletActivityAdapter.showNotActive();
            }
            ivNotActive.setVisibility(is?View.INVISIBLE:View.VISIBLE);
            ivActivated.setVisibility(is?View.VISIBLE:View.INVISIBLE);
        }
    }


    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    public void retrunCouponList(List<CouponBean> bean) {

        // rvMy is null once unbind has cleared it, so a late reply returns here without touching
        // any views.
        if (rvMy == null) {
            return;
        }

        // Fresh lists on every reply, so a reload drops everything from the previous reply.
        zheKouList = new ArrayList<>();
        manJianList = new ArrayList<>();
        fenXiaoList = new ArrayList<>();
        int size = bean.size();
        for (int i = 0; i < size; i++) {
            CouponBean couponBean = bean.get(i);
            // Types "10", "11" and "12" go to the three groups; coupons of any other type appear
            // in no tab.
            String couponType = couponBean.getCouponInfo().getCouponType();
            if ("10".equals(couponType)) {    // 折扣
                zheKouList.add(couponBean);
            } else if ("11".equals(couponType)) { // 满减
                manJianList.add(couponBean);
            } else if ("12".equals(couponType)) {
                fenXiaoList.add(couponBean);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        // Every reply builds a new adapter on the first group with an empty-state view, so a
        // reload resets the screen to zheKouList with not-active items.
        kaoLaWalletActivityAdapter = new KaoLaWalletActivityAdapter(zheKouList);
        EmptyLayout emptyLayout = new EmptyLayout(this);
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        kaoLaWalletActivityAdapter.setEmptyView(emptyLayout);
        rvMy.setLayoutManager(linearLayoutManager);
        rvMy.setAdapter(kaoLaWalletActivityAdapter);
        kaoLaWalletActivityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A null item for the clicked position makes the whole click a no-op.
                final CouponBean item = kaoLaWalletActivityAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_more:
                        kaoLaWalletActivityAdapter.openOrClose(position);
                        break;
                    case R.id.tv_click_top: //激活
                        // A tap that FastClickUtils.isFastClick reports as fast is dropped before
                        // anything is sent.
                        if(FastClickUtils.isFastClick()){
                            return;
                        }
                        // Activation is sent only when the button text is exactly "激活"; any other
                        // label on this button does nothing here.
                        String clickStr = ((TextView)view).getText().toString();
                        if("激活".equals(clickStr)){
                            mPresenter.activation(item.getId()+"");
                        }
                        break;
                    case R.id.tv_click_bottom: //转赠
                        if(FastClickUtils.isFastClick()){
                            return;
                        }
                        // The dialog's left button submits the donation. It needs a non-empty
                        // phone number, then sends the coupon's id and couponId, the user id and
                        // the entered number.
                        walletWithdrawalDialog = new WalletWithdrawalDialog().getDialog(KaoLaMyCardActivity.this, 2)
                                .setLeftListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(FastClickUtils.isFastClick()){
                                            return;
                                        }
                                        String str = walletWithdrawalDialog.getFirstEditText();
                                        if (StringUtils.isEmpty(str)) {
                                            SuperToast.showShortMessage("请输入要转赠的手机号");
                                        } else {
                                            mPresenter.donationCoupon(item.getId() +"", item.getCouponId() + "", userId, str);
                                            // The dialog closes right after sending; the outcome
                                            // arrives later in retrunDonationCoupon.
                                            walletWithdrawalDialog.goCancel();
                                        }
                                    }
                                });
                        walletWithdrawalDialog.showMyDialog();
                        break;
                }
            }
        });

        // Opens on the not-active subset so the list matches the indicator images.
        showActive(false);
    }

    @Override
    public void retrunActivation(NullBean bean) {
        // Any activation reply reloads the whole list, which rebuilds the adapter and resets the
        // tab and toggle.
        mPresenter.couponList(userId,schoolCode);
    }

    @Override
    public void retrunDonationCoupon(NullBean bean) {
        // A null reply or an empty message shows nothing and reloads nothing. Otherwise the dialog
        // title depends on whether the status equals "Success", and only in that case is the list
        // reloaded.
        if (bean != null) {
            String nullMessage = bean.getNullMessage();
            if (!StringUtils.isEmpty(nullMessage)) {
                new WalletWithdrawalDialog().getDialog(this, 1)
                        .setTitle(bean.getStatus().equals("Success")?"转赠成功":"转赠失败")
                        .setRightBtnText("知道了")
                        .setContent(nullMessage)
                        .showMyDialog();
                if(bean.getStatus().equals("Success")){
                    mPresenter.couponList(userId,schoolCode);
                }
            }
        }
    }

    @Override
    public void retrunGiftCoupon(NullBean bean) {
        // The gift reply only acts as a trigger: whatever it contains, the coupon list is
        // requested next.
        mPresenter.couponList(userId,schoolCode);
    }


    /**
     * Continuous mode reports a fix every 2000 ms with the cache off until the first fix reaches
     * mLocationListener, which stops it and starts the gift request.
     */
    private void setLocationClient(){
        // A new client is made on each call, and it runs only after location permission has been
        // granted.
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);


        //设置为连续定位
        mLocationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }
}
