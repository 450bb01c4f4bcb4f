/*
 * Bottom sheet for sharing a super-partner link: one click handler sends the url to a WeChat chat,
 * to WeChat Moments or to the clipboard. The window setup is borrowed from BottomDialog, and the
 * save row of the shared layout is hidden.
 */
package com.talmetor.jky.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talmetor.jky.R;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.utils.ShareUtils;

/**
 * 超级合伙人分享课程的底部弹框：微信好友、朋友圈、复制链接
 */
public class BottomDialogSuperPartnerShare extends Dialog implements View.OnClickListener {

    private final Activity mActivity;
    private final String url;

    public BottomDialogSuperPartnerShare(Activity activity, String url) {
        super(activity);
        this.mActivity = activity;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BottomDialog.setBottomContentView(this, R.layout.dialog_bottom_moments_share);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat_friend).setOnClickListener(this);
        findViewById(R.id.tv_copy_link).setOnClickListener(this);
        findViewById(R.id.tv_save_down).setVisibility(View.GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel is handled before the url check so it works even with an empty link.
        if (id == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // An empty url blocks copying and sharing, and the sheet stays open.
        if (StringUtils.isEmpty(url)) {
            SuperToast.showShortMessage("分享链接不能为空");
            return;
        }
        // Copying does not need WeChat, so it is handled before the install check.
        if (id == R.id.tv_copy_link) {
            ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
            SuperToast.showShortMessage("链接已复制");
            dismiss();
            return;
        }
        // Without WeChat the sheet stays open after the toast.
        if (!ShareUtils.isWeixinAvilible(mActivity)) {
            SuperToast.showShortMessage("检测到您未安装微信");
            return;
        }
        // tv_share_wechat goes to shareWeChat and tv_share_wechat_friend to shareWeChatCirclet;
        // both use the same fixed title and description.
        if (id == R.id.tv_share_wechat) {
            ShareUtils.shareWeChat(mActivity, "超级合伙人发优惠券了", "快快领取", url);
        } else if (id == R.id.tv_share_wechat_friend) {
            ShareUtils.shareWeChatCirclet(mActivity, "超级合伙人发优惠券了", "快快领取", url);
        }
        dismiss();
    }
}
