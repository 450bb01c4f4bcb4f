/*
 * Shows one exam question full screen as a share card and sends a picture of it out through
 * ShareUtils. onCreate inflates the layout and binds the views in initData, then setQuestionDate
 * fills the text, the picture and the answer rows from the WenMangTiKu. When llQuestion first
 * reports a non-zero size, onLayout draws it into a bitmap, shows that bitmap in ivShareShow and
 * fades the live view out. A share button draws llShare into a bitmap, and getThumbSharePic writes
 * it to a fixed file and compresses it twice with Luban. shareListener closes the dialog once the
 * share ends.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;
import com.talmetor.jky.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements MyLinearLayout.OnLayoutClick so that llQuestion can report its measured size to
 * onLayout.
 */
public class BottomDialogTopicShare extends Dialog implements MyLinearLayout.OnLayoutClick {

    //按钮监听
    public interface OnClickListener {

        void tvSubmitListener(int position);

    }


    private BottomDialogTopicShare.OnClickListener mListener;


    private Activity mActivity;
    private WenMangTiKu wenMangTiKu;

    private TextView tvQuestionType;
    private TextView tvTitleQuestion;
    private ImageView ivQuestion;
    private ImageView ivShareShow;
    private LinearLayout groupAnswer;
    private LinearLayout llShareShow;
    private MyLinearLayout llQuestion;
    private LinearLayout llShare;
    /**
     * Set once onLayout has scheduled the snapshot, and never cleared, so later layout passes of
     * llQuestion do not take another one.
     */
    private boolean isFinshLayout;

    /**
     * Copied from the question in setQuestionDate. The values 0, 1 and 2 pick the judgement,
     * single-choice and multiple-choice badge; any other value builds no answer rows.
     */
    private int optionType;


    private FrameLayout mRootView;

    private TextView tvCancel;

    /**
     * Letter badges picked by answer position in setGroup, so the first answer gets option_a, the
     * second option_b, and so on.
     */
    private int ids_option[] = {R.mipmap.option_a, R.mipmap.option_b, R.mipmap.option_c, R.mipmap.option_d};


    /**
     * Answer rows built by setGroup, in the order of getArray_Answer. setQuestionDate only builds
     * them while this list is empty.
     */
    private List<LinearLayout> linearLayouts = new ArrayList<>();

    public static BottomDialogTopicShare newInstance(Activity mActivity, WenMangTiKu wenMangTiKu) {
        return new BottomDialogTopicShare(mActivity, wenMangTiKu);
    }


    public void setListener(BottomDialogTopicShare.OnClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only stores the activity and the question. Views are looked up in onCreate, so none exist
     * before the dialog is first shown.
     */
    public BottomDialogTopicShare(Activity mActivity, WenMangTiKu wenMangTiKu) {
        super(mActivity);
        this.mActivity = mActivity;
        this.wenMangTiKu = wenMangTiKu;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.topic_share_dialog);
        // initData finds every view by id, so it needs the content view set above.
        initData();

        mRootView = (FrameLayout) findViewById(R.id.bottom_dialog_root_view);
        AnimationUtils.slideToUp(mRootView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window fills the screen, with 0.6 dim and a transparent background, so only the
        // layout's own views are drawn over the dimmed activity.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Runs after initData because it writes into the views found there.
        setQuestionDate();

        // Lets llQuestion report its size to onLayout, which then takes the snapshot of the filled
        // question.
        llQuestion.setOnLayoutClickListener(this);

    }

    public void showDialog() {
        show();
    }

    /**
     * True while the slide-down animation in dismiss runs. Further dismiss calls are ignored until
     * it finishes.
     */
    private boolean isAnimation = false;


    /**
     * Questions whose getTypeTiku is "1" load their picture from JqrjlApi.RESOURCEBASEURL plus
     * getMediaContent, using the gif loader for names ending in gif. Other questions go by
     * getMediaType: 1 loads from the app assets, 0 and 2 hide the image, and any other value
     * leaves the layout's default visibility.
     */
    private void setQuestionDate() {
        // Indents the first line of the question text by twelve tab characters.
        tvTitleQuestion.setText("\t\t\t\t\t\t\t\t\t\t\t\t" + wenMangTiKu.getQuestion());
        String mediaContent = wenMangTiKu.getMediaContent();
        if ("1".equals(wenMangTiKu.getTypeTiku())) {

            if (StringUtils.isEmpty(mediaContent)) {
                ivQuestion.setVisibility(View.GONE);
            } else {
                ivQuestion.setVisibility(View.VISIBLE);
                if (mediaContent.endsWith("gif")) {
                    ImageLoaderUtils.loadgif(JqrjlApi.RESOURCEBASEURL + mediaContent, ivQuestion);
                } else {
                    ImageLoaderUtils.loadImage(JqrjlApi.RESOURCEBASEURL + mediaContent, ivQuestion);
                }
            }
        } else if (wenMangTiKu.getMediaType() == 1) {
            ivQuestion.setVisibility(View.VISIBLE);
            // The asset folder depends on the stored vehicle type: "moto" reads from motoimage/,
            // and any other value reads from exam/.
            if (SharePreferencesUtils.getString(CustomeString.TK_VEHICLE_TYPE).equals("moto")) {
                ImageLoaderUtils.loadAssetsImage("motoimage/" + mediaContent, ivQuestion);
            } else {
                ImageLoaderUtils.loadAssetsImage("exam/" + mediaContent, ivQuestion);
            }
        } else if (wenMangTiKu.getMediaType() == 2) {
            ivQuestion.setVisibility(View.GONE);
        } else if (wenMangTiKu.getMediaType() == 0) {
            ivQuestion.setVisibility(View.GONE);
        }


        optionType = wenMangTiKu.getOptionType();

        switch (optionType) {
            case 0:
                tvQuestionType.setBackgroundResource(R.mipmap.judgement);
                // The isEmpty check keeps a second call from building the same rows into the list
                // twice.
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                break;
            case 1:
                tvQuestionType.setBackgroundResource(R.mipmap.single_election);
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                break;
            case 2:
                tvQuestionType.setBackgroundResource(R.mipmap.duoxuan);
                if (linearLayouts.isEmpty()) {
                    setGroup();
                }
                break;
        }

        // Each row is wrapped in its own full-width vertical LinearLayout before it goes into
        // groupAnswer.
        for (LinearLayout linearLayout : linearLayouts) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(linearLayout);
            groupAnswer.addView(layout);
        }


    }

