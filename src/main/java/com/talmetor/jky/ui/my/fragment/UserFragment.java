/*
 * Runs the profile tab: it shows the user's name and avatar, sends row clicks to other screens,
 * and takes the presenter's results through the MySchoolFragmentContract callbacks. Loading is
 * gated by two flags: isCreateView, set in onViewCreated, and isUIVisible, set in onHiddenChanged.
 * lazyLoad fetches only when both are true. initData reads the token, card number and license type
 * from shared preferences, then asks the presenter for customer info, both course progress lists
 * and the moments list. returnUserInfo caches the profile as JSON and copies its fields into
 * preferences, and setUserInfo redraws the header from that cache.
 */
package com.talmetor.jky.ui.my.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.bean.StudyProgress;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.exam.activity.VehicleTypeActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.MomentsStyleActivity;
import com.talmetor.jky.ui.main.activity.SignUpSchoolActivity;
import com.talmetor.jky.ui.my.activity.AboutUsActivity;
import com.talmetor.jky.ui.my.activity.BingDing122Activity;
import com.talmetor.jky.ui.my.activity.EditUserInfoActivity;
import com.talmetor.jky.ui.my.activity.KaoLaMyCardActivity;
import com.talmetor.jky.ui.my.activity.RegistrationInfoActivity;
import com.talmetor.jky.ui.my.activity.SettingActivity;
import com.talmetor.jky.ui.my.activity.ShuttleBusTrackActivity;
import com.talmetor.jky.ui.my.contract.MySchoolFragmentContract;
import com.talmetor.jky.ui.my.presenter.MySchoolFragmentPresenter;
import com.talmetor.jky.ui.superpartner.activity.SuperPartnerActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.view.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserFragment extends BaseFragment<MySchoolFragmentPresenter> implements MySchoolFragmentContract {
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.user_img)
    CircleImageView user_img;
    @Bind(R.id.rl_vehicle_type)
    LinearLayout vehicle;

    private String token;
    private String cardNo;
    /**
     * Filled nowhere in this class; the course progress callback does not write to it.
     */
    List<StudyProgress> studyProgressList = new ArrayList();
    /**
     * Flattened moments list built by returnJsonObject and handed to the moments screen on the
     * ll_record click. It stays null until the first response arrives.
     */
    private ArrayList<MomentsStyleListBean> momentsStyleListBeans;
    /**
     * Gate for getFengCai. It is cleared after one moments request and set again on pause and on
     * hide, so one visible session sends at most one request.
     */
    private boolean canGet = true;
    private String cardNo1;
    /**
     * Together with isUIVisible, this controls lazyLoad. It starts false so nothing loads before
     * the views are bound.
     */
    private boolean isCreateView;
    /**
     * Set only by onHiddenChanged. If onHiddenChanged(false) has not run before onViewCreated, the
     * lazyLoad call there returns without loading.
     */
    private boolean isUIVisible;
    private String schoolphone;
    private String currentLatitude;
    private String currentLongitude;
    /**
     * Last province from the location listener, passed to the wallet screen.
     */
    private String currentProvince;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String licenseType;
    private String schoolId;
    /**
     * Held in a field so the notice dialog's button listeners, created before the dialog exists,
     * can reach it to dismiss it.
     */
    private CustomDialog customDialog;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // The flag must be set before lazyLoad, which returns early while it is false.
        isCreateView = true;
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab marks it visible and tries to load. Hiding it re-arms canGet so the next
        // show fetches the moments list again.
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            canGet = true;
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        if (!isCreateView || !isUIVisible) {
            return;
        }
        // initData sends the network requests first, then setUserInfo paints the cached profile at
        // once, while the requests are still pending.
        initData();
        setUserInfo();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment2;
    }

    @Override
    protected void initPresenter() {
        // Registers this fragment as the view that receives the presenter's return callbacks.
        mPresenter.setVM(this);
    }

    private void initData() {
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
        licenseType = SharePreferencesUtils.getString(CustomeString.LICENSE_TYPE);
        // The answer arrives in returnUserInfo, which overwrites the preferences read just above,
        // such as LICENSE_TYPE and CARD_NO, for the next load.
        mPresenter.getCustomerInfo(token);
        // Both progress queries go to the same callback, and the course name passed here tells the
        // two answers apart there.
        mPresenter.queryCourseProgress(token, licenseType, "course2");
        mPresenter.queryCourseProgress(token, licenseType, "course3");
        getFengCai();
    }


    private void setLocationClient() {
        // Configures continuous high-accuracy location: a fix every 2000 ms, no cached fixes, and
        // sign-in purpose. Each fix is delivered to mLocationListener.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setInterval(2000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting restarts a client that may already be running with the new
            // option.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored outright.
            if (amapLocation != null) {
                // Any code other than LOCATION_SUCCESS is only logged and leaves the previous
                // values in place.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    String locationType;
                    locationType = amapLocation.getLocationType() + "";//获取当前定位结果来源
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

                    // The keys are stored as they stand ("lontitude" included), so readers
                    // elsewhere must use the same spelling.
                    SharePreferencesUtils.putString(getActivity(), "latitude", latitude + "");
                    SharePreferencesUtils.putString(getActivity(), "lontitude", longitude + "");
                    SharePreferencesUtils.putString(getActivity(), "location_city", city);

                    currentLatitude = latitude + "";
                    currentLongitude = longitude + "";
                    // String concatenation turns a null province into the text "null" rather than
                    // leaving the field null.
                    currentProvince = province + "";
                } else {
                    //定位失败:
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Only these three ids are wired by the view binder. Each other case runs only when
     * onViewClicked gets a view with that id.
     */
    @OnClick({R.id.rl_setting, R.id.rl_vehicle_type, R.id.rl_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_record://学习记录
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("momentsStyleListBeans", momentsStyleListBeans);
                UiUtil.openActivity(getActivity(), MomentsStyleActivity.class, bundle);
                break;
            case R.id.rl_bus: //车辆轨迹
                // This local variable hides the schoolId field and reads the stored value that
                // returnUserInfo last wrote.
                String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
                // With no school stored, the user is taken to the sign-up prompt instead of the
                // bus track screen.
                if (StringUtils.isEmpty(schoolId)) {
                    showNoticeDialog();
                } else {
                    UiUtil.openActivity(getActivity(), ShuttleBusTrackActivity.class);
                }

                break;
            case R.id.rl_kao_la_wallet://考拉钱包
                Bundle bundlew = new Bundle();
                bundlew.putString("currentProvince", currentProvince);
                UiUtil.openActivity(getActivity(), KaoLaMyCardActivity.class, bundlew);
                break;
            case R.id.rl_super_partner:
                UiUtil.openActivity(getActivity(), SuperPartnerActivity.class);
                break;
            case R.id.rl_sign_up_info:
                UiUtil.openActivity(getActivity(), RegistrationInfoActivity.class);
                break;

            case R.id.rl_vehicle_type:
                Intent intent = new Intent();
                intent.setClass(getActivity(), VehicleTypeActivity.class);

                // Request code 200 marks the vehicle type screen's result when it comes back to
                // the activity.
                UiUtil.openActivityForResult(getActivity(), intent, 200);

                break;
            case R.id.rl_setting:      //设置
                UiUtil.openActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_reset_122password://绑定122
                UiUtil.openActivity(getActivity(), BingDing122Activity.class);
                break;
            case R.id.rl_report:          //关于我们
                UiUtil.openActivity(getActivity(), AboutUsActivity.class);
                break;
            case R.id.rl_titleback://跳转消息列表
                // No stored token means the user is logged out, so login opens instead of the
                // message list.
                if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                    UiUtil.openActivity(getActivity(), LoginActivity.class);
                } else {
                    // updataPush has an empty body, so this call does nothing before the message
                    // list opens.
                    updataPush(0);
                    UiUtil.openActivity(getActivity(), MessageListActivity.class);
                }
                break;
            case R.id.tv_edit: //编辑资料
                UiUtil.openActivity(getActivity(), EditUserInfoActivity.class);
                break;
        }
    }

    public void updataPush(int unreadNum) {

    }

    private void showNoticeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("您当前还未报名，快快去报名吧");
        builder.setTitle("提示");
        builder.setPositiveButton("这就去", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtil.openActivity(getActivity(), SignUpSchoolActivity.class);
                customDialog.dismiss();
            }
        });
        builder.setNegativeButton("再等等", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                customDialog.dismiss();
            }
        });
        // The field is assigned before show, so it is non-null by the time either button can be
        // pressed.
        customDialog = builder.create();
        customDialog.show();
    }

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private void showCallPhone() {
        // callPhone runs only through the permission callback, that is, after PermissionUtils
        // reports CALL_PHONE as granted.
        PermissionUtils.getPremission(getContext(), Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                //权限成功
                callPhone();
            }
        });
    }

    private void callPhone() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        // An empty or null phone number gives an information dialog with only a dismiss button
        // instead of the dial prompt.
        if (!StringUtils.isEmpty(schoolphone)) {
            builder.setMessage("请您拨打电话" + schoolphone);
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_DIAL opens the dialer with the number filled in. It does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + schoolphone);
                    intent.setData(data);
                    // Permission is checked again at click time. If it is not granted, the click
                    // returns early and the dialog stays open.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            builder.setMessage("没有该驾校的电话，请通过别的方式咨询");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        }
    }

    @Override
    public void retrunDriverSchool(School school) {
        // The school's phone number is stored before the permission flow starts, because callPhone
        // reads it from this field.
        schoolphone = school.getTelephone();
        showCallPhone();


    }

    @Override
    public void returnBusinessExamLink(List<StudyProgress> studyProgress) {

    }

    @Override
    public void returnKaolaDynamics(PageInfo<KaolaDynamic> kaolaDynamicPageInfo) {

    }

    @Override
    public void showErrorTip(ErrorType errorType, int errno, String errmsg) {

    }

    @Override
    public void returnUserInfo(LoginBean loginBean) {
        // The whole bean is cached as JSON under "user_info", the key setUserInfo reads back, so
        // the header can be rebuilt without a new request.
        ACache.get(getActivity()).put("user_info", new Gson().toJson(loginBean));
        SharePreferencesUtils.putString(getActivity(), CustomeString.SCHOOL_CODE, loginBean.getSchool().getCode());
        SharePreferencesUtils.putString(getActivity(), CustomeString.ID, loginBean.getInfo().getId());
        SharePreferencesUtils.putString(getActivity(), CustomeString.USER_ID, loginBean.getInfo().getUserId());
        SharePreferencesUtils.putString(getActivity(), CustomeString.USER_NAME, loginBean.getUsername());

        SharePreferencesUtils.putString(getActivity(), CustomeString.MOBILE, loginBean.getInfo().getMobile());
        SharePreferencesUtils.putString(getActivity(), CustomeString.STUDENT_ID, loginBean.getInfo().getStudentId());
        // This flag is written true on every profile response, whatever the school value is.
        SharePreferencesUtils.putBoolean(getActivity(), CustomeString.IS_CHANGE_SCHOOL_ID, true);
        SharePreferencesUtils.putString(getActivity(), CustomeString.SCHOOL_NAME, loginBean.getSchool().getName());
        SharePreferencesUtils.putString(getActivity(), CustomeString.SCHOOL_ID, loginBean.getSchool().getId());

        SharePreferencesUtils.putString(getActivity(), CustomeString.VEHICLE_TYPE, loginBean.getInfo().getVehicleType());
        SharePreferencesUtils.putString(getActivity(), CustomeString.LICENSE_TYPE, loginBean.getInfo().getLicenseType());
        SharePreferencesUtils.putString(getActivity(), CustomeString.BINDING_TYPE, loginBean.getInfo().getBindingType());
        SharePreferencesUtils.putString(getActivity(), CustomeString.TRAINING_STAGE, loginBean.getInfo().getTrainingStage());
        SharePreferencesUtils.putString(getActivity(), CustomeString.SUBJECT, loginBean.getInfo().getSubject());
        SharePreferencesUtils.putString(getActivity(), CustomeString.PRODUCT_ID, loginBean.getInfo().getProductId());
        SharePreferencesUtils.putString(getActivity(), CustomeString.CARD_NO, loginBean.getInfo().getCardNo());
        SharePreferencesUtils.putString(getActivity(), CustomeString.CREATE_TIME, loginBean.getInfo().getCreateTime());


        SharePreferencesUtils.putString(getActivity(), CustomeString.IS_USED_CENTER_CONTROL, loginBean.getSchool().getIsUsedCenterControl());
        SharePreferencesUtils.putString(getActivity(), CustomeString.ROBOT_CODE, loginBean.getSchool().getRobotCode());
        SharePreferencesUtils.putString(getActivity(), CustomeString.NICK_NAME, loginBean.getInfo().getNickname());
        SharePreferencesUtils.putString(getActivity(), CustomeString.REAL_NAME, loginBean.getInfo().getRealname());

        String nickname = loginBean.getInfo().getNickname();
        String realname = loginBean.getInfo().getRealname();
        // The nickname is shown if it is non-empty, otherwise the real name. Example: nickname ""
        // and real name "Li" shows "Li".
        user_name_tv.setText(com.blankj.utilcode.util.StringUtils.isEmpty(nickname) ? realname : nickname);
        schoolId = loginBean.getSchool().getId();
        // With no image URL, the default head image is set directly. Otherwise the loader shows
        // that same image as its placeholder and fallback.
        if (!StringUtils.isEmpty(loginBean.getInfo().getImage())) {
            ImageLoaderUtils.loadImgCircle(getActivity(), loginBean.getInfo().getImage(), R.mipmap.default_head_img, user_img);
        } else {
            user_img.setImageResource(R.mipmap.default_head_img);
        }
    }

    @Override
    public void returnQueryCourseProgress(List<CourseProgress> courseProgressList, String courseName) {

        // Only the first entry of a non-empty list is read, and neither course branch does
        // anything with it yet.
        if (courseProgressList != null && courseProgressList.size() > 0) {
            CourseProgress courseProgress = courseProgressList.get(0);

            if (courseName.equals("course2")) {

            } else {

            }
        }

    }

    @Override
    public void returnJsonObject(JsonObject jsonObject) {
        // A null response leaves the previous list untouched. A non-null one replaces the list
        // completely.
        if (jsonObject == null) return;
        Set<String> keySets = jsonObject.keySet();
        Gson gson = new Gson();
        Iterator<String> iterator = keySets.iterator();
        momentsStyleListBeans = new ArrayList<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each key's value is read as a JSON array of beans. A key whose value is not an array
            // makes getAsJsonArray fail.
            List<MomentsStyleListBean> customerBeans = gson.fromJson(jsonObject.getAsJsonArray(key), new TypeToken<List<MomentsStyleListBean>>() {
            }.getType());
            // Each group is flattened into a header bean, built from the key with type 1, followed
            // by its items. Example: {"a":[x,y],"b":[z]} becomes [header a, x, y, header b, z].
            momentsStyleListBeans.add(new MomentsStyleListBean(key, 1));
            int size = customerBeans.size();
            for (int i = 0; i < size; i++) {
                momentsStyleListBeans.add(customerBeans.get(i));
            }

        }


    }


    private void initView() {

    }


    public void onResume() {
        super.onResume();
        // Runs on every resume, apart from the visibility flags. The canGet gate skips the request
        // if initData already sent one in this session.
        getFengCai();
        setUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-arms the moments fetch so the next resume requests fresh data.
        canGet = true;
    }

    private void getFengCai() {
        if (canGet) {
            // The card number is read again here because returnUserInfo may have updated it since
            // initData ran.
            cardNo = SharePreferencesUtils.getString(CustomeString.CARD_NO);
            mPresenter.resourseListForUser(cardNo);
            canGet = false;
        }
    }

    private void setUserInfo() {
        // Reads the JSON written by returnUserInfo. Before the first profile response it is empty
        // and the header is left as it is.
        String user_json = ACache.get(getActivity()).getAsString("user_info");
        if (!StringUtils.isEmpty(user_json)) {
            LoginBean loginBean = new Gson().fromJson(user_json, LoginBean.class);
            String nickname = loginBean.getInfo().getNickname();
            String realname = loginBean.getInfo().getRealname();
            String constellation = loginBean.getConstellation();
            user_name_tv.setText(com.blankj.utilcode.util.StringUtils.isEmpty(nickname) ? realname : nickname);
            // The drawable returned here is not stored or shown.
            ResourceUtils.getConstellationDrawable(constellation);
            schoolId = loginBean.getSchool().getId();
            if (!StringUtils.isEmpty(loginBean.getInfo().getImage())) {
                ImageLoaderUtils.loadImgCircle(getActivity(), loginBean.getInfo().getImage(), R.mipmap.default_head_img, user_img);
            } else {
                user_img.setImageResource(R.mipmap.default_head_img);
            }
            String gender = loginBean.getInfo().getGender();

        }
    }
}
