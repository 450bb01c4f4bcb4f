/*
 * Runs the online sign-up form for a chosen driving-school package. The package, the school and
 * any branch options arrive as intent extras, and card types come from the presenter's dictionary
 * lookup. Photos of the ID card and a one-inch photo are taken with the camera and cropped, or
 * picked from the gallery, and then uploaded through the presenter. The returned URLs are stored
 * in the slot named by imageType, which is set before the photo flow starts and read when the
 * upload result returns. Submit validates every field and calls customerSignUp, and
 * returnSignUpResult then shows a success overlay.
 */
package com.talmetor.jky.ui.main.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.CustomData;
import com.talmetor.jky.beans.SchoolBranch;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.main.contract.OnlineRegistrationContract;
import com.talmetor.jky.ui.main.presenter.OnlineRegistrationPresenter;
import com.talmetor.jky.utils.IdcardValidator;
import com.talmetor.jky.utils.ImageUtils;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.TitleBar;
import com.talmetor.jky.view.BottomDialog;
import com.talmetor.jky.view.BottomListDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter holds this activity as its view through setVM and calls back through the contract
 * methods returnUpLoadImageStatus, returnSignUpResult and returnDictionaryDetailsByCode.
 */
public class OnlineRegistrationActivity extends BaseActivity<OnlineRegistrationPresenter> implements OnlineRegistrationContract {

