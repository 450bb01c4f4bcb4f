/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, constellation, home
 * address, signature and age. On create and on restart it asks SettingPresenter for the profile
 * when online, or falls back to the JSON copy cached under "user_info". returnUserInfo refreshes
 * that cache and shared preferences, then fills the views. A row click opens another screen for a
 * result (nickname, signature), a bottom dialog (gender, avatar source) or a wheel picker
 * (constellation, age, address). Picker choices are sent to the presenter right away. updateType
 * records which edit upDateCache should write back into the cache once the presenter confirms an
 * update.
 */
package com.talmetor.jky.ui.my.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseActivity;
import com.talmetor.jky.bean.picker.JsonBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.commonutils.ACache;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.UiUtil;
import com.talmetor.jky.commonwidget.StatusBarCompat;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.ui.my.contract.SettingContract;
import com.talmetor.jky.ui.my.presenter.SettingPresenter;
import com.talmetor.jky.utils.FastClickUtils;
import com.talmetor.jky.utils.GetJsonDataUtil;
import com.talmetor.jky.utils.PermissionUtils;
import com.talmetor.jky.utils.ResourceUtils;
import com.talmetor.jky.utils.TitleBarQuestions;
import com.talmetor.jky.view.BottomDialog;
import com.talmetor.jky.view.CircleImageView;
import com.google.gson.Gson;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the SettingContract view, so presenter responses arrive in the return* methods below.
 * returnLogOut and showErrorTip have empty bodies, so logout results and errors change nothing on
 * this screen.
 */
public class EditUserInfoActivity extends BaseActivity<SettingPresenter> implements SettingContract {

