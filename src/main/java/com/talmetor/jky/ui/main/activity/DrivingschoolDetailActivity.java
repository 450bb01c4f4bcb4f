/*
 * Shows a driving school's details: name, address, distance, description, an image banner, service
 * tags and a list of packages. initData reads the School passed in the intent; for type "user" the
 * presenter fetches the school and retrunDriverSchool fills the page, otherwise the passed School
 * fills it at once, and both paths then request packages that arrive in retuenSchoolProducts.
 * setSchoolDetailMsg stores phone, address, logo and coordinates in fields that the click handlers
 * later read to open the map, call the school or open a package. Calling goes through a CALL_PHONE
 * permission check before a confirm dialog appears.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.flowlayout.FlowLayout;
import com.talmetor.jky.commonwidget.flowlayout.TagAdapter;
import com.talmetor.jky.commonwidget.flowlayout.TagFlowLayout;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.adapter.SchoolPackageAdapter;
import com.talmetor.jky.ui.main.contract.DrivingschoolDetailContract;
import com.talmetor.jky.ui.main.presenter.DrivingschoolDetailPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:驾校详情
 */

public class DrivingschoolDetailActivity extends BaseActivity<DrivingschoolDetailPresenter> implements DrivingschoolDetailContract {
    /**
     * Filled by the view binder from getLayoutId's layout and nulled again on unbind.
     */
    @Bind(R.id.schoolname_tv)
    TextView mSchoolname_tv;
    @Bind(R.id.schoolintroduce_tv)
    TextView mSchoolintroduce_tv;
    @Bind(R.id.schooldistance_tv)
    TextView mSchooldistance_tv;
    @Bind(R.id.schooladdress)
    TextView mSchooladdress;
    @Bind(R.id.emptyview_tv)
    TextView mEmptyview_tv;
    @Bind(R.id.package_rv)
    RecyclerView package_rv;
    @Bind(R.id.tagFlowLayout_ll)
    LinearLayout mTagFlowLayout_ll;
    @Bind(R.id.schooladdress_rl)
    RelativeLayout mSchooladdress_rl;
    @Bind(R.id.schoolintroduce_show_tv)
    TextView mSchoolintroduce_show_tv;
    /**
     * Rebuilt each time a package page arrives, not reused.
     */
    private SchoolPackageAdapter mAdpter;
    private TagFlowLayout mFlowLayout;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
     * recognise the call-permission reply.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Compared in onActivityResult together with result code 0x14 to decide whether to show the
     * login toast.
     */
    private static final int REQUEST_LOGINCODE = 0;
    /**
     * True while the description is expanded; flipped on each tap of schoolintroduce_show_tv.
     */
    boolean isShow;

    /**
     * initView must run before initData, because initData can call setSchoolDetailMsg right away
     * and that uses banner and mFlowLayout, which initView assigns.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Registers this activity as the presenter's view so that retrunDriverSchool and
     * retuenSchoolProducts are delivered here.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    /**
     * Shared between the loading callbacks, which set these values, and the click handlers, which
     * read them.
     */
    private School mDriverSchool;
    private String schoolId;
    private String schoolphone;
    private String schoolplace;
    private String schoolLogoUrl;

