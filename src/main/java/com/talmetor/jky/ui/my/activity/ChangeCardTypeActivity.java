/*
 * Lets the user pick a vehicle type and submit it. Three image tiles and ten radio buttons in
 * three groups write the chosen type code into CX, and the confirm button opens a dialog whose
 * positive button sends CX, with the stored id and token, to the presenter. When the presenter
 * reports success through returnUpdataUserInfoStatus, CX is written into the cached user_info JSON
 * and into shared preferences, and is handed back to the caller as the activity result. The
 * starting type comes from the launching intent's extras and falls back to car. A separate path
 * opens a city picker and shows the city name it returns.
 */
package com.talmetor.jky.ui.my.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.locationselectcity.LocationSelectCityActivity;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.ChangeCardTypeContract;
import com.talmetor.jky.ui.my.presenter.ChangeCardTypePresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionsChecker;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.SelectorImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnCheckedChangeListener so the activity itself is the listener registered on every
 * radio button in initView; ChangeCardTypeContract supplies the presenter callbacks.
 */
public class ChangeCardTypeActivity extends BaseActivity<ChangeCardTypePresenter> implements CompoundButton.OnCheckedChangeListener, ChangeCardTypeContract {

    /**
     * The three groups are kept mutually exclusive by onCheckedChanged, which clears the other
     * groups whenever a button in one of them becomes checked.
     */
    @Bind(R.id.rg_driver_license)
    RadioGroup rg_driver_license;
    @Bind(R.id.rg_qualification_certificate1)
    RadioGroup rg_qualification_certificate1;
    @Bind(R.id.rg_qualification_certificate2)
    RadioGroup rg_qualification_certificate2;
    @Bind(R.id.xiaoche_rb)
    RadioButton xiaoche_rb;
    @Bind(R.id.huoche_rb)
    RadioButton huoche_rb;
    @Bind(R.id.keche_rb)
    RadioButton keche_rb;
    @Bind(R.id.motuoche_rb)
    RadioButton motuoche_rb;
    @Bind(R.id.huoche_rb1)
    RadioButton huoche_rb1;
    @Bind(R.id.keche_rb1)
    RadioButton keche_rb1;
    @Bind(R.id.jiaolian_rb)
    RadioButton jiaolian_rb;
    @Bind(R.id.chuzuche_rb)
    RadioButton chuzuche_rb;
    @Bind(R.id.wangyueche_rb)
    RadioButton wangyueche_rb;
    @Bind(R.id.weixianpin_rb)
    RadioButton weixianpin_rb;
    private TextView location_city_tv;
    private String finishType;

    /**
     * initData must run before initView, because initView reads vehicleType and initData may
     * replace it from the intent.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * The default covers a launch without extras. When extras exist but lack the key, getString
     * returns null and initView restores "car" through its isEmpty check.
     */
    private String vehicleType = "car";