    @Bind(R.id.iv_id_front)
    ImageView ivIdFront;
    /**
     * Holds the uploaded image URL, not a local path. setCustomerInfo refuses to submit while this
     * or either of the other two photo URLs is empty.
     */
    private String ivIdFrontStr;
    @Bind(R.id.iv_id_back)
    ImageView ivIdBack;
    private String ivIdBackStr;
    @Bind(R.id.iv_one_inch_photo)
    ImageView ivOneInchPhoto;
    private String ivOneInchPhotoStr;
    @Bind(R.id.tv_package_name)
    TextView tvPackageName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_detailedAddress)
    EditText etDetailedAddress;
    @Bind(R.id.tv_local)
    TextView tvLocal;
    @Bind(R.id.tv_no_local)
    TextView tvNoLocal;
    @Bind(R.id.et_id_info)
    EditText etIdInfo;
    @Bind(R.id.et_recommender)
    EditText etRecommender;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Both permissions are requested together before a photo source is offered. goPhoto runs only
     * from the grant callback.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The three request codes must stay distinct, because onActivityResult tells the pick, camera
     * and crop results apart by these values alone.
     */
    private final int REQUEST_PICK_CODE = 0x003d;
    private final int REQUEST_CODE_CROP_PICTURE = 0x003e;
    private final int REQUEST_CODE_CROP = 6262;
    /**
     * Set only by cropPicture and read when the crop result returns, so it always names the file
     * of the latest crop request.
     */
    private Uri outputUri;
    /**
     * The camera writes its capture to this file. Its length is checked afterwards to decide
     * whether a crop should follow.
     */
    private File file;
    /**
     * Holds "1", "2" or "3" for the front, back and one-inch photo slots. A later tap on a
     * different slot before an upload finishes redirects that upload's result to the newer slot.
     */
    private String imageType;
    private boolean isID;
    /**
     * Mirrors which residence toggle is disabled. The disabled view marks the current choice, and
     * setCustomerInfo maps this flag to the residence type it sends.
     */
    private boolean isLocal;
    @Bind(R.id.rl_submit_success)
    RelativeLayout rlSubmitSuccess;
    @Bind(R.id.tv_cardType)
    TextView tvCardType;
    @Bind(R.id.rl_cardType)
    RelativeLayout rlCardType;
    private String token;
    private String productName;
    private String schoolId;
    private String productId;
    private String productPrice;
    private String realname;
    private String mobile;
    private String residenceType;
    private String cardType;
    private String cardNo;
    private String detailedAddress;
    private String referrer;
    /**
     * Sent unchanged with every sign-up request.
     */
    private String source = "APP";
    private BottomListDialog bottomListDialog;
    private PopupWindow pw;
    private ListView mListView_popup;
    private String schoolLogoUrl;
    @Bind(R.id.iv_schoolLogo)
    ImageView ivSchoolLogo;
    @Bind(R.id.tv_success_info)
    TextView tvSuccessInfo;
    /**
     * Filled by returnDictionaryDetailsByCode. An empty list makes the card-type row fetch the
     * dictionary again before it can show a picker.
     */
    List<CustomData> cardTypes = new ArrayList<>();
    @Bind(R.id.tv_branchSchoolName)
    TextView tvBranchSchoolName;
    @Bind(R.id.rl_branchSchool)
    RelativeLayout rlBranchSchool;
    @Bind(R.id.ll_branchSchool)
    LinearLayout llBranchSchool;
    private String branchId;
    private String branchName;
    private BottomListDialog bottomListDialogBranch;
    private String branchSchool;
    private ArrayList<SchoolBranch> schoolBranchList;
    /**
     * Built from the schoolBranchList extra, with each branch's numeric id turned into a string
     * code so the shared CustomData list dialog can show it.
     */
    List<CustomData> schoolBranchs = new ArrayList<>();
    private String licenseType;


    /**
     * ButterKnife.bind has to run before initView and initData, because both read the bound views
     * and would otherwise see null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Passing false fetches the card types without opening the picker, so the default type is
        // filled in by the time the form appears.
        mPresenter.getDictionaryByType("ZJLX",false);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            schoolId = extras.getString("schoolId");
            productId = extras.getString("productId");
            productName = extras.getString("productName");
            productPrice = extras.getString("productPrice");
            schoolLogoUrl = extras.getString("schoolLogoUrl");
            branchSchool = extras.getString("branchSchool"); //分校
            licenseType = extras.getString("licenseType");
            // With "show", the user picks the branch, so the branch row is made visible and its
            // options are built. With "hide", one fixed branch comes from the extras. With any
            // other value, branchId and branchName stay null and are sent as null.
            if ("show".equals(branchSchool)){
                llBranchSchool.setVisibility(View.VISIBLE);
                schoolBranchList = extras.getParcelableArrayList("schoolBranchList");
                for (int i=0;i<schoolBranchList.size();i++){
                    CustomData scoolBranch = new CustomData();
                    scoolBranch.setName(schoolBranchList.get(i).getName());
                    scoolBranch.setCode(schoolBranchList.get(i).getId()+"");
                    schoolBranchs.add(scoolBranch);
                }
            }else if ("hide".equals(branchSchool)){
                SchoolBranch schoolBranch = extras.getParcelable("schoolBranch");
                branchId = schoolBranch.getId()+"";
                branchName = schoolBranch.getName();
            }
            tvPackageName.setText(productName);
            tvPrice.setText(productPrice);
            if (!StringUtils.isEmpty(schoolLogoUrl)) {
                ImageLoaderUtils.loadImage(this, schoolLogoUrl, R.mipmap.loadfail_vertical, ivSchoolLogo);
            }
        }
        // A stored mobile number is shown and locked. Turning off enabled, focus and the key
        // listener together keeps the user from editing it, so submit sends the stored number.
        mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        if (!StringUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
            etPhone.setKeyListener(null);
        }

    }

    /**
     * The form starts in the local state, so tvLocal is disabled to mark it as selected, matching
     * isLocal being true.
     */
    private void initView() {
        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitleText("在线报名");
        isID = true;
        isLocal = true;
        tvLocal.setEnabled(false);
        tvNoLocal.setEnabled(true);
        // The empty listener makes the success overlay clickable, so taps on it are consumed and
        // do not reach the form fields underneath.
        rlSubmitSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_registration;
    }

    /**
     * All clickable views share this handler, which picks the action by view id. The id list here
     * matches the listeners the binder installs.
     */
    @OnClick({R.id.tv_no_local, R.id.tv_local, R.id.tv_submit, R.id.iv_id_front, R.id.iv_id_back, R.id.iv_one_inch_photo, R.id.tv_success, R.id.rl_cardType, R.id.rl_branchSchool})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_local: //当地
                // Tapping the option that is already selected returns early, so neither isLocal
                // nor the enabled states change.
                if (isLocal) {
                    //当前为当地不能再点
                    return;
                }
                isLocal = true;
                tvLocal.setEnabled(false);
                tvNoLocal.setEnabled(true);
                break;
            case R.id.tv_no_local: //外地
                if (!isLocal) {
                    //当前为外地不能再点
                    return;
                }
                isLocal = false;
                tvLocal.setEnabled(true);
                tvNoLocal.setEnabled(false);
                break;
            case R.id.iv_id_front: //证件正面
                // imageType is set before the permission request, because the upload callback that
                // arrives much later still reads it to choose the slot.
                imageType ="1";
                PermissionUtils.getPremissions(this, permissions, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        goPhoto();
                    }
                });
                break;
            case R.id.iv_id_back: //证件背面
                imageType ="2";
                PermissionUtils.getPremissions(this, permissions, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        goPhoto();
                    }
                });
                break;
            case R.id.iv_one_inch_photo: //一寸照片
                imageType ="3";
                PermissionUtils.getPremissions(this, permissions, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        goPhoto();
                    }
                });
                break;
            case R.id.tv_success: //完成
                finish();
                break;
            case R.id.tv_submit: //提交
                setCustomerInfo();
                break;
            case R.id.rl_cardType:
                // When card types are already loaded, the picker opens at once. Otherwise the
                // dictionary is requested again with show set to true, so the result itself opens
                // the picker.
                if (cardTypes!=null&&cardTypes.size()>0) {
                    initPw(rlCardType, tvCardType,cardTypes);
                }else {
                    mPresenter.getDictionaryByType("ZJLX",true);
                }
                break;
            case R.id.rl_branchSchool:
                initPwBranchSchool(rlBranchSchool, tvBranchSchoolName,schoolBranchs);
                break;
        }
    }

    /**
     * A new dialog is created on each call. Choosing an item stores the item's name, not its code,
     * as cardType, and setCustomerInfo compares that name to decide on ID-number validation.
     */
    private void initPw(RelativeLayout relativeLayout, final TextView tvCardType,List<CustomData> list) {
        bottomListDialog = BottomListDialog.newInstance(this,list);
        bottomListDialog.setListener(new BottomListDialog.OnClickBottomDialogListener() {
            @Override
            public void tvListItemCilckListener(CustomData str) {
                tvCardType.setText(str.getName());
                cardType = str.getName();
                if (bottomListDialog!=null)
                    bottomListDialog.dismiss();
            }
        });

        bottomListDialog.show();
    }
    /**
     * Unlike the card type, the branch choice keeps the item's code as branchId and also keeps its
     * name. Both are sent on submit.
     */
    private void initPwBranchSchool(RelativeLayout relativeLayout, final TextView tvBranchSchoolName,List<CustomData> list) {
        bottomListDialogBranch = BottomListDialog.newInstance(this,list);
        bottomListDialogBranch.setListener(new BottomListDialog.OnClickBottomDialogListener() {
            @Override
            public void tvListItemCilckListener(CustomData str) {
                tvBranchSchoolName.setText(str.getName());
                branchId = str.getCode();
                branchName = str.getName();
                if (bottomListDialogBranch!=null)
                bottomListDialogBranch.dismiss();
            }

        });

        bottomListDialogBranch.show();
    }

    /**
     * Reads every field again on each submit and then runs the checks in a fixed order. The first
     * failing check shows a toast and returns, so only one message appears per tap and
     * customerSignUp runs only when every check passes. The referrer and the branch are not
     * checked.
     */
    private void setCustomerInfo() {
        realname = "";
        mobile = "";
        cardNo = "";
        detailedAddress = "";
        // The token is read at submit time rather than cached, so a login that happens while the
        // form is open is still picked up.
        token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        realname = etName.getText().toString();
        mobile = etPhone.getText().toString();
        cardNo = etIdInfo.getText().toString();
        detailedAddress = etDetailedAddress.getText().toString();
        if (isLocal) {
            residenceType = "本地";
        } else {
            residenceType = "外地";
        }
        referrer = etRecommender.getText().toString();
        if (StringUtils.isEmpty(schoolId)) {
            SuperToast.showShortMessage("没有驾校，请重新选择套餐");
            return;
        }
        if (StringUtils.isEmpty(productId)) {
            SuperToast.showShortMessage("请重新选择套餐");
            return;
        }
        if (StringUtils.isEmpty(realname)) {
            SuperToast.showShortMessage("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            SuperToast.showShortMessage("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNO(mobile)) {
            SuperToast.showShortMessage("请输入正确手机号");
            return;
        }
        if (StringUtils.isEmpty(cardNo)) {
            SuperToast.showShortMessage("请输入证件号");
            return;
        }
        // Only the ID-card type is checked for format. For example, with any other type chosen
        // from the dictionary, a non-empty number passes, while with the ID-card type the number
        // must pass IdcardValidator.
        if ("身份证".equals(cardType)) {
            if (!IdcardValidator.isValidatedAllIdcard(cardNo)) {
                SuperToast.showShortMessage("请输入正确的身份证号");
                return;
            }
        }

        if (StringUtils.isEmpty(detailedAddress)) {
            SuperToast.showShortMessage("请输入地址");
            return;
        }
        if (StringUtils.isEmpty(ivIdFrontStr)) {
            SuperToast.showShortMessage("请上传证件正面");
            return;
        }
        if (StringUtils.isEmpty(ivIdBackStr)) {
            SuperToast.showShortMessage("请上传证件背面");
            return;
        }
        if (StringUtils.isEmpty(ivOneInchPhotoStr)) {
            SuperToast.showShortMessage("请上传一寸照片");
            return;
        }

        // The three image arguments are URLs returned by earlier uploads. branchId and branchName
        // may be null when no branch was set.
        mPresenter.customerSignUp(token, schoolId, productId, realname, mobile, residenceType, cardType, cardNo, detailedAddress, referrer, ivIdFrontStr, ivIdBackStr, ivOneInchPhotoStr, branchId, branchName, source,licenseType);

    }


    /**
     * Requires a stored token before offering any photo source, otherwise only a toast is shown.
     * In the dialog, tvPassportCilckListener opens the camera, tvOverseasCilckListener opens the
     * gallery and tvIdcardCilckListener does nothing.
     */
    private void goPhoto() {
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            BottomDialog bottomDialog = new BottomDialog(this, 3);
            bottomDialog.setListener(new BottomDialog.OnClickListener() {
                @Override
                public void tvPassportCilckListener() {
                    openCamera();
                }

                @Override
                public void tvIdcardCilckListener() {
                }

                @Override
                public void tvOverseasCilckListener() {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_PICK_CODE);
                }
            });
            bottomDialog.show();
        } else {
            SuperToast.showShortMessage("请先登录之后再进行头像修改");
        }
    }

    /**
     * Each capture goes to a new timestamped file under kaoLaIcon in external storage. The parent
     * folder is created first, because the camera app cannot write into a folder that does not
     * exist.
     */
    private void openCamera() {
        //调用系统相机
        file = new File(Environment.getExternalStorageDirectory(), "/kaoLaIcon/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent3 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//代表请求系统相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //兼容android N 以上版本，安全问题，添加授权
            Uri imageUri = FileProvider.getUriForFile(this, CustomeString.FILE_CONTENT_FILE_PROVIDER, file);
            intent3.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            intent3.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }

        // Catches the case where no app on the device handles image capture. Without this catch,
        // the tap would crash the activity.
        try {
            startActivityForResult(intent3, REQUEST_CODE_CROP_PICTURE);
        } catch (ActivityNotFoundException e) {
            SuperToast.showShortMessage("摄像头尚未准备好");
        }
    }

    /**
     * Only the crop result checks RESULT_OK. The camera path checks the file length instead, and
     * the pick path checks for null data and a null path inside showPicPhoto.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CROP) {
            if (resultCode != RESULT_OK) return;
            File destFile = new File(outputUri.getPath());
            mPresenter.upFileToNet(destFile);
        } else {
            switch (requestCode) {
                case REQUEST_PICK_CODE:
                    showPicPhoto(data);
                    break;
                case REQUEST_CODE_CROP_PICTURE:
                    // A cancelled capture leaves the file missing or empty, and File.length
                    // returns 0 for a missing file. In that case no crop is started.
                    if (file.length() > 10) {
                        cropPicture(file);
                    }
                    break;
            }
        }
    }

    /**
     * Gallery picks skip cropping. The chosen image is copied through saveScanImage and then
     * uploaded. For a path such as /storage/emulated/0/DCIM/a.jpg, index points just past the last
     * slash, so imageName is a.jpg and pathName is /storage/emulated/0/DCIM/.
     */
    private void showPicPhoto(Intent data) {
        if (data == null) return;
        Uri uri = data.getData();
        String path = ImageUtils.getPath(this, uri);
        if (path == null) return;
        String imageName;
        String pathName;
        String dstPath;
        int index = path.lastIndexOf("/") + 1;
        imageName = path.substring(index);
        pathName = path.substring(0, index);
        dstPath = Environment.getExternalStorageDirectory().getPath() + File.separator;
        try {
            // Every pick uses the same destination kaola.jpg in the storage root. An IOException
            // is printed, and no upload runs.
            ImageUtils.saveScanImage(pathName + imageName, dstPath + "kaola.jpg", 0);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mPresenter.upFileToNet(dstPath, "kaola.jpg");
    }

    /**
     * Asks the system crop activity for a 1:1 crop scaled to 300 by 300 pixels and written as JPEG
     * to a new timestamped file. The result comes back under REQUEST_CODE_CROP and is then
     * uploaded.
     */
    public void cropPicture(File originFile) {
        if (!originFile.getParentFile().exists()) {
            originFile.getParentFile().mkdirs();
        }
        //裁剪后输出图片的尺寸大小
        int outputSize = 300;
        //图片路径 图片命名规则为当前时间戳.jpg
        String outputPath = Environment.getExternalStorageDirectory() + "/kaoLaIcon/" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri originUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            originUri = FileProvider.getUriForFile(this, CustomeString.FILE_CONTENT_FILE_PROVIDER, originFile);
            //兼容android N 以上版本，安全问题，添加授权
            outputUri = Uri.fromFile(new File(outputPath));
        } else {
            originUri = Uri.fromFile(originFile);
            outputUri = Uri.fromFile(new File(outputPath));
        }
        intent.setDataAndType(originUri, "image/*");
        intent.putExtra("crop", "true");
        //1、指定你要裁剪的宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //2、指定裁剪后输出图片的大小
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        //3、是否保留比例
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    public void showErrorTip(ErrorType errorType, int code, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own destroy work.
        ButterKnife.unbind(this);
    }


    /**
     * Puts the returned URL into the slot chosen by imageType and shows a preview of it. For
     * example, when imageType is "2", the URL goes to ivIdBackStr and loads into ivIdBack. With
     * any other value, the result is dropped.
     */
    @Override
    public void returnUpLoadImageStatus(String result) {
        if ("1".equals(imageType)) {
            ivIdFrontStr = result;
            ImageLoaderUtils.loadImage(this, ivIdFrontStr, R.mipmap.loadfail_horizontal, ivIdFront);
        }else if ("2".equals(imageType)){
            ivIdBackStr = result;
            ImageLoaderUtils.loadImage(this, ivIdBackStr, R.mipmap.loadfail_horizontal, ivIdBack);
        }else if ("3".equals(imageType)){
            ivOneInchPhotoStr = result;
            ImageLoaderUtils.loadImage(this, ivOneInchPhotoStr, R.mipmap.loadfail_vertical, ivOneInchPhoto);
        }
    }

    /**
     * Shows the success overlay with the server's message on top of the form. The package id is
     * saved only after a successful sign-up.
     */
    @Override
    public void returnSignUpResult(String promptMsg) {
        rlSubmitSuccess.setVisibility(View.VISIBLE);
        tvSuccessInfo.setText(promptMsg);
        SharePreferencesUtils.putString(this,CustomeString.PRODUCT_ID,productId); //保存报名套餐成功的套餐ID
    }

    /**
     * The first dictionary entry becomes the default cardType. The list is cleared before it is
     * filled again, so a repeated fetch does not add duplicates. An empty or null result changes
     * nothing and opens no picker, even when show is true.
     */
    @Override
    public void returnDictionaryDetailsByCode(List<SystemDictionary> systemDictionaryList,boolean show) {
        if (systemDictionaryList!=null&&systemDictionaryList.size()>0){
            cardType = systemDictionaryList.get(0).getName();
            tvCardType.setText(cardType);
            if (cardTypes.size()>0){
                cardTypes.clear();
            }
            for (int i=0;i<systemDictionaryList.size();i++){
                CustomData systemDictionary = new CustomData();
                systemDictionary.setName(systemDictionaryList.get(i).getName());
                systemDictionary.setCode(systemDictionaryList.get(i).getId()+"");
                cardTypes.add(systemDictionary);
            }
            if (show){
                if (cardTypes!=null&&cardTypes.size()>0) {
                    initPw(rlCardType, tvCardType,cardTypes);
                }else {
                    SuperToast.showShortMessage("没有证件类型");
                }
            }
        }
    }
}
