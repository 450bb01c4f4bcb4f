/*
 * Bottom sheet for picking how wrong answers are removed, slid in and out with AnimationUtils. The
 * config number is the index into ids_config, both for the preselected radio button and for the
 * value passed to tvSubmitListener on submit. dismiss is overridden to run the slide-out first and
 * close the window only afterwards.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 错题移除设置：0 不自动移除，1 答对1次后移除，2 答对3次后移除，3 清空全部错题（离开错题本时执行）
 */
public class BottomDialogErrorQuestion extends Dialog {

    //按钮监听
    public interface OnClickListener {

        /**
         * config is 0 to 3, in the order of ids_config.
         */
        void tvSubmitListener(int config);
    }

    /**
     * Order matters: index i is config value i, so reordering this array changes the meaning of
     * stored settings.
     */
    private static final int[] ids_config = {R.id.rb_remove_none, R.id.rb_remove_once, R.id.rb_remove_three, R.id.rb_remove_all};

    private BottomDialogErrorQuestion.OnClickListener mListener;
    private int mConfig;
    private LinearLayout mRootView;
    private boolean isAnimation = false;

    public static BottomDialogErrorQuestion newInstance(Activity mActivity, int config) {
        return new BottomDialogErrorQuestion(mActivity, config);
    }

    public BottomDialogErrorQuestion(Activity mActivity, int config) {
        super(mActivity);
        this.mConfig = config;
    }

    public void setListener(BottomDialogErrorQuestion.OnClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_dialog_error_question);
        mRootView = (LinearLayout) findViewById(R.id.bottom_dialog_root_view);
        final RadioGroup rgConfig = (RadioGroup) findViewById(R.id.rg_remove_config);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        // An out-of-range config leaves the layout's default selection.
        if (mConfig >= 0 && mConfig < ids_config.length) {
            rgConfig.check(ids_config[mConfig]);
        }
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int config = 0;
                // Maps the checked button id back to its index; when nothing is checked
                // getCheckedRadioButtonId returns -1, no id matches and config stays 0.
                for (int i = 0; i < ids_config.length; i++) {
                    if (ids_config[i] == rgConfig.getCheckedRadioButtonId()) {
                        config = i;
                    }
                }
                if (mListener != null) {
                    // The listener is told before the slide-out starts, so it gets the choice
                    // before the window closes.
                    mListener.tvSubmitListener(config);
                }
                dismiss();
            }
        });
        // Starts the slide-in on the root layout; the window set below is anchored at the bottom,
        // full width, with the area behind dimmed to 60%.
        AnimationUtils.slideToUp(mRootView);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void dismiss() {
        // Repeated dismiss calls during the slide-out are ignored, so only one delayed close is
        // queued.
        if (isAnimation) {
            return;
        }
        isAnimation = true;
        AnimationUtils.slideToDown(mRootView, new AnimationUtils.AnimationListener() {
            @Override
            public void onFinish() {
                isAnimation = false;
                // The real window close happens only after the slide-out delay; the flag is reset
                // first so the sheet can be dismissed again if it is shown anew.
                BottomDialogErrorQuestion.super.dismiss();
            }
        });
    }
}
