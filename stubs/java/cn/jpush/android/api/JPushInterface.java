// Stand-in for the JPush SDK: no push service is reachable from here; the calls keep what they are given (alias, opened messages), the registration id is empty and nothing is sent.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {

    private static String sAlias;
    private static final List<String> OPENED_MESSAGES = new ArrayList<>();

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias last set, null after deleteAlias. */
    public static String getAlias() {
        return sAlias;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        OPENED_MESSAGES.add(msgId);
    }

    /** The message ids reported opened. */
    public static List<String> getOpenedMessages() {
        return new ArrayList<>(OPENED_MESSAGES);
    }
}
