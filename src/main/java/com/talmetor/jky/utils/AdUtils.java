/*
 * Helpers for native express banner ads: a half-second fade-in from transparent, and a listener
 * that shows the ad's view in a container once rendering succeeds. A render failure hides the
 * container, and click and show events are ignored.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 题目页横幅广告的共用方法
 */
public class AdUtils {

    /**
     * 横幅广告出现时的淡入动画
     */
    public static Animation getBannerAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 广告渲染成功后放进容器，渲染失败时收起容器
     */
    public static void bindTTAdListener(final TTNativeExpressAd ad, final ViewGroup container, final Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Nothing is attached when the container is missing or the activity is already
                // finishing.
                if (container == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // The container is emptied first so it holds only this ad's view.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
            }
        });
    }
}