    /**
     * Each extra is read only when the intent carries a bundle; a missing isGoCommunity key reads
     * as false through Bundle.getBoolean.
     */
    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            finishType = getIntent().getExtras().getString("finish");
            vehicleType = getIntent().getExtras().getString("vehicleType");
            isGoCommunity = getIntent().getExtras().getBoolean("isGoCommunity");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.change_cardtype_activity;
    }

    private boolean isGoCommunity;

    /**
     * Registers this activity as the checked-change listener of all ten radio buttons, then
     * selects the starting tile. Each tile listener returns early when its tile is already
     * checked, so tapping the selected tile again leaves CX and the colours as they are.
     */
    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setLiftIconInvisible();
        titleBar.setTitleText("身份确认");

        location_city_tv = (TextView) findViewById(R.id.location_city_tv);

        xiaoche_rb.setOnCheckedChangeListener(this);
        huoche_rb.setOnCheckedChangeListener(this);
        keche_rb.setOnCheckedChangeListener(this);
        motuoche_rb.setOnCheckedChangeListener(this);
        jiaolian_rb.setOnCheckedChangeListener(this);
        chuzuche_rb.setOnCheckedChangeListener(this);
        huoche_rb1.setOnCheckedChangeListener(this);
        keche_rb1.setOnCheckedChangeListener(this);
        wangyueche_rb.setOnCheckedChangeListener(this);
        weixianpin_rb.setOnCheckedChangeListener(this);

        // Example: an intent with vehicleType "" or without the key ends up as "car", and
        // changeStatus("car") then highlights the car tile through setCar.
        if (StringUtils.isEmpty(vehicleType)) {
            vehicleType = "car";
        }
        changeStatus(vehicleType);


        // cxs[0] is "car", so this tile routes through setCar. The huoche tile uses cxs[1]
        // ("truck") and the keche tile cxs[2] ("bus").
        xiaoche_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (xiaoche_iv.isChecked()) {
                    return;
                }
                changeStatus(cxs[0]);
            }
        });


        huoche_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (huoche_iv.isChecked()) {
                    return;
                }
                changeStatus(cxs[1]);
            }
        });
        keche_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keche_iv.isChecked()) {
                    return;
                }
                changeStatus(cxs[2]);
            }
        });


    }

    /**
     * Stores cx in CX before choosing a tile, so CX keeps even a code that matches no case.
     * Starting with "D,E,F" (cxs[3]) sets CX to "D,E,F" while the default branch highlights the
     * car tile.
     */
    private void changeStatus(String cx) {
        CX = cx;
        switch (CX) {
            case "car":
                setCar();
                break;
            case "truck":
                setTrack();
                break;
            case "bus":
                setBus();
                break;
            default:
                setCar();
                break;
        }
    }

    /**
     * Calls toggle on keche_iv with the negation of its current checked state. If the tile ends up
     * checked, its card gets the _47b579 colour, the other two cards turn white, and the other two
     * tiles are unchecked and given their _n_new images. Otherwise only its own card turns white.
     */
    private void setBus() {
        keche_iv.toggle(!keche_iv.isChecked());
        if (keche_iv.isChecked()) {
            keche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color._47b579));
            huoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            xiaoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            xiaoche_iv.setChecked(false);
            huoche_iv.setChecked(false);
            xiaoche_iv.setImageResource(R.mipmap.xiaoche_n_new);
            huoche_iv.setImageResource(R.mipmap.huoche_n_new);
        } else {
            keche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Same pattern as setBus, applied to the huoche tile; changeStatus calls it for "truck".
     */
    private void setTrack() {
        huoche_iv.toggle(!huoche_iv.isChecked());
        if (huoche_iv.isChecked()) {
            huoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color._47b579));
            xiaoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            keche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            keche_iv.setChecked(false);
            xiaoche_iv.setChecked(false);
            keche_iv.setImageResource(R.mipmap.keche_n_new);
            xiaoche_iv.setImageResource(R.mipmap.xiaoche_n_new);
        } else {
            huoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * Same pattern for the xiaoche tile. changeStatus calls it both for "car" and for any
     * unmatched code.
     */
    private void setCar() {
        xiaoche_iv.toggle(!xiaoche_iv.isChecked());
        if (xiaoche_iv.isChecked()) {
            xiaoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color._47b579));
            huoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            keche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
            keche_iv.setChecked(false);
            huoche_iv.setChecked(false);
            keche_iv.setImageResource(R.mipmap.keche_n_new);
            huoche_iv.setImageResource(R.mipmap.huoche_n_new);
        } else {
            xiaoche_cardview.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * The confirm view does not submit directly but opens the confirmation dialog. The city
     * picker's answer comes back in onActivityResult under REQUEST_CODE_LOCATION.
     */
    @OnClick({R.id.rl_titleback, R.id.sure_tv, R.id.location_city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_titleback:
                finish();
                break;
            case R.id.sure_tv:
                showDialog("温馨提示", "是否保存您的修改");
                break;
            case R.id.location_city_tv:
                Intent mIntent = new Intent();
                mIntent.setClass(this, LocationSelectCityActivity.class);
                UiUtil.openActivityForResult(this, mIntent, REQUEST_CODE_LOCATION);

                break;
        }
    }


    /**
     * 200 serves both as the request code for the city picker and as the permission request code
     * passed by initLocation.
     */
    private static final int REQUEST_CODE_LOCATION = 200;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /*
 * 初始化定位
 * */
    private void initLocation() {
        PermissionsChecker mPermissionsChecker = PermissionsChecker.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                Debug.debugByTag("permiss", "-----permiss--true");
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_LOCATION);
            } else {
                Debug.debugByTag("permiss", "-----permiss--false");
            }
        } else {
            Debug.debugByTag("permiss", "-----permiss--6.0以下");

        }
    }

    /*
     * 正在给你定位
     * */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private void setLocationClient() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //可选，设置定位间隔
        mLocationOption.setInterval(1000);
        //可选，设置是否使用缓存定位
        mLocationOption.setLocationCacheEnable(false);
        //设置定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //先停止定位
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }
    }

    //声明mLocationListener接口
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Any code other than LOCATION_SUCCESS is only logged and leaves the stored
                // location and the city text unchanged.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
