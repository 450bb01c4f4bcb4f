/*
 * Shows one school product passed in the intent and offers two actions: calling the school and
 * registering online. For registration, an empty stored token goes straight on; otherwise the
 * presenter fetches the customer, and returnUserInfo stops anyone already enrolled. jumpOnLine
 * then opens OnlineRegistrationActivity with the product fields and finishes this screen. Its
 * "branchSchool" extra is "hide" when the product has its own branch, "onlySchool" when fewer than
 * two branches exist, and "show" with the fetched list otherwise. Calling goes through a
 * permission check and a confirmation dialog before the dialer opens.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.SchoolBranch;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.PackageDetailContract;
import com.talmetor.jky.ui.main.presenter.PackageDetailPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailActivity extends BaseActivity<PackageDetailPresenter> implements PackageDetailContract {


    /**
     * Values shown on screen. price holds the current price as a string, and cardtype and
     * licenseType are both taken from getLicenseType.
     */
    private String cardtype = "";
    private String classtype= "";
    private String price= "";
    @Bind(R.id.cardtype_tv)
    TextView mCardtype_tv;
    @Bind(R.id.classtype_tv)
    TextView mClasstype_tv;
    @Bind(R.id.comboprice_tv)
    TextView mComboprice_tv;
    @Bind(R.id.feeDescription_tv)
    TextView mFeeDescription_tv;
    @Bind(R.id.sign_notice_tv)
    TextView mSign_notice_tv;
    @Bind(R.id.classService_tv)
    TextView mClassService_tv;

    private String feeDescription;
    private String classService;
    private String signNotice;
    SchoolProduct mBundleProduct;
    private String schoolId;
    private String productId;
    /**
     * Phone number from the extras. An empty value makes callPhone show a no-number notice instead
     * of offering to dial.
     */
    private String schoolphone="";
    private String productName;
    /**
     * Request code checked in onRequestPermissionsResult. It shares the value 1 with
     * REQUEST_LOGINCODE, but that one is compared only in onActivityResult, so the two never meet.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData writes to the bound text views, so they must already be bound when it runs.
        initData();
        initView();
    }


    private void initData() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Without extras or a product, nothing is written to the views: productId and
                // productName stay null, price stays empty, and jumpOnLine takes the branch-fetch
                // path.
                mBundleProduct = extras.getParcelable("bundleProduct");
                schoolphone = extras.getString("schoolphone");
                schoolId = extras.getString("schoolId");
                schoolLogoUrl = extras.getString("schoolLogoUrl");
                if (mBundleProduct != null) {
                    setPackageInfo(mBundleProduct);
                }
            }
        }
    }

    private void setPackageInfo(SchoolProduct schoolProduct) {
        // Numbers become strings by concatenation, so an id of 12 becomes "12". The class type
        // view is given the product name.
        productId = "" + schoolProduct.getId();
        productName = schoolProduct.getName();
        classService = schoolProduct.getClassService();
        feeDescription = schoolProduct.getFeeDescription();
        classtype = schoolProduct.getClassType();
        signNotice = schoolProduct.getSignNotice();
        cardtype = schoolProduct.getLicenseType();
        price = schoolProduct.getCurrentPrice()+"";
        licenseType = schoolProduct.getLicenseType();
        mCardtype_tv.setText(cardtype);
        mClasstype_tv.setText(productName);
        mComboprice_tv.setText("¥ " + price);
        mFeeDescription_tv.setText(feeDescription);
        mClassService_tv.setText(classService);
        mSign_notice_tv.setText(signNotice);
    }




    private void initView() {

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("班型详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.package_detail_activity;
    }

    @OnClick({R.id.schooltelephone, R.id.tv_online_registration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_online_registration:
                // An empty token goes straight to registration; otherwise returnUserInfo decides
                // from the customer record.
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                if (StringUtils.isEmpty(token)) {
                    jumpOnLine();
                } else {
                    mPresenter.getCustomerInfo(token);
                }
                break;
            // Dialing starts only from PermissionUtils' callback, and callPhone still asks for
            // confirmation first.
            case R.id.schooltelephone:
                //发起拨号服务
                PermissionUtils.getPremission(this, Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        callPhone();
                    }
                });

                break;
        }
    }

    private void callPhone() {
        CustomDialog.Builder builder = new CustomDialog.Builder(PackageDetailActivity.this);
        if (!StringUtils.isEmpty(schoolphone)) {
            builder.setMessage("请您拨打电话" + schoolphone);
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + schoolphone);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {

            builder.setMessage("没有该驾校的电话，请通过别的方式咨询");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // Only the first grant result is checked, which matches the single permission
                // requested. An empty array counts as a refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    callPhone();
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void returnUserInfo(LoginBean loginBean) {
        // An empty product id on the customer info means the user has not enrolled, so
        // registration goes ahead; otherwise only a toast appears.
        if (StringUtils.isEmpty(loginBean.getInfo().getProductId())) {
            jumpOnLine();
        } else {
            SuperToast.showShortMessage("您已报名");
        }
    }

    private void jumpOnLine() {

        // A product that carries its branch passes it on and hides branch choice; otherwise,
        // or without a product, the branches are fetched.
        if (mBundleProduct != null && mBundleProduct.getBranch() != null) {

            Bundle bundle = new Bundle();
            bundle.putString("schoolId", schoolId);
            bundle.putString("productId", productId);
            bundle.putString("productName", productName);
            bundle.putString("productPrice", price);
            bundle.putString("schoolLogoUrl", schoolLogoUrl);
            bundle.putString("licenseType", licenseType);
            bundle.putString("branchSchool", "hide");
            bundle.putParcelable("schoolBranch", mBundleProduct.getBranch());
            UiUtil.openActivity(this, OnlineRegistrationActivity.class, bundle);
            finish();
        } else {
            mPresenter.getBranchSchoolById(schoolId);//获取分校信息
        }
    }

    @Override
    public void returnBranchSchoolById(List<SchoolBranch> schoolBranchs) {
        // Zero or one branch sends "onlySchool" without a list. Two or more send "show" with the
        // full list, and the cast requires the presenter to deliver an ArrayList of Parcelable
        // branches.
        if (schoolBranchs.size() < 2) {
            Bundle bundle = new Bundle();
            bundle.putString("schoolId", schoolId);
            bundle.putString("productId", productId);
            bundle.putString("productName", productName);
            bundle.putString("productPrice", price);
            bundle.putString("schoolLogoUrl", schoolLogoUrl);
            bundle.putString("licenseType", licenseType);
            bundle.putString("branchSchool", "onlySchool");
            UiUtil.openActivity(this, OnlineRegistrationActivity.class, bundle);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("schoolId", schoolId);
            bundle.putString("productId", productId);
            bundle.putString("productName", productName);
            bundle.putString("productPrice", price);
            bundle.putString("schoolLogoUrl", schoolLogoUrl);
            bundle.putString("licenseType", licenseType);
            bundle.putString("branchSchool", "show");
            bundle.putParcelableArrayList("schoolBranchList", (ArrayList<? extends Parcelable>) schoolBranchs);
            UiUtil.openActivity(this, OnlineRegistrationActivity.class, bundle);
            finish();
        }
    }

    private static final int REQUEST_LOGINCODE = 1;
    /**
     * schoolLogoUrl is read from the extras in initData and licenseType is set in setPackageInfo;
     * both are forwarded to OnlineRegistrationActivity.
     */
    private String schoolLogoUrl;
    private String licenseType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 20 counts as a completed login; every other result is
        // ignored.
        if (requestCode == REQUEST_LOGINCODE && resultCode == 20) {
            SuperToast.showShortMessage("登录成功");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbinding, the bound text view fields are null, so nothing may touch them once the
        // activity is destroyed.
        ButterKnife.unbind(this);
        setContentView(R.layout.view_null);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int errorCode, String msg) {

    }

}
