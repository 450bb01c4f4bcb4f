/*
 * Shows one recommended driving-school product as a page, filling its labels from a
 * RecommendProductsBean that callers pass in through the setter before the page is shown.
 * onActivityCreated or setUserVisibleHint calls initData, which copies bean values into string
 * fields and draws the labels only the first time. The online button either opens the registration
 * screen directly when no token is stored, or asks the presenter for customer info. The
 * presenter's answer arrives in returnUserInfo, which opens the same screen only for a user with
 * no product id. The call button goes through a CALL_PHONE permission check, then a confirm dialog
 * that opens the dialer.
 */
package com.talmetor.jky.ui.main.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseFragment;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.activity.OnlineRegistrationActivity;
import com.talmetor.jky.ui.main.contract.RecommendSchoolContract;
import com.talmetor.jky.ui.main.presenter.RecommendSchoolPresenter;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.utils.PermissionUtils;

public class RecommendSchoolFragment extends BaseFragment<RecommendSchoolPresenter> implements RecommendSchoolContract {
    @Bind(R.id.school_name_tv)
    TextView mSchool_name_tv;
    @Bind(R.id.schoolDistance_tv)
    TextView mSchoolDistance_tv;
    @Bind(R.id.feeDescription_tv)
    TextView mFeeDescription_tv;
    @Bind(R.id.classService_tv)
    TextView mClassService_tv;
    @Bind(R.id.sign_notice_tv)
    TextView mSign_notice_tv;
    @Bind(R.id.currentPrice_tv)
    TextView mCurrentPrice_tv;
    @Bind(R.id.className_tv)
    TextView mClassName_tv;
    /**
     * Must be set before the page becomes visible, because initData and the click handlers
     * dereference it without a null check.
     */
    private RecommendProductsBean recommendBundleProduct;
    /**
     * These cached strings are refreshed on every visible event, and the click and dial handlers
     * read them: price goes into the registration bundle and schoolphone into the dialog.
     */
    private String schooldistance;
    private String schoolname;
    private String classService;
    private String feeDescription;
    private String signNotice;
    private String price;
    private String schoolphone;
    /**
     * onRequestPermissionsResult handles only results that carry this request code.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Visibility hints can arrive before the view exists; this flag stops initData from writing to
     * unbound labels.
     */
    private boolean isCreateView = false;
    private boolean isLoadData = false;//是否已经加载过数据
    /**
     * Used only in the sign-up toast text and never reassigned in this class.
     */
    private String num = "-1";
    private String className;

    public RecommendProductsBean getRecommendBundleProduct() {
        return recommendBundleProduct;
    }

    /**
     * If a new bean is set after the first load, later visible events update the cached strings
     * used by the click handlers, but the labels keep the old text.
     */
    public void setRecommendBundleProduct(RecommendProductsBean recommendBundleProduct) {
        this.recommendBundleProduct = recommendBundleProduct;
    }

