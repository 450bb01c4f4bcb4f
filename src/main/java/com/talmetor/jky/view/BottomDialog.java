/*
 * Shows a bottom sheet with up to three options and a cancel row whose labels and visibility
 * depend on type. All rows share one click handler that dismisses first and then calls the
 * listener method tied to the clicked view. The static setBottomContentView holds the window setup
 * shared with other bottom sheets in this package.
 */
package com.talmetor.jky.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 底部选择框，最多三个选项加"取消"，选项文字由 type 决定：
 * 1 拨打电话；2 男 / 女；3 拍照 / 从相册选择；4 屏蔽 / 不看 / 举报。
 * 点击选项先关闭弹框再回调。
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    /**
     * Methods follow the view ids, not the labels: the first row calls tvPassportCilckListener,
     * the middle row tvIdcardCilckListener, the last row tvOverseasCilckListener. With type 3, for
     * instance, taking a photo maps to the first and the album to the last.
     */
    public interface OnClickListener {
        void tvPassportCilckListener();

        void tvIdcardCilckListener();

        void tvOverseasCilckListener();
    }

    /**
     * Fixed in the constructor; values other than 1 to 4 keep the layout's own texts.
     */
    private final int type;
    private BottomDialog.OnClickListener mListener;

    public BottomDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setListener(BottomDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBottomContentView(this, R.layout.dialog_bottom_select);
        TextView tvPassport = (TextView) findViewById(R.id.tv_passport);
        TextView tvIdcard = (TextView) findViewById(R.id.tv_idcard);
        TextView tvOverseas = (TextView) findViewById(R.id.tv_overseas);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        switch (type) {
            case 1:
                // Type 1 leaves only the last row, so a call choice arrives as
                // tvOverseasCilckListener.
                tvPassport.setVisibility(View.GONE);
                tvIdcard.setVisibility(View.GONE);
                tvOverseas.setText("拨打电话");
                break;
            case 2:
                tvPassport.setText("男");
                tvIdcard.setVisibility(View.GONE);
                tvOverseas.setText("女");
                break;
            case 3:
                tvPassport.setText("拍照");
                tvIdcard.setVisibility(View.GONE);
                tvOverseas.setText("从相册选择");
                break;
            case 4:
                tvPassport.setText("不看TA的帖子");
                tvIdcard.setText("屏蔽该用户");
                tvOverseas.setText("举报");
                break;
            default:
                break;
        }
        tvPassport.setOnClickListener(this);
        tvIdcard.setOnClickListener(this);
        tvOverseas.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 底部弹框共用的窗口设置：无标题栏、透明背景、贴在底部、占满宽度
     */
    static void setBottomContentView(Dialog dialog, int layoutId) {
        // The no-title feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback lets the listener open another dialog or screen without
        // this one on top; cancel only dismisses because its id matches none of the branches.
        dismiss();
        // Without a listener, every click just closes the sheet.
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_passport) {
            mListener.tvPassportCilckListener();
        } else if (id == R.id.tv_idcard) {
            mListener.tvIdcardCilckListener();
        } else if (id == R.id.tv_overseas) {
            mListener.tvOverseasCilckListener();
        }
    }
}