    /**
     * Bound by EditUserInfoActivity$$ViewBinder. The ll* rows are the click targets, and the tv*
     * and iv* views show the current values.
     */
    @Bind(R.id.iv_my_head)
    CircleImageView ivMyHead;
    @Bind(R.id.ll_person_avatar)
    LinearLayout llPersonAvatar;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.ll_nick_name)
    LinearLayout llNickName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.ll_sex)
    LinearLayout llSex;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;
    @Bind(R.id.ll_constellation)
    LinearLayout llConstellation;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_signature)
    TextView tvSignature;
    @Bind(R.id.tv_signature_num)
    TextView tvSignatureNum;
    @Bind(R.id.ll_signature)
    LinearLayout llSignature;
    @Bind(R.id.ll_age)
    LinearLayout llAge;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv_constellation)
    ImageView ivConstellation;

    /**
     * Created in initView and later given the unread count in returnNotificationTypeList, so it
     * must exist before that callback runs.
     */
    private TitleBarQuestions mTitleBar;
    /**
     * Passed to the album picker as its pre-checked list.
     */
    private ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    private BottomDialog bottomDialog;

    private String chooseVehicleType;//选择的车型
    /**
     * Image address returned by the upload. updateUserInfo sends it, and upDateCache stores it in
     * preferences, the cache and the avatar view.
     */
    private String headimgUrl;//服务器图片地址
    /**
     * 1 after the first gender option and 0 after the second. upDateCache shows 1 as "男" (male)
     * and any other value as "女" (female).
     */
    private int sex;//性别
    private String checkConstellation;//星座
    private String checkAddress;//地址
    private String checkAge;//年龄
    /**
     * Set to "sex", "icon", "constellation", "age" or "address" before a request is made, and read
     * by upDateCache to choose which cached field to patch. If a second edit starts before the
     * first response arrives, the patch follows the newer value.
     */
    private String updateType; //修改类型

    /**
     * The three address picker levels are built by initJsonData. options1Items holds the
     * provinces, options2Items.get(i) the city names of province i, and
     * options3Items.get(i).get(c) the areas of city c. The indices must line up across the three
     * lists, or picker lookups go out of range.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initPresenter() {
        // Registers this activity as the presenter's view so that responses reach the return*
        // callbacks.
        mPresenter.setVM(this);
    }

    private void initView() {
        // The title bar reads "个人资料" (personal info).
        mTitleBar = new TitleBarQuestions(this)
                .setTitleText("个人资料")
                .setShowPush();
        // Gives a white status bar with light mode, so the status icons are drawn dark and stay
        // visible.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this, true);
    }

    private void initData() {
        // Online, both the profile and the notification types are requested with the stored token.
        // Offline, a "check network" toast is shown and the cached profile is displayed instead.
        if (NetWorkUtils.isNetworkConnected(this)) {
            String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            mPresenter.getCustomerInfo(token);
            mPresenter.getNotificationTypeList(token);
        } else {
            SuperToast.showShortMessage("请检查网络");
            getUserInfo();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the profile is refreshed on restart, not the notification counts. Returning from
        // the nickname or signature screen therefore re-reads the server values.
        if (NetWorkUtils.isNetworkConnected(this)) {
            String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
            mPresenter.getCustomerInfo(token);
        } else {
            SuperToast.showShortMessage("请检查网络");
            getUserInfo();
        }
    }

    /**
     * 获取缓存中的用户信息
     */
    private void getUserInfo() {
        // "user_info" is written by returnUserInfo and upDateCache. When it is missing or empty,
        // the views keep whatever they already show.
        String s = ACache.get(this).getAsString("user_info");
        if (!StringUtils.isEmpty(s)) {
            LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
            setUserInfo(loginBean);
        }
    }

    private void setUserInfo(LoginBean loginBean) {
        // A null anywhere along the getInfo() chain stops filling the remaining views, while the
        // views filled earlier keep their new values. The exception is only printed.
        try {
            if (!StringUtils.isEmpty(loginBean.getInfo().getImage())) {
                ImageLoaderUtils.loadImage(this, loginBean.getInfo().getImage(), R.mipmap.default_head_img, ivMyHead);
            } else {
                ivMyHead.setImageResource(R.mipmap.default_head_img);
            }
            String nickName = loginBean.getInfo().getNickname();//昵称
            tvNickName.setText(nickName);
            // Only the gender string "0" shows "女" (female). Any other value, including null,
            // shows "男" (male).
            tvSex.setText("0".equals(loginBean.getInfo().getGender()) ? "女" : "男");

            // An empty signature shows the default signature string and a "0/100" counter.
            if (StringUtils.isEmpty(loginBean.getInfo().getSignature())) {
                tvSignature.setText(R.string.default_signature);
                tvSignatureNum.setText("0/100");
            } else {
                String signature = loginBean.getInfo().getSignature();
                tvSignature.setText(signature);

                int length = signature.length();
                // The counter is capped at 100: a 37-character signature shows "37/100", and a
                // 120-character one shows "100/100".
                length = Math.min(length, 100);
                tvSignatureNum.setText(length + "/100");
            }
            // Age, constellation and domicile are read from the top-level LoginBean, not from
            // getInfo().
            tvAge.setText(loginBean.getAge());
            setTvConstellationIcon(loginBean.getConstellation());
            tvAddress.setText(loginBean.getDomicile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_person_avatar, R.id.ll_nick_name, R.id.ll_sex, R.id.ll_constellation, R.id.ll_address, R.id.ll_signature, R.id.ll_age})
    public void onViewClicked(View view) {
        // Every row id in the @OnClick list is handled here. Rows for gender, constellation,
        // address and age set updateType before opening their chooser.
        switch (view.getId()) {
            case R.id.ll_person_avatar://头像设置
                // Camera and storage read permissions are requested first. goPhoto runs only when
                // PermissionUtils calls back.
                String[] permissions = {
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE};
                PermissionUtils.getPremissions(this, permissions, new PermissionUtils.InterfacePermission() {
                    @Override
                    public void permissionCallBack() {
                        goPhoto();
                    }
                });
                break;
            case R.id.ll_nick_name://昵称设置
                // Type "41" and request code 41 match case 41 in onActivityResult, which shows the
                // returned nickname. The current nickname is passed in so the next screen can
                // prefill it.
                jumpToActivity("41", tvNickName.getText().toString(), PersonalInfoItemModifyActivity.class, 41);
                break;
            case R.id.ll_sex://性别
                // BottomDialog variant 2 is used. Its first option sets sex to 1 and its second to
                // 0, and each then sends the update at once. The third option does nothing.
                updateType = "sex";
                bottomDialog = new BottomDialog(mActivity, 2);
                bottomDialog.setListener(new BottomDialog.OnClickListener() {
                    @Override
                    public void tvPassportCilckListener() {
                        sex = 1;
                        updateUserSex();
                    }

                    @Override
                    public void tvOverseasCilckListener() {
                        sex = 0;
                        updateUserSex();
                    }

                    @Override
                    public void tvIdcardCilckListener() {

                    }
                });
                bottomDialog.show();
                break;
            case R.id.ll_constellation://星座
                updateType = "constellation";
                showConstellationPickerView();
                break;
            case R.id.ll_address://地址
                updateType = "address";
                // updateType is already "address" before this check, so a click dropped as too
                // fast still changes it.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                showPickerView();
                break;
            case R.id.ll_signature://编辑签名
                // Request code 43 matches the signature branch of onActivityResult.
                jumpToActivity("43", tvSignature.getText().toString(), ModifySignatureActivity.class, 43);
                break;
            case R.id.ll_age://年龄
                updateType = "age";
                showAgePickerView();
                break;
        }
    }

    /**
     * 页面跳转
     *
     * @param type    类型
     * @param content 传值内容
     */
    private void jumpToActivity(String type, String content, Class mClass, int requestCode) {
        Intent intent = new Intent(this, mClass);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        if (!StringUtils.isEmpty(content)) {
            bundle.putString("nickname", content);
        }
        intent.putExtras(bundle);
        UiUtil.openActivityForResult(this, intent, requestCode);
    }

    /**
     * 拍照或从相册选择图片修改个人头像
     */
    private void goPhoto() {
        // A non-empty stored token is required; without one, the user gets a "log in first" toast.
        // BottomDialog variant 3 offers the camera (first callback) or the gallery (second); the
        // third callback does nothing.
        if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
            BottomDialog bottomDialog = new BottomDialog(this, 3);
            bottomDialog.setListener(new BottomDialog.OnClickListener() {
                @Override
                public void tvPassportCilckListener() {
                    // The camera's photo path goes to cropPicture, whose output returns through
                    // onActivityResult with request code 6262.
                    Album.camera(EditUserInfoActivity.this)
                            .image()
                            .onResult(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                    cropPicture(result);
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                }
                            })
                            .start();
                }

                @Override
                public void tvOverseasCilckListener() {
                    // With selectCount(1), result.get(0) is the single chosen image. Cancelling
                    // does nothing.
                    Album.image(EditUserInfoActivity.this)
                            .multipleChoice()
                            .camera(true)
                            .columnCount(3)
                            .selectCount(1)
                            .checkedList(albumFiles)
                            .filterMimeType(new Filter<String>() {
                                @Override
                                public boolean filter(String attributes) {
                                    return (attributes.contains("png/jpeg/jpg"));
                                }
                            })
                            .afterFilterVisibility(false)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                    // Gallery picks skip cropping and go straight to compression
                                    // and upload.
                                    goLuBanImage(result.get(0).getPath());
                                }
                            })
                            .onCancel(new Action<String>() {
                                @Override
                                public void onAction(@NonNull String result) {
                                }
                            })
                            .start();
                }

                @Override
                public void tvIdcardCilckListener() {

                }
            });
            bottomDialog.show();
        } else {
            SuperToast.showShortMessage("请先登录之后再进行头像修改");
        }
    }

    /**
     * 裁剪图片
     *
     * @param inputPath 路径
     */
    public void cropPicture(String inputPath) {
        // The output file is named after the current time in milliseconds, as <external
        // storage>/kaoLaIcon/<millis>.jpg, so each crop gets a fresh file.
        String outPutFilePath = Environment.getExternalStorageDirectory() + "/kaoLaIcon/" + System.currentTimeMillis() + ".jpg";
        // Crops to a 1:1 square of at most 350x350 pixels, saved as JPEG at quality 90, with the
        // extra controller hidden. requestCode 6262 must stay equal to the value checked in
        // onActivityResult.
        Durban.with(this)
                .title("裁剪")
                .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .navigationBarColor(ContextCompat.getColor(this, R.color.color_333333))
                .inputImagePaths(inputPath)
                .outputDirectory(outPutFilePath)
                .maxWidthHeight(350, 350)
                .aspectRatio(1, 1)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(90)
                .gesture(Durban.GESTURE_ALL)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(6262)
                .start();
    }

    /**
     * 使用鲁班压缩图片
     *
     * @param imagePath 照片路径
     */
    private void goLuBanImage(final String imagePath) {
        // Files under 200 KB (204800 bytes) are uploaded as they are. For example, a 150 KB file
        // is sent directly, while a 1.5 MB file goes through Luban first.
        if (FileUtils.getFileLength(imagePath) < 200L * 1024) {
            mPresenter.upFileToNet(new File(imagePath));
        } else {
            // ignoreBy(100) sets Luban's size threshold in kilobytes, below which it skips
            // compression. The filter excludes empty paths and .gif files, and the result is
            // written to the same kaoLaIcon folder.
            Luban.with(this)
                    .load(imagePath)
                    .ignoreBy(100)
                    .setTargetDir((Environment.getExternalStorageDirectory() + "/kaoLaIcon/"))
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            mPresenter.upFileToNet(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, the original file is uploaded, so the avatar
                            // change still goes ahead.
                            mPresenter.upFileToNet(new File(imagePath));
                        }
                    }).launch();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result takes the first returned path to compression. Any other request code is
        // treated as a result from the nickname or signature screen.
        if (requestCode == 6262) {
            // 取消裁剪时没有返回数据
            if (data != null) {
                ArrayList<String> paths = Durban.parseResult(data);
                if (paths != null && !paths.isEmpty()) {
                    goLuBanImage(paths.get(0));
                }
            }
        } else {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Case 41 updates the nickname only when a non-empty value comes back. Case 43
                    // shows a non-empty signature with its raw length as the counter, or clears
                    // the text and shows "0/100".
                    switch (requestCode) {
                        case 41://修改昵称
                            if (!StringUtils.isEmpty(bundle.getString("nickname"))) {
                                tvNickName.setText(bundle.getString("nickname"));
                            }
                            break;
                        case 43://签名
                            if (!StringUtils.isEmpty(bundle.getString("signature"))) {
                                String signature = bundle.getString("signature");
                                tvSignature.setText(signature);
                                tvSignatureNum.setText(signature.length() + "/100");
                            } else {
                                tvSignature.setText("");
                                tvSignatureNum.setText("0/100");
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * 修改用户头像
     */
    private void updateUserInfo() {
        // The id and token are read from preferences by literal key. updateType becomes "icon"
        // just before the request, so the confirmation updates the avatar and its cached image.
        String id = SharePreferencesUtils.getString(this, "id");
        String token = SharePreferencesUtils.getString(this, "token");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("token", token);
        hashMap.put("image", headimgUrl);
        updateType = "icon";
        mPresenter.updateUserInfo(hashMap);
    }

    /**
     * 修改性别
     */
    private void updateUserSex() {
        String id = SharePreferencesUtils.getString(this, "id");
        String token = SharePreferencesUtils.getString(this, "token");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("token", token);
        // The gender is sent as the string "1" or "0".
        hashMap.put("gender", sex + "");
        mPresenter.updateUserInfo(hashMap);
    }

    /**
     * Reads the cached profile JSON, patches the one field named by updateType, and writes the
     * JSON back. Gender and icon also refresh their views here, while the constellation, age and
     * address views were already updated in the picker callbacks. Any other updateType writes the
     * JSON back unchanged.
     */
    private void upDateCache() {
        //修改缓存中的用户信息
        ACache aCache = ACache.get(this);
        String user_info = aCache.getAsString("user_info");
        LoginBean loginBean = new Gson().fromJson(user_info, LoginBean.class);
        if ("sex".equals(updateType)) {
            tvSex.setText(sex == 1 ? "男" : "女");
            loginBean.getInfo().setGender(sex + "");
        } else if ("icon".equals(updateType)) {
            SharePreferencesUtils.putString(this, CustomeString.USER_IMAGE, headimgUrl);
            ImageLoaderUtils.loadImage(this, headimgUrl, R.mipmap.default_head_img, ivMyHead);
            loginBean.getInfo().setImage(headimgUrl);
        } else if ("constellation".equals(updateType)) {
            loginBean.setConstellation(checkConstellation);
        } else if ("age".equals(updateType)) {
            loginBean.setAge(checkAge);
        } else if ("address".equals(updateType)) {
            loginBean.setDomicile(checkAddress);
        }
        aCache.put("user_info", new Gson().toJson(loginBean));
    }

    @Override
    public void returnLogOut(NullBean nullBean) {

    }

    @Override
    public void returnUserInfo(LoginBean loginBean) {
        // Keeps the full profile as JSON under "user_info", the key getUserInfo reads when
        // offline. The fields below are mirrored into preferences for other screens, and
        // IS_CHANGE_SCHOOL_ID is always set to true.
        ACache.get(this).put("user_info", new Gson().toJson(loginBean));
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_CODE, loginBean.getSchool().getCode());//组织编号
        SharePreferencesUtils.putString(this, CustomeString.ID, loginBean.getInfo().getId());
        SharePreferencesUtils.putString(this, CustomeString.USER_ID, loginBean.getInfo().getUserId());
        SharePreferencesUtils.putString(this, CustomeString.USER_NAME, loginBean.getUsername());
        SharePreferencesUtils.putString(this, CustomeString.MOBILE, loginBean.getInfo().getMobile());
        SharePreferencesUtils.putString(this, CustomeString.STUDENT_ID, loginBean.getInfo().getStudentId());
        SharePreferencesUtils.putBoolean(this, CustomeString.IS_CHANGE_SCHOOL_ID, true);
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_NAME, loginBean.getSchool().getName());
        SharePreferencesUtils.putString(this, CustomeString.SCHOOL_ID, loginBean.getSchool().getId());

        SharePreferencesUtils.putString(this, CustomeString.VEHICLE_TYPE, loginBean.getInfo().getVehicleType());//车型
        SharePreferencesUtils.putString(this, CustomeString.LICENSE_TYPE, loginBean.getInfo().getLicenseType());//驾照类型
        SharePreferencesUtils.putString(this, CustomeString.BINDING_TYPE, loginBean.getInfo().getBindingType());//绑定分类类型
        SharePreferencesUtils.putString(this, CustomeString.TRAINING_STAGE, loginBean.getInfo().getTrainingStage());//训练阶段
        SharePreferencesUtils.putString(this, CustomeString.SUBJECT, loginBean.getInfo().getSubject());//科目类型
        SharePreferencesUtils.putString(this, CustomeString.PRODUCT_ID, loginBean.getInfo().getProductId());//课包
        SharePreferencesUtils.putString(this, CustomeString.CARD_NO, loginBean.getInfo().getCardNo());//绑定数据卡卡号
        SharePreferencesUtils.putString(this, CustomeString.CREATE_TIME, loginBean.getInfo().getCreateTime());//创建时间

        SharePreferencesUtils.putString(this, CustomeString.IS_USED_CENTER_CONTROL, loginBean.getSchool().getIsUsedCenterControl());
        SharePreferencesUtils.putString(this, CustomeString.ROBOT_CODE, loginBean.getSchool().getRobotCode());

        SharePreferencesUtils.putString(this, CustomeString.NICK_NAME, loginBean.getInfo().getNickname());//昵称
        SharePreferencesUtils.putString(this, CustomeString.REAL_NAME, loginBean.getInfo().getRealname());//真实姓名
        SharePreferencesUtils.putString(this, CustomeString.USER_AGE, loginBean.getAge());//年龄
        SharePreferencesUtils.putString(this, CustomeString.USER_CONSTELLATION, loginBean.getConstellation());//星座
        SharePreferencesUtils.putString(this, CustomeString.USER_DOMICILE, loginBean.getDomicile());//常居地
        // The views are filled last, after every stored value has been written.
        setUserInfo(loginBean);
    }

    @Override
    public void returnUpLoadImageStatus(String s) {
        // The upload returns the image address, and the profile update is submitted right away
        // with it.
        headimgUrl = s;
        updateUserInfo();
    }

    @Override
    public void returnUpdataUserInfoStatus(NullBean nullBean) {
        // Patches the cache first, then posts the string "upDateUserInfo" on EventBus so that
        // subscribers can reload the profile.
        upDateCache();
        EventBus.getDefault().post("upDateUserInfo");
    }

    @Override
    public void showErrorTip(ErrorType type, int code, String desc) {

    }

    @Override
    public void returnNotificationTypeList(List<NotificationType> list) {
        // Sums the unread counts. For example, counts 2, 0 and 5 give 7, which is stored as
        // "unReadNum" and shown on the title bar. A null list leaves both untouched.
        if (list != null) {
            int unReadNum = 0;
            for (int i = 0; i < list.size(); i++) {
                unReadNum += list.get(i).getUnreadNum();
            }
            SharePreferencesUtils.putInt("unReadNum", unReadNum);
            mTitleBar.updataPush(unReadNum);
        }
    }

    /**
     * 地址选择器
     */
    private void showPickerView() {
        // The address data is parsed again on every opening. When parsing yields nothing, a toast
        // is shown and no picker opens.
        boolean initJsonData = initJsonData();
        if (!initJsonData) {
            SuperToast.showShortMessage("初始化数据失败，请稍后重试");
            return;
        }
        int option1 = 0, option2 = 0, option3 = 0;
        String optionsTitle = "";

        // Preselects the wheels from the address text, which is expected as three parts separated
        // by single spaces. Each level keeps the last matching index and defaults to 0. For
        // example, with "A B C" where A is province 4, option1 becomes 4, and B is then searched
        // among the cities of province 4.
        String addressStr = tvAddress.getText().toString();
        if (!StringUtils.isEmpty(addressStr)) {
            String[] split = addressStr.split(" ");
            if (split.length == 3) {
                option1 = 0;
                for (int i = 0; i < options1Items.size(); i++) {
                    String pickerViewText = options1Items.get(i).getPickerViewText();
                    if (split[0].equals(pickerViewText)) {
                        option1 = i;
                    }
                }
                option2 = 0;
                if (options2Items.size() > 0 && options2Items.get(option1).size() > 0) {
                    for (int i = 0; i < options2Items.get(option1).size(); i++) {
                        String pickerViewText = options2Items.get(option1).get(i);
                        if (pickerViewText.equals(split[1])) {
                            option2 = i;
                        }
                    }
                }
                // The guard checks the size of options2Items, but it indexes options3Items, whose
                // outer size is the same because initJsonData adds to both lists together.
                if (options2Items.size() > 0 && options3Items.get(option1).size() > 0 && options3Items.get(option1).get(option2).size() > 0) {
                    option3 = 0;
                    for (int i = 0; i < options3Items.get(option1).get(option2).size(); i++) {
                        String pickerViewText = options3Items.get(option1).get(option2).get(i);
                        if (pickerViewText.equals(split[2])) {
                            option3 = i;
                        }
                    }
                }
            }
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String tx2 = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "";
                String tx3 = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ? options3Items.get(options1).get(options2).get(options3) : "";
                checkAddress = tx1 + " " + tx2 + " " + tx3;
                tvAddress.setText(checkAddress);

                String token = SharePreferencesUtils.getString("token");
                Map<String, String> stringObjectMap = new HashMap<String, String>();
                stringObjectMap.put("token", token);
                stringObjectMap.put("domicile", checkAddress);
                // The address change goes through updateUser with only the token and the domicile.
                mPresenter.updateUser(stringObjectMap);
            }
        }).setTitleText(optionsTitle)
                .setCancelColor(ResourceUtils.getColor(R.color.color_333333))
                .setSubmitColor(ResourceUtils.getColor(R.color.color_24c17c))
                .setDividerColor(ResourceUtils.getColor(R.color.e5e5e5))
                .setBgColor(ResourceUtils.getColor(R.color.color_ffffff))
                .setTextColorCenter(ResourceUtils.getColor(R.color.color_333333))
                .setContentTextSize(15)
                .setSelectOptions(option1, option2, option3)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 解析地址信息
     *
     * @return 解析结果
     */
    private boolean initJsonData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        // Reads province.json from the assets folder as a single string.
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Empty or unparsable data returns false before any list is touched.
        if (jsonBean.size() == 0) {
            return false;
        }

        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * 给定的JsonBean是一级选中数据
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, this collects its city names and one area list per city. A city with
        // no areas gets a single "" entry, so all three levels have matching shapes.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        return true;
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Each array element is converted with Gson. An exception stops the loop, and the
            // entities parsed up to that point are returned.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * 年龄选择器
     */
    private void showAgePickerView() {
        // Builds the strings "18" to "70", which is 53 entries, so an age's index is the age minus
        // 18; for example, "25" is at index 7. Text outside this range leaves the wheel at index
        // 0, which is "18".
        int initialAge = 18; //默认年龄为18
        ArrayList<String> ages = new ArrayList<>();
        for (int i = initialAge; i < 71; i++) {//最高为70
            ages.add(i + "");
        }

        int option1 = 0;
        String ageStr = tvAge.getText().toString();
        if (!StringUtils.isEmpty(ageStr)) {
            for (int i = 0, size = ages.size(); i < size; i++) {
                if (ages.get(i).equals(ageStr)) {
                    option1 = i;
                }
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The list always holds 53 entries, so the selected index is always read from it.
                checkAge = ages.size() > 0 ? ages.get(options1) : initialAge + "";
                tvAge.setText(checkAge);

                String token = SharePreferencesUtils.getString("token");
                Map<String, String> stringObjectMap = new HashMap<String, String>();
                stringObjectMap.put("token", token);
                stringObjectMap.put("age", checkAge);
                mPresenter.updateUser(stringObjectMap);
            }
        }).setTitleText("")
                .setCancelColor(ResourceUtils.getColor(R.color.color_333333))
                .setSubmitColor(ResourceUtils.getColor(R.color.color_24c17c))
                .setDividerColor(ResourceUtils.getColor(R.color.e5e5e5))
                .setBgColor(ResourceUtils.getColor(R.color.color_ffffff))
                .setTextColorCenter(ResourceUtils.getColor(R.color.color_333333))
                .setContentTextSize(15)
                .setSelectOptions(option1)
                .build();
        pvOptions.setPicker(ages);//一级选择器
        pvOptions.show();
    }


    /**
     * 星座选择器
     */
    private void showConstellationPickerView() {//条件选择器
        // Twelve constellations in zodiac order, from Aries to Pisces. The current text preselects
        // its entry, and no match starts at index 0.
        ArrayList<String> constellationItems = new ArrayList<>();
        constellationItems.add("白羊座");
        constellationItems.add("金牛座");
        constellationItems.add("双子座");
        constellationItems.add("巨蟹座");
        constellationItems.add("狮子座");
        constellationItems.add("处女座");
        constellationItems.add("天秤座");
        constellationItems.add("天蝎座");
        constellationItems.add("射手座");
        constellationItems.add("摩羯座");
        constellationItems.add("水瓶座");
        constellationItems.add("双鱼座");

        int option1 = 0;
        String constellationStr = tvConstellation.getText().toString();
        if (!StringUtils.isEmpty(constellationStr)) {
            for (int i = 0, size = constellationItems.size(); i < size; i++) {
                if (constellationItems.get(i).equals(constellationStr)) {
                    option1 = i;
                }
            }
        }

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked name updates the text and icon at once, and is then sent as
                // "constellation".
                checkConstellation = constellationItems.size() > 0 ? constellationItems.get(options1) : "";
                setTvConstellationIcon(checkConstellation);

                String token = SharePreferencesUtils.getString("token");
                Map<String, String> stringObjectMap = new HashMap<String, String>();
                stringObjectMap.put("token", token);
                stringObjectMap.put("constellation", checkConstellation);
                mPresenter.updateUser(stringObjectMap);
            }
        }).setTitleText("")
                .setCancelColor(ResourceUtils.getColor(R.color.color_333333))
                .setSubmitColor(ResourceUtils.getColor(R.color.color_24c17c))
                .setDividerColor(ResourceUtils.getColor(R.color.e5e5e5))
                .setBgColor(ResourceUtils.getColor(R.color.color_ffffff))
                .setTextColorCenter(ResourceUtils.getColor(R.color.color_333333))
                .setContentTextSize(15)
                .setSelectOptions(option1)
                .build();
        pvOptions.setPicker(constellationItems);//一级选择器
        pvOptions.show();
    }

    /**
     * 根据星座设置对应的文字和图标
     *
     * @param checkConstellation 星座
     */
    private void setTvConstellationIcon(String checkConstellation) {
        // The hint is cleared only for a non-empty value, so an empty one keeps the layout's
        // placeholder hint. The icon is set as the image view's background from
        // ResourceUtils.getConstellationDrawable.
        if (!StringUtils.isEmpty(checkConstellation)) {
            tvConstellation.setHint("");
        }
        tvConstellation.setText(checkConstellation);
        Drawable drawable = ResourceUtils.getConstellationDrawable(checkConstellation);
        ivConstellation.setBackground(drawable);
    }
}