    /**
     * Builds one row per answer entry: answers[0] becomes the RadioButton's tag_first and
     * answers[1] its text, and tag_second starts as false. It stops at the first entry whose text
     * is empty and keeps the rows built so far; for example, entries A, B, empty, D give two rows.
     */
    private void setGroup() {
        if (wenMangTiKu.getArray_Answer().size() == 0) {
            return;
        }
        int number = 0;
        for (String[] answers : wenMangTiKu.getArray_Answer()) {
            //如果有异常伪满题库,答案为空则跳出,不为空是由则继续设置答案
            if (StringUtils.isEmpty(answers[1])) {
                return;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout linear = new LinearLayout(mActivity);
            params.setMargins(0, 15, 0, 15);
            linear.setLayoutParams(params);
            linear.setHorizontalGravity(Gravity.NO_GRAVITY);
            linear.setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(mActivity);
            textView.setBackgroundResource(ids_option[number]);
            RadioButton radioButton = new RadioButton(mActivity);
            radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText("  " + answers[1]);
            // A BitmapDrawable of a null bitmap removes the radio circle, so only the letter badge
            // and the text show.
            radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            radioButton.setTextColor(Color.parseColor("#4A4B4B"));
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            radioButton.setTag(R.id.tag_first, answers[0]);
            radioButton.setTag(R.id.tag_second, false);
            // The row's tag is its zero-based position, the same index used for the badge.
            linear.setTag(number);
            linear.addView(textView);
            linear.addView(radioButton);
            linearLayouts.add(linear);
            number++;
        }
    }

    /**
     * Binds the views and click handlers. Both share buttons take a fresh llShare snapshot and
     * start getThumbSharePic as a first pass, with again set to true and a limit of 200. They
     * differ only in isWeiXinQuan.
     */
    private void initData() {
        tvQuestionType = (TextView) findViewById(R.id.tv_question_type);
        tvTitleQuestion = (TextView) findViewById(R.id.tv_title_question);
        ivQuestion = (ImageView) findViewById(R.id.iv_question);
        groupAnswer = (LinearLayout) findViewById(R.id.group_Answer);
        ivShareShow = (ImageView) findViewById(R.id.iv_share_show);
        llQuestion = (MyLinearLayout) findViewById(R.id.ll_question);
        llShareShow = (LinearLayout) findViewById(R.id.ll_share_show);
        llShare = (LinearLayout) findViewById(R.id.ll_share);

        TextView tvShareWeiXinQuan = (TextView) findViewById(R.id.tv_shareWeiXinQuan);
        TextView tvShareWeiXin = (TextView) findViewById(R.id.tv_shareWeiXin);

        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvShareWeiXinQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getThumbSharePic(getSharePic(), null, 200, true, true);
            }
        });
        tvShareWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getThumbSharePic(getSharePic(), null, 200, true, false);
            }
        });
    }

    @Override
    public void dismiss() {

        // Repeated taps or share callbacks during the slide-down animation must not start a second
        // animation.
        if (isAnimation) {
            return;
        }
        isAnimation = true;
        AnimationUtils.slideToDown(mRootView, new AnimationUtils.AnimationListener() {
            @Override
            public void onFinish() {
                isAnimation = false;
                // The real dismiss runs only after the slide-down ends, so the sheet stays
                // attached while it animates.
                BottomDialogTopicShare.super.dismiss();
            }
        });
    }

    /**
     * Draws llShare at its current size into a new ARGB_8888 bitmap. llShare must already be laid
     * out, because Bitmap.createBitmap rejects a zero width or height.
     */
    private Bitmap getSharePic() {
        Bitmap snapshot = Bitmap.createBitmap(llShare.getWidth(), llShare.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        llShare.draw(canvas);
        return snapshot;
    }


    /**
     * Works in two passes, and each pass first writes bitmap as a PNG to kaoLaIcon/transfer.png on
     * external storage. The first pass (again true) compresses that file with ignoreBy 200,
     * Luban's size in KB below which a file is left as it is. Its result comes back as file to the
     * second pass (again false), which compresses it with ignoreBy 18 and hands both the first and
     * the smaller result to ShareUtils. A write error or a compression error shows a toast and
     * stops.
     */
    private void getThumbSharePic(final Bitmap bitmap, final File file, int ignoreBy, final boolean again, final boolean isWeiXinQuan) {
        String path = Environment.getExternalStorageDirectory() + "/kaoLaIcon/";
        FileUtils.createOrExistsDir(path);
        final File screenShot = new File(path + "transfer.png");
        try {
            // An existing file is replaced with an empty one before the new bitmap is written.
            if (screenShot.exists()) {
                screenShot.delete();
                screenShot.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(screenShot);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            LogUtils.e("getThumbSharePic" + e.getMessage());
            SuperToast.showShortMessage("分享失败");
            return;
        }
        Luban.with(mActivity)
                .load(again ? screenShot : file)
                .ignoreBy(ignoreBy)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and .gif files are passed through uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File f) {
                        if (again) {
                            getThumbSharePic(bitmap, f, 18, false, isWeiXinQuan);
                        } else {
                            // On the second pass, sharing goes ahead only if
                            // ShareUtils.isWeixinAvilible returns true. Otherwise a toast is shown
                            // and the dialog stays open.
                            if (ShareUtils.isWeixinAvilible(getContext())) {
                                if (isWeiXinQuan) {
                                    ShareUtils.shareWeChaCirclet(mActivity, file, f, shareListener);
                                } else {
                                    ShareUtils.shareWeChat(mActivity, file, f, shareListener);
                                }
                            } else {
                                SuperToast.showShortMessage("检测到您未安装微信");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onCompressError" + e.getMessage());
                        SuperToast.showShortMessage("分享失败");
                    }
                }).launch();

    }


    /**
     * Umeng share callbacks. onStart opens a progress dialog, and result, error and cancel each
     * close it and dismiss this dialog; only onResult shows a success toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        private ProgressDialog progressDialog;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("onStart");
            progressDialog = ProgressDialog.show(mActivity, "分享中", "考夫子已经在分享的路上了~~");
            // Touching outside closes only the progress dialog, not this one.
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.e("onResult");
            progressDialog.cancel();
            dismiss();
            SuperToast.showShortMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            progressDialog.cancel();
            dismiss();
            LogUtils.e("onError" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            progressDialog.cancel();
            dismiss();
            LogUtils.e("onCancel");
        }
    };

    /**
     * llQuestion calls this with its size. A zero width or height is skipped until a later call.
     * On the first call with both sides non-zero, it waits 10 ms, then draws llQuestion into a
     * bitmap of that size and shows it in ivShareShow, capped at 300 dp high. llQuestion then
     * fades out over 200 ms and is set to GONE at the end.
     */
    @Override
    public void onLayout(final int width, final int height) {
        // Capture the question view only once, after it has a real size
        if (!isFinshLayout) {
            if (width != 0 && height != 0) {
                isFinshLayout = true;
                llQuestion.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        int maxHeightPx = ConvertUtils.dp2px(300);
                        ivShareShow.setMaxHeight(maxHeightPx);
                        Canvas canvas = new Canvas(snapshot);
                        llQuestion.draw(canvas);
                        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
                        mHiddenAction.setDuration(200);
                        mHiddenAction.setFillBefore(true);
                        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                llQuestion.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        llQuestion.setAnimation(mHiddenAction);
                        mHiddenAction.start();
                        ivShareShow.setImageBitmap(snapshot);
                        getSharePic();
                    }
                }, 10);
            }
        }
    }
}
