// Stand-in for the Tencent GDT ad SDK: no ad is served here; every loadAD answers, on the main thread, with onNoAD.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    /** The error code of a load that got no ad. */
    public static final int ERROR_NO_AD = 5004;

    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onNoAD(new AdError(ERROR_NO_AD, "no ad"));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