    /**
     * Picks one of two loading paths. With type "user", schoolId is built from the School's code
     * and the full record is fetched. Otherwise the page is filled from the passed School and
     * packages are requested at once. With no extras, type keeps "", mDriverSchool is null, and
     * the package search runs with a null schoolId.
     */
    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mDriverSchool = bundle.getParcelable("school_detail");
            if (mDriverSchool != null)
                schoolId = mDriverSchool.getCode() + "";
            // getString returns null when the key is absent, and that sends control to the else
            // branch below.
            type = bundle.getString("type");
        }
        // Calling equals on the literal lets a null type fall through to the else branch.
        if ("user".equals(type)) {
            mPresenter.getDriverSchoolById(schoolId);
        } else {
            if (mDriverSchool != null) {
                // In this branch the id, not the code, identifies the school, so it replaces the
                // value set above.
                schoolId = mDriverSchool.getId() + "";
                schoolLatitude = mDriverSchool.getLatitude();
                schoolLongitude = mDriverSchool.getLongitude();
                setSchoolDetailMsg(mDriverSchool);
            }
            mPresenter.searchSchoolProduct("1", "999", schoolId);
        }
    }

    private Banner banner;

    /**
     * Sets the title, tells the banner how to load and crop each image, and prepares the recycler
     * and tag layout that setSchoolDetailMsg fills later.
     */
    private void initView() {
        new TitleBar(this).setTitleText("驾校详情");
        mSchoolintroduce_tv = (TextView) findViewById(R.id.schoolintroduce_tv);
        banner = (Banner) findViewById(R.id.banner);
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public View createImageView(Context context) {
                return null;
            }

            @Override
            public void displayImage(Context context, Object path, View imageView) {
                // The view and path are cast directly, so the banner must be given String URLs;
                // setSchoolDetailMsg supplies imageArray of Strings.
                ImageView imageView1 = (ImageView) imageView;

                imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtils.loadImage(context, (String) path, R.mipmap.school_banner_empty, imageView1);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //图片点击事件

            }
        });
        // With nested scrolling off, the package list moves with the enclosing scroll view instead
        // of scrolling on its own.
        package_rv.setNestedScrollingEnabled(false);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.tag_flow_layout);
        mFlowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });


    }

    /**
     * 获取驾校的套餐列表
     */
    @Override
    public void retuenSchoolProducts(PageInfo<SchoolProduct> productDtoPageInfo) {
        // A null page and a page with total 0 both show the same empty toast and leave any earlier
        // list in place.
        if (productDtoPageInfo != null) {
            if (productDtoPageInfo.getTotal() != 0) {
                schoolProducts = productDtoPageInfo.getList();
                // onItemClickListener indexes schoolProducts by adapter position, so this field
                // must hold the same list the adapter shows.
                mAdpter = new SchoolPackageAdapter(this, schoolProducts, onItemClickListener);
                package_rv.setLayoutManager(new LinearLayoutManager(this));
                package_rv.setAdapter(mAdpter);
            } else {
                SuperToast.showShortMessage("获取的学车套餐空");
            }
        } else {
            SuperToast.showShortMessage("获取的学车套餐空");
        }

    }

    /**
     * Needs a non-null shool, since getId is called before setSchoolDetailMsg's own null check. It
     * then copies id and coordinates like initData's else branch, fills the page and requests
     * packages.
     */
    @Override
    public void retrunDriverSchool(School shool) {
        schoolId = shool.getId() + "";
        schoolLatitude = shool.getLatitude();
        schoolLongitude = shool.getLongitude();
        setSchoolDetailMsg(shool);
        mPresenter.searchSchoolProduct("1", "999", schoolId);
    }

    List<SchoolProduct> schoolProducts = new ArrayList<>();

    /**
     * A null shool shows a failure toast and sends handler message 1; any other shool fills every
     * section and sends message 0.
     */
    public void setSchoolDetailMsg(School shool) {
        if (shool != null) {
            if (mSchoolname_tv != null)
                mSchoolname_tv.setText(shool.getName());
            schoolLogoUrl = shool.getLogo();

            schoolphone = shool.getTelephone();

            schoolplace = shool.getDetailedAddress();

            // onViewClicked reads this text back from the view to pass to the map page.
            mSchooladdress.setText(schoolplace);

            if (shool.getDescription() != null) {
                mSchoolintroduce_tv.setText("简介：" + shool.getDescription());
                // A description under 50 characters hides the expand toggle. For example, 30
                // characters hides it and 80 keeps it.
                if (shool.getDescription().length() < 50) {
                    mSchoolintroduce_show_tv.setVisibility(View.GONE);
                }
            } else {
                mSchoolintroduce_tv.setText("暂无简介");
                mSchoolintroduce_show_tv.setVisibility(View.GONE);
            }

            // Distance is shown only when saved user coordinates under "latitude" and "lontitude"
            // are both non-empty and the school has coordinates. Then "3.2" shows "3.2km" and "-1"
            // shows the unknown label. An empty distance leaves the view as it is, and non-numeric
            // text makes parseDouble throw NumberFormatException.
            if (!StringUtils.isEmpty(SharePreferencesUtils.getString(this, "latitude")) && !StringUtils.isEmpty(SharePreferencesUtils.getString(this, "lontitude"))) {
                if (shool.getLatitude() != null && shool.getLongitude() != null) {

                    if (!StringUtils.isEmpty(shool.getDistance())) {
                        if (Double.parseDouble(shool.getDistance()) < 0) {
                            mSchooldistance_tv.setText("未知");
                        } else {
                            mSchooldistance_tv.setText(shool.getDistance() + "km");
                        }
                    }
                } else {
                    mSchooldistance_tv.setVisibility(View.GONE);
                }
            } else {
                mSchooldistance_tv.setVisibility(View.GONE);
            }

            // URLs are appended to imageArray, and the banner starts only when at least one is
            // present.
            if (shool.getImageArray() != null) {
                for (String imgurl : shool.getImageArray()) {
                    imageArray.add(imgurl);
                }
                if (imageArray.size() > 0) {
                    banner.setImages(imageArray);
                    banner.start();
                }
            }
            // Each service string becomes one tag inflated from flow_tv_checked_layout; a null or
            // empty array hides the whole tag container instead.
            if (shool.getRenderServiceArray() != null && shool.getRenderServiceArray().length > 0) {
                mVals = new String[shool.getRenderServiceArray().length];
                for (int i = 0; i < shool.getRenderServiceArray().length; i++) {
                    mVals[i] = shool.getRenderServiceArray()[i];
                }
                final LayoutInflater mInflater1 = LayoutInflater.from(this);
                mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // attachToRoot is false because the flow layout adds each returned view
                        // itself.
                        TextView tv = (TextView) mInflater1.inflate(R.layout.flow_tv_checked_layout,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                mTagFlowLayout_ll.setVisibility(View.GONE);
            }
            // Message 0 marks a successful fill; the handler counts these in i.
            handler.sendEmptyMessage(0);
        } else {
            SuperToast.showShortMessage("获取驾校详情失败");
            handler.sendEmptyMessage(1);

        }
    }

    private String schoolLatitude;
    private String schoolLongitude;
    private int i = 0;
    private List<String> imageArray = new ArrayList<>();
    /**
     * Created on the thread that builds the activity, so messages are handled there. Only what ==
     * 0 increments i; other messages just reach the default handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                i++;
            }
            super.handleMessage(msg);
        }
    };

    private String[] mVals = null;
    private String type = "";

    /**
     * Bundles the tapped product with schoolId, phone and logo URL and opens
     * PackageDetailActivity. finish closes this page, so going back from the package screen skips
     * it.
     */
    private SchoolPackageAdapter.OnItemClickListener onItemClickListener = new SchoolPackageAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            Bundle bundle = new Bundle();
            SchoolProduct mSchoolProduct = schoolProducts.get(position);
            bundle.putParcelable("bundleProduct", mSchoolProduct);
            bundle.putString("schoolId", schoolId);
            bundle.putString("schoolphone", schoolphone);
            bundle.putString("schoolLogoUrl", schoolLogoUrl);
            UiUtil.openActivity(DrivingschoolDetailActivity.this, PackageDetailActivity.class, bundle);
            finish();
        }
    };

    /**
     * Dispatches on the clicked view's id. The address row opens the map, the toggle expands or
     * collapses the description, and the phone view starts the call flow.
     */
    @OnClick({R.id.schoolintroduce_tv, R.id.schooladdress_rl, R.id.schoolintroduce_show_tv, R.id.schooltelephone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The coordinates are null until a school has loaded, so the map page can receive null
            // values.
            case R.id.schooladdress_rl:
                Bundle bundle = new Bundle();
                bundle.putString("schoolname", mSchoolname_tv.getText().toString());
                bundle.putString("schoollocation", mSchooladdress.getText().toString());
                bundle.putString("schoolLatitude", schoolLatitude);
                bundle.putString("schoolLongitude", schoolLongitude);
                UiUtil.openActivity(DrivingschoolDetailActivity.this, LocationMapActivity.class, bundle);
                break;
            case R.id.schoolintroduce_show_tv:
                // Expanded shows up to 100 lines and collapsed shows 2; the label and isShow
                // change together so the next tap reverses the state.
                if (!isShow) {
                    mSchoolintroduce_show_tv.setText("收起");
                    mSchoolintroduce_tv.setMaxLines(100);
                    isShow = true;
                } else {
                    mSchoolintroduce_show_tv.setText("详细");
                    mSchoolintroduce_tv.setMaxLines(2);
                    isShow = false;
                }
                break;
            case R.id.schooltelephone:
                showCallPhone();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drivingschooldetail_activity;
    }

    /**
     * Removing all handler callbacks and messages stops queued ones from running after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        imageArray.clear();
        imageArray = null;
        handler.removeCallbacksAndMessages(null);

        setContentView(R.layout.view_null);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    /**
     * Has three outcomes. If the permission is granted, callPhone runs. If a rationale should be
     * shown, a toast appears and the app's system settings page opens. Otherwise the system asks
     * the user, and the answer arrives in onRequestPermissionsResult.
     */
    private void showCallPhone() {
        // 首先，检查权限是否已经被授予。如果没有，那么就向用户请求权限。
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 判断是否需要向用户解释为什么需要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                // 跳转到系统设置权限页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } else {
                // 弹出一个对话框，向用户请求拨打电话的权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            // 该权限已经被授予，可以做权限授予后的操作
            callPhone();
        }

    }

    /**
     * An empty phone gives an information dialog only. Otherwise a confirm dialog dials
     * schoolphone with ACTION_CALL and a "tel:" URI.
     */
    private void callPhone() {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(DrivingschoolDetailActivity.this);

        if (!StringUtils.isEmpty(schoolphone)) {
            customBuilder.setMessage("确定拨打电话" + schoolphone + "?");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + schoolphone));
                            // The permission is checked again at tap time because it can change
                            // while the dialog is open. If it is missing, the method returns
                            // before dialing and leaves the dialog showing.
                            if (ActivityCompat.checkSelfPermission(DrivingschoolDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


                                return;
                            }
                            startActivity(intent);
                            dialog.dismiss();

                        }
                    });


            customBuilder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            customBuilder.create().show();
        } else {
            customBuilder.setMessage("没有该驾校的电话，请通过别的方式咨询");
            customBuilder.setTitle("提示");
            customBuilder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            customBuilder.create().show();
        }

    }

    /**
     * Only MY_PERMISSIONS_REQUEST_CALL_PHONE is handled. An empty grantResults means the request
     * was cancelled and is treated like a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // 如果请求被取消，那么结果数组将为空。
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 那么做与权限相关的任务
                callPhone();
            } else {

                // 否则，请求被拒绝。
                // 使用一个吐丝向用户显示该功能无法执行
                Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();

            }
            return;
        }
    }

    /**
     * Only REQUEST_LOGINCODE together with result code 0x14 shows the login toast; all other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGINCODE && resultCode == 0x14) {
            SuperToast.showShortMessage("登录成功");
        }
    }
}
