// Stand-in for the JVerification SDK: the carrier service is not reachable here, so one-click sign-in is always unavailable and answers with failure codes.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {

    /** Sign-in failed: one-click sign-in is not available in this environment. */
    public static final int CODE_LOGIN_UNAVAILABLE = 6001;
    /** Number fetch failed: one-click sign-in is not available in this environment. */
    public static final int CODE_PRELOGIN_UNAVAILABLE = 7001;
    private static final String UNAVAILABLE = "one-click sign-in unavailable";

    private JVerificationInterface() {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_PRELOGIN_UNAVAILABLE, UNAVAILABLE);
            }
        });
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_UNAVAILABLE, UNAVAILABLE, "");
            }
        });
    }

    /** There is no sign-in page to close. */
    public static void dismissLoginAuthActivity() {
    }
}
