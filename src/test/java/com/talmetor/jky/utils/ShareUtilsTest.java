/*
 * Tests BottomDialogSuperPartnerShare and ShareUtils with Robolectric: first without the WeChat
 * package, then with it registered through the package manager shadow, and last with a direct
 * WeChat Moments share whose listener events are recorded in order.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.talmetor.jky.AppTestBase;
import com.talmetor.jky.view.BottomDialogSuperPartnerShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sharing asks for WeChat first; a share the platform does not complete reaches the caller's
 * failure path and never says it succeeded.
 */
public class ShareUtilsTest extends AppTestBase {

    @Test
    public void aShareThatFailsReachesTheCallersFailurePath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomDialogSuperPartnerShare dialog = new BottomDialogSuperPartnerShare(activity, "http://h5.example/partner?code=1");
        dialog.show();
        dialog.findViewById(com.talmetor.jky.R.id.tv_share_wechat).performClick();
        // Until the WeChat package is installed, the WeChat button only shows the not-installed
        // toast.
        assertTrue(ShadowToast.showedToast("检测到您未安装微信"));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        assertTrue(ShareUtils.isWeixinAvilible(activity));
        dialog.findViewById(com.talmetor.jky.R.id.tv_share_wechat_friend).performClick();
        idle();
        // With WeChat present, sharing to friends closes the dialog, but no success toast may
        // follow because the share is never completed.
        assertFalse(dialog.isShowing());
        assertFalse(ShadowToast.showedToast("分享成功"));

        // Each callback appends its name and the platform, so the list shows both which callbacks
        // ran and in what order.
        final List<String> events = new ArrayList<>();
        ShareUtils.shareWeChatCirclet(activity, "标题", "描述", "http://h5.example/a", new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                events.add("start " + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                events.add("result " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                events.add("error " + platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                events.add("cancel " + platform);
            }
        });
        idle();
        // Start, then error, for WEIXIN_CIRCLE, with neither result nor cancel.
        assertEquals("[start WEIXIN_CIRCLE, error WEIXIN_CIRCLE]", events.toString());
    }
}