    /**
     * 初始化页面
     */
    private void initView() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.recommendschool_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // From this point on, a visible hint may fill the labels.
        isCreateView = true;
    }

    @Override
    protected void initPresenter() {
        // Registers this fragment as the view the presenter reports back to, for example through
        // returnUserInfo.
        mPresenter.setVM(this);
    }

    /**
     * 设置ViewPager首次加载
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first-load path: a page already visible when its activity is created loads
        // here, while other pages wait for setUserVisibleHint.
        if (getUserVisibleHint()) {
            initData();//初始化数据
        }
    }

    /**
     * 设置ViewPager非首次加载
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view is created is ignored here, and onActivityCreated
        // then covers the first load.
        if (isVisibleToUser && isCreateView) {
            initData();
        }
    }



    private void initData() {
        // These reads run on every visible event, so the cached values always follow the current
        // bean.
        schoolphone = recommendBundleProduct.getSchool().getTelephone();
        schoolname = recommendBundleProduct.getSchool().getName();
        schooldistance = recommendBundleProduct.getSchool().getDistance();
        classService = recommendBundleProduct.getClassService();
        feeDescription = recommendBundleProduct.getFeeDescription();
        signNotice = recommendBundleProduct.getSignNotice();
        // String concatenation turns the price into text whatever its numeric type; for example,
        // 2980 becomes "2980".
        price = "" + recommendBundleProduct.getCurrentPrice();
        className = recommendBundleProduct.getName();
        // Labels are drawn only once, even though initData runs on every visible event.
        if (!isLoadData) {
            setRecommendBundleProduct();
            isLoadData = true;
        }
    }

    private void setRecommendBundleProduct() {
        mSchool_name_tv.setText(schoolname);
        // The distance string must parse as a number, otherwise parseDouble throws. A negative
        // value such as "-1" shows the unknown-distance label, while "3.5" shows the prefix
        // followed by "3.5km".
        if(Double.parseDouble(schooldistance)<0){
            mSchoolDistance_tv.setText("距离未知");
        }else {
            mSchoolDistance_tv.setText("距离我" + schooldistance+"km");
        }
        mFeeDescription_tv.setText(feeDescription);
        mClassService_tv.setText(classService);
        mSign_notice_tv.setText(signNotice);
        mClassName_tv.setText(className);
        // Prefixes the price with the yuan sign, so "2980" is shown as "¥ 2980".
        mCurrentPrice_tv.setText("¥ " + price);
    }

    @OnClick({ R.id.sign_up_tv, R.id.tv_call_phone, R.id.tv_on_line})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.tv_on_line:
                String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
                // With no stored token, the registration screen opens straight away. With a token,
                // the presenter fetches customer info and returnUserInfo decides what to do.
                if(StringUtils.isEmpty(token)){
                    Bundle bundle = new Bundle();
                    // Numeric ids are turned into strings with + "" because the bundle carries
                    // every value as a string.
                    bundle.putString("schoolId", recommendBundleProduct.getSchool().getId() + "");
                    bundle.putString("productId", recommendBundleProduct.getId() + "");
                    bundle.putString("productName", recommendBundleProduct.getName());
                    bundle.putString("productPrice", price);
                    bundle.putString("schoolLogoUrl",recommendBundleProduct.getSchool().getLogo() );
                    bundle.putString("licenseType",recommendBundleProduct.getLicenseType());
                    UiUtil.openActivity(getActivity(), OnlineRegistrationActivity.class, bundle);
                }else {
                    mPresenter.getCustomerInfo(token);
                }

                break;
            case R.id.tv_call_phone:
                showCallPhone();
                break;
            case R.id.sign_up_tv:
                // Sign-up only shows a toast made of the label and num.
                SuperToast.showShortMessage("报名" + num);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(ErrorType type, int errCode, String msg) {

    }
    private void showCallPhone() {
        // callPhone runs from the callback given to PermissionUtils, and also from
        // onRequestPermissionsResult when the matching request is granted.
        PermissionUtils.getPremission(this, Manifest.permission.CALL_PHONE, new PermissionUtils.InterfacePermission() {
            @Override
            public void permissionCallBack() {
                callPhone();
            }
        });
    }

    private void callPhone() {
        CustomDialog.Builder builder = new CustomDialog.Builder(
                getActivity());
        // Without a phone number, a notice dialog with only a confirm button is shown in place of
        // the dial prompt.
        if (!StringUtils.isEmpty(schoolphone)) {
            builder.setMessage("请您拨打电话" + schoolphone);
            builder.setTitle("提示");
            builder.setPositiveButton("确定",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int which) {
                            Intent intent = new Intent(
                                    Intent.ACTION_DIAL);
                            // ACTION_DIAL with a tel: URI opens the dialer with the school number
                            // filled in but does not place the call.
                            Uri data = Uri.parse("tel:" + schoolphone);
                            intent.setData(data);
                            // If the permission is missing at click time, the handler returns
                            // before starting the dialer and before dismissing the dialog.
                            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                                return;
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(
                                DialogInterface dialog,
                                int whichButton) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            builder.setMessage("没有该驾校的电话，请通过别的方式咨询");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(
                        DialogInterface dialog,
                        int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults array, which happens when the request is interrupted, counts
            // as a denial and shows the failure toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the seven bound label fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }


    @Override
    public void returnUserInfo(LoginBean mLoginBean1) {
        // A user without a product id gets the same registration bundle as the no-token path; any
        // other user is told they have already signed up.
        if(StringUtils.isEmpty(mLoginBean1.getInfo().getProductId())){
            Bundle bundle = new Bundle();
            bundle.putString("schoolId", recommendBundleProduct.getSchool().getId() + "");
            bundle.putString("productId", recommendBundleProduct.getId() + "");
            bundle.putString("productName", recommendBundleProduct.getName());
            bundle.putString("productPrice", price);
            bundle.putString("schoolLogoUrl",recommendBundleProduct.getSchool().getLogo() );
            bundle.putString("licenseType",recommendBundleProduct.getLicenseType());
            UiUtil.openActivity(getActivity(), OnlineRegistrationActivity.class, bundle);
        }else {
            SuperToast.showShortMessage("您已报名");
        }


    }
}