//可在其中解析amapLocation获取相应内容。
                    //定位类型
                    String locationType = amapLocation.getLocationType() + "";
                    //获取纬度
                    double latitude = amapLocation.getLatitude();
                    //获取经度
                    double longitude = amapLocation.getLongitude();
                    //获取精度信息
                    String accuracy = amapLocation.getAccuracy() + "";
                    //地址
                    String address = amapLocation.getAddress();
                    //国家信息
                    String country = amapLocation.getCountry();
                    //省信息
                    String province = amapLocation.getProvince();
                    //城市信息
                    String city = amapLocation.getCity();
                    //城区信息
                    String district = amapLocation.getDistrict();
                    //街道信息
                    String street = amapLocation.getStreet();
                    //街道门牌号信息
                    String streetNumber = amapLocation.getStreetNum();
                    //城市编码
                    String cityCode = amapLocation.getCityCode();
                    //地区编码
                    String adCode = amapLocation.getAdCode();
                    //获取当前定位点的AOI信息
                    String AOI = amapLocation.getAoiName();
                    //获取当前室内定位的建筑物Id
                    String buildingId = amapLocation.getBuildingId();
                    //获取当前室内定位的楼层
                    String floor = amapLocation.getFloor() + "";
                    //获取GPS的当前状态
                    String gpsStatus = amapLocation.getGpsAccuracyStatus() + "";

                    //存储
                    SharePreferencesUtils.putString(ChangeCardTypeActivity.this, "latitude", latitude + "");
                    SharePreferencesUtils.putString(ChangeCardTypeActivity.this, "lontitude", longitude + "");
                    SharePreferencesUtils.putString(ChangeCardTypeActivity.this, "location_city", city);

                    location_city_tv.setText(city);


                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /*
    * 是否更改信息
    * */
    private void showDialog(String title, String string) {
        // CX is read when the positive button is pressed, not when the dialog is built. The
        // negative button only dismisses, so neither CX nor the stored data changes.
        CustomDialog.Builder builder = new CustomDialog.Builder(
                this);
        builder.setTitle(title);
        builder.setMessage(string);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        updateUserInfo(CX);

                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }


    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String message) {

    }

    /**
     * data is null when the picker closes without returning an intent, and the method returns
     * before the switch. Only a non-empty city_name replaces the text, so an empty or missing
     * extra keeps the city already shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                if (!StringUtils.isEmpty(data.getStringExtra("city_name"))) {
                    location_city_tv.setText(data.getStringExtra("city_name"));

                }
                break;

        }
    }


    /**
     * Builds the request from the token and id kept in shared preferences plus cx as vehicleType,
     * and passes the map to the presenter. Success comes back through returnUpdataUserInfoStatus.
     */
    private void updateUserInfo(String cx) {


        String token = SharePreferencesUtils.getString(this, "token");
        String id = SharePreferencesUtils.getString(this, "id");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("token", token);
        map.put("vehicleType", cx);
        mPresenter.updateUserInfo(map);
    }

    /**
     * A read-modify-write on the cached user_info JSON. Gson parses it into LoginBean, the vehicle
     * type is set on its info object, and the record is serialized and stored back under the same
     * key. Any JSON property LoginBean does not declare is dropped by this round trip.
     */
    private void upDateCache(String cx) {
        ACache aCache = ACache.get(this);
        String user_info_json = aCache.getAsString("user_info");
        LoginBean userinfo = new Gson().fromJson(user_info_json, LoginBean.class);
        userinfo.getInfo().setVehicleType(cx);
        user_info_json = new Gson().toJson(userinfo);
        aCache.put("user_info", user_info_json);
    }


    /**
     * Acts only when a button becomes checked. The check(-1) calls clear whole groups, and the
     * buttons they uncheck re-enter here with isChecked false and do nothing, so there is no
     * cascade. The first four buttons also set CX from cxs[0] to cxs[3]; checking motuoche_rb, for
     * example, sets CX to "D,E,F", which is what the dialog then sends. The other six only clear
     * groups.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // The first four buttons clear both qualification groups.
            case R.id.xiaoche_rb:
                if (isChecked) {
                    CX = cxs[0];
                    rg_qualification_certificate1.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;

            case R.id.huoche_rb:
                if (isChecked) {
                    CX = cxs[1];
                    rg_qualification_certificate1.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            case R.id.keche_rb:
                if (isChecked) {
                    CX = cxs[2];
                    rg_qualification_certificate1.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            case R.id.motuoche_rb:
                if (isChecked) {
                    CX = cxs[3];
                    rg_qualification_certificate1.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            // huoche_rb1, keche_rb1, jiaolian_rb and chuzuche_rb clear the licence group and the
            // second qualification group.
            case R.id.huoche_rb1:
                if (isChecked) {
                    rg_driver_license.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            case R.id.keche_rb1:
                if (isChecked) {
                    rg_driver_license.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            case R.id.jiaolian_rb:
                if (isChecked) {
                    rg_driver_license.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;
            case R.id.chuzuche_rb:
                if (isChecked) {
                    rg_driver_license.check(-1);
                    rg_qualification_certificate2.check(-1);
                }
                break;

            // wangyueche_rb and weixianpin_rb clear the licence group and the first qualification
            // group.
            case R.id.wangyueche_rb:
                if (isChecked) {
                    rg_qualification_certificate1.check(-1);
                    rg_driver_license.check(-1);
                }
                break;

            case R.id.weixianpin_rb:
                if (isChecked) {
                    rg_qualification_certificate1.check(-1);
                    rg_driver_license.check(-1);
                }
                break;

        }
    }

    @Bind(R.id.xiaoche_cardview)
    CardView xiaoche_cardview;
    @Bind(R.id.xiaoche_iv)
    SelectorImageView xiaoche_iv;
    @Bind(R.id.huoche_cardview)
    CardView huoche_cardview;
    @Bind(R.id.huoche_iv)
    SelectorImageView huoche_iv;
    @Bind(R.id.keche_cardview)
    CardView keche_cardview;
    @Bind(R.id.keche_iv)
    SelectorImageView keche_iv;
    /**
     * Indexes 0 to 2 match the three tiles and the cases in changeStatus. Index 3 is reached only
     * from motuoche_rb or from an incoming vehicleType.
     */
    private String[] cxs = {
            "car", "truck", "bus", "D,E,F",
    };
    /**
     * Starts as "car" but is overwritten by changeStatus in initView before the user can act.
     * Whichever of a tile tap or a radio check happened last decides the value sent.
     */
    private String CX = cxs[0];

    /**
     * Runs when the presenter reports a successful update. It shows a toast, writes CX into the
     * cached user record and the VEHICLE_TYPE preference, and returns it to the caller under the
     * same key with RESULT_OK. setResult has to come before finish for the caller to receive the
     * value.
     */
    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {
        SuperToast.showShortMessage("修改成功");
        upDateCache(CX);
        SharePreferencesUtils.putString(this, CustomeString.VEHICLE_TYPE, CX);

        Intent intent = new Intent();
        intent.putExtra(CustomeString.VEHICLE_TYPE, CX);
        setResult(RESULT_OK, intent);
        finish();
    }
}
