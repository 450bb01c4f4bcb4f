/*
 * Shows a share sheet with four options and forwards each option click to a caller-set
 * OnClickListener. onCreate sets the layout through BottomDialog.setBottomContentView and wires
 * every row to this dialog's onClick, which picks the callback by view id. Only the cancel row
 * dismisses the dialog; the option rows leave it open, so the caller closes it when its share
 * ends. onClick reads mListener only when a click arrives, so setListener may be called before or
 * after show.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talmetor.jky.R;

/**
 * 底部分享框：微信好友、朋友圈、保存到本地、复制链接。
 * type 为 1 时只有两个分享选项。分享选项不关闭弹框，由调用者在分享结束后关闭。
 */
public class BottomMomentsShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Callback for the four option rows; each method matches one row id in onClick.
     */
    public interface OnClickListener {
        void shareWeChartClickListener();

        void shareWeChartFriendClickListener();

        void saveDownClickListener();

        void copyLinkClickListener();
    }

    /**
     * When this is 1, onCreate hides the save and copy rows; any other value, including the
     * default 0, keeps all four rows.
     */
    private final int type;
    private BottomMomentsShareDialog.OnClickListener mListener;

    public BottomMomentsShareDialog(Activity activity) {
        this(activity, 0);
    }

    public BottomMomentsShareDialog(Activity activity, int type) {
        super(activity);
        this.type = type;
    }

    public void setListener(BottomMomentsShareDialog.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomDialog.setBottomContentView(this, R.layout.dialog_bottom_moments_share);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat_friend).setOnClickListener(this);
        TextView tvSaveDown = (TextView) findViewById(R.id.tv_save_down);
        TextView tvCopyLink = (TextView) findViewById(R.id.tv_copy_link);
        tvSaveDown.setOnClickListener(this);
        tvCopyLink.setOnClickListener(this);
        if (type == 1) {
            tvSaveDown.setVisibility(View.GONE);
            tvCopyLink.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // With no listener set, the option rows do nothing, while cancel still dismisses the
        // dialog above.
        if (mListener == null) {
            return;
        }
        if (id == R.id.tv_share_wechat) {
            mListener.shareWeChartClickListener();
        } else if (id == R.id.tv_share_wechat_friend) {
            mListener.shareWeChartFriendClickListener();
        } else if (id == R.id.tv_save_down) {
            mListener.saveDownClickListener();
        } else if (id == R.id.tv_copy_link) {
            mListener.copyLinkClickListener();
        }
    }
}
