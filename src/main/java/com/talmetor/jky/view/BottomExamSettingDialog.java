/*
 * Bottom sheet with the exam settings for night mode, automatic next question and text size. The
 * auto-next and text-size values are read from and written to SharePreferencesUtils, and each
 * change is reported to the OnClickListener given to setListener. Night mode only calls the
 * listener. The sheet slides up in onCreate, and dismiss slides it down before closing.
 */
package com.talmetor.jky.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.utils.ResourceUtils;

public class BottomExamSettingDialog extends Dialog {
    //按钮监听
    public interface OnClickListener {

        void nightClickListener();

        /**
         * question receives the new auto-next value, "0" or "1".
         */
        void nextQuestionClickListener(String question);

        /**
         * typeSize is one of CustomeString.EXAM_TEXT_SIZE_SMALL, EXAM_TEXT_SIZE_STANDARD or
         * EXAM_TEXT_SIZE_BIG.
         */
        void textSizeClickListener(String typeSize);
    }


    private BottomExamSettingDialog.OnClickListener mListener;

    public static BottomExamSettingDialog newInstance(Context mContext) {
        return new BottomExamSettingDialog(mContext);
    }

    public static BottomExamSettingDialog newInstance(Context mContext, int theme) {
        return new BottomExamSettingDialog(mContext, theme);
    }

    public void setListener(BottomExamSettingDialog.OnClickListener mListener) {
        this.mListener = mListener;
    }

    private Context mContext;

    public BottomExamSettingDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public BottomExamSettingDialog(Context mContext, int theme) {
        super(mContext, theme);
        this.mContext = mContext;
    }

    /**
     * setContentView and initData must run before mRootView is looked up, because initData finds
     * the views and applies the stored settings.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        setContentView(R.layout.bottom_exam_setting_dialog);

        initData();

        mRootView = (LinearLayout) findViewById(R.id.bottom_dialog_root_view);
        AnimationUtils.slideToUp(mRootView);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the bottom at full width, with 0.6 dim behind it and a transparent window
        // background so only the layout's root shows.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A touch that reaches the decor view without being consumed by a child dismisses the
        // sheet on ACTION_DOWN. Returning true consumes the rest of that gesture.
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return true;
            }

        });

    }


    private ImageView ivSwitchNight;
    private ImageView ivSwitchNext;

    private TextView tvSmall;
    private TextView tvStandard;
    private TextView tvBig;


    private void initData() {
        ivSwitchNight = (ImageView) findViewById(R.id.iv_switch_night);//夜间模式
        ivSwitchNext = (ImageView) findViewById(R.id.iv_switch_next);//自动下题
        tvSmall = (TextView) findViewById(R.id.tv_small);
        tvStandard = (TextView) findViewById(R.id.tv_standard);
        tvBig = (TextView) findViewById(R.id.tv_big);

        // "0" is the default, so with nothing stored the auto-next switch shows as checked; "1"
        // shows it as unchecked.
        String nextYesOr = SharePreferencesUtils.getString(CustomeString.EXAM_NEXT_YES_OR_NO, "0");
        String textSize = SharePreferencesUtils.getString(CustomeString.EXAM_TEXT_SIZE, CustomeString.EXAM_TEXT_SIZE_STANDARD);

        // This also writes the saved size back to preferences, because updataText always stores
        // its argument.
        updataText(textSize);

        if ("0".equals(nextYesOr)) {
            ivSwitchNext.setBackgroundResource(R.mipmap.bg_switch_check);
        } else {
            ivSwitchNext.setBackgroundResource(R.mipmap.bg_switch_un_check);
        }

        // Night mode keeps no state here; the listener decides what happens.
        ivSwitchNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.nightClickListener();
                }
            }
        });

        // Flips the stored value between "0" and "1" and swaps the background. The listener
        // receives the new value, and it is called before the new value is stored, so a
        // preference read inside the callback sees the old value.
        ivSwitchNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String nextYesOr = SharePreferencesUtils.getString(CustomeString.EXAM_NEXT_YES_OR_NO, "0");
                    String next = "0";
                    if ("0".equals(nextYesOr)) {
                        ivSwitchNext.setBackgroundResource(R.mipmap.bg_switch_un_check);
                        next = "1";
                    } else {
                        ivSwitchNext.setBackgroundResource(R.mipmap.bg_switch_check);
                        next = "0";
                    }
                    mListener.nextQuestionClickListener(next);
                    SharePreferencesUtils.putString(CustomeString.EXAM_NEXT_YES_OR_NO, next);
                }
            }
        });

        // Size clicks do nothing while no listener is set. Otherwise the new size is stored and
        // coloured before the listener is told, the reverse of the auto-next toggle.
        tvSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    updataText(CustomeString.EXAM_TEXT_SIZE_SMALL);
                    mListener.textSizeClickListener(CustomeString.EXAM_TEXT_SIZE_SMALL);
                }
            }
        });

        tvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    updataText(CustomeString.EXAM_TEXT_SIZE_STANDARD);
                    mListener.textSizeClickListener(CustomeString.EXAM_TEXT_SIZE_STANDARD);

                }
            }
        });

        tvBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    updataText(CustomeString.EXAM_TEXT_SIZE_BIG);
                    mListener.textSizeClickListener(CustomeString.EXAM_TEXT_SIZE_BIG);
                }
            }
        });
    }


    /**
     * Stores typeSize under EXAM_TEXT_SIZE, colours the matching label color_24c17c and the other
     * two color_333333. A value that matches none of the three leaves all labels in color_333333.
     */
    private void updataText(String typeSize) {
        SharePreferencesUtils.putString(CustomeString.EXAM_TEXT_SIZE, typeSize);
        tvSmall.setTextColor(typeSize.equals(CustomeString.EXAM_TEXT_SIZE_SMALL) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_333333));
        tvStandard.setTextColor(typeSize.equals(CustomeString.EXAM_TEXT_SIZE_STANDARD) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_333333));
        tvBig.setTextColor(typeSize.equals(CustomeString.EXAM_TEXT_SIZE_BIG) ? ResourceUtils.getColor(R.color.color_24c17c) : ResourceUtils.getColor(R.color.color_333333));
    }


    /**
     * True while the slide-down runs, so that repeated touches or taps do not start a second
     * animation.
     */
    private boolean isAnimation = false;
    private LinearLayout mRootView;


    @Override
    public void dismiss() {
        if (isAnimation) {
            return;
        }
        isAnimation = true;
        AnimationUtils.slideToDown(mRootView, new AnimationUtils.AnimationListener() {
            @Override
            public void onFinish() {
                isAnimation = false;
                // The dialog closes only after the slide-down animation finishes.
                BottomExamSettingDialog.super.dismiss();
            }
        });
    }

}
