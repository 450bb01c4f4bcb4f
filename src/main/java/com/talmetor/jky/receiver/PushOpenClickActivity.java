/*
 * Handles a tap on a push notification: it reads the message JSON from the intent's data URI or
 * from the "JMessageExtra" extra, decodes its extras into a JpushBean and routes by the numeric
 * type code to a target screen. Routing goes through jumpActivity, which finishes this screen and
 * then either stacks the target above the home screen or starts the package launch intent,
 * depending on isUIProcess. Screens that need a login check the stored token first and open the
 * login screen when it is empty. After routing, the open is reported to the push SDK with the
 * message id and source number.
 */
package com.talmetor.jky.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.JpushBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.ui.community.activity.CommunityDetailsActivity;
import com.talmetor.jky.ui.live.activity.LiveBroadcastActivity;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.ui.main.activity.HomeActivity2;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.main.activity.MomentsStyleVideoActivity;
import com.talmetor.jky.ui.study.activity.H5Activity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOpenClickActivity extends Activity {
    private static final String TAG = "PushOpenClickActivity";
    /**
     * Keys read from the notification JSON; rom_type holds the number that getPushSDKName turns
     * into a channel name and that is passed back when reporting the open.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mTextView = new TextView(this);
        setContentView(mTextView);
        // Routing runs at once from onCreate, so this full-screen view is only briefly visible
        // before jumpActivity finishes it.
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        String msgContent = null;
        // 优先从 Intent 的 data 中获取消息内容
        Uri uri = getIntent().getData();
        if (uri != null) {
            msgContent = getIntent().getData().toString();
        }

        // data 中没有内容时，再从 extras 中获取
        if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
            // Fallback key under which the payload arrives in the extras bundle.
            msgContent = getIntent().getExtras().getString("JMessageExtra");
        }
        Log.w(TAG, "msg content is " + msgContent);
        // With no payload there is nothing to route and nothing is reported.
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        try {
            JSONObject jObj = new JSONObject(msgContent);
            String msgId = jObj.optString(KEY_MSGID);
            // optInt gives 0 when rom_type is absent, and 0 maps to "jpush" in getPushSDKName.
            byte rom = (byte) jObj.optInt(KEY_WHICH_PUSH_SDK);
            String title = jObj.optString(KEY_TITLE);
            String content = jObj.optString(KEY_CONTENT);
            String extras = jObj.optString(KEY_EXTRAS);
            String msgTxt = "msgId:" + String.valueOf(msgId) + "\n" +
                    "title:" + String.valueOf(title) + "\n" +
                    "content:" + String.valueOf(content) + "\n" +
                    "extras:" + String.valueOf(extras) + "\n" +
                    "platform:" + getPushSDKName(rom);

            // The n_extras value is itself a JSON string, decoded into the bean that carries the
            // type code and the target ids.
            JpushBean jpush = new Gson().fromJson(extras, JpushBean.class);
            String typeCode = jpush.getTypeCode();
            Log.e(TAG, "[typeCode] " + typeCode);
            Bundle bundle = new Bundle();
            // The code arrives as a string, e.g. "6003" parses to 6003 and opens training records;
            // a non-numeric code throws NumberFormatException and lands in the catch below.
            switch (Integer.parseInt(typeCode)) {
                case 6001:
                    break;
                case 6002:
                    break;
                //培训记录
                case 6003:
                    // With no saved token the user is sent to login, and the early return also
                    // skips reportNotificationOpened below.
                    if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                        jumpActivity(this, LoginActivity.class, bundle);
                        return;
                    }
                    // The index from the push is handed to the training records screen under
                    // "pushIndex".
                    bundle.putString("pushIndex", jpush.getIndex());
                    jumpActivity(this, TrainingRecordsActivity.class, bundle);
                    break;
                //消息列表
                case 6004:
                    if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                        jumpActivity(this, LoginActivity.class, bundle);
                        return;
                    }
                    jumpActivity(this, MessageListActivity.class, bundle);
                    break;
                //H5
                case 6005:
                    bundle.putString("webUrl", jpush.getUrl());
                    jumpActivity(this, H5Activity.class, bundle);
                    break;
                //直播
                case 6006:
                    jumpActivity(this, LiveBroadcastActivity.class, bundle);
                    break;
                //首页第 3 个标签
                case 6007:
                    if (StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.TOKEN))) {
                        jumpActivity(this, LoginActivity.class, bundle);
                        return;
                    }
                    // Index 2 selects the third home tab, since the tab index counts from 0.
                    bundle.putInt("home_index", 2);
                    jumpActivity(this, HomeActivity2.class, bundle);
                    break;
                //帖子详情
                case 6008:
                    bundle.putString("postsId", jpush.getPostsId());
                    bundle.putBoolean("isHide", true);
                    jumpActivity(this, CommunityDetailsActivity.class, bundle);
                    break;
                //首页第 2 个标签
                case 6009:
                    // Index 1 selects the second home tab; unlike 6003, 6004 and 6007 this case
                    // has no login check.
                    bundle.putInt("home_index", 1);
                    jumpActivity(this, HomeActivity2.class, bundle);
                    break;
                //视频
                case 6010:
                    bundle.putString("jumpType", "1");
                    bundle.putString("id", jpush.getId());
                    jumpActivity(this, MomentsStyleVideoActivity.class, bundle);
                    break;
                // Any other numeric code opens the home screen.
                default:
                    jumpActivity(this, HomeActivity2.class, bundle);
                    break;
            }
            //上报点击事件
            JPushInterface.reportNotificationOpened(this, msgId, rom);
        } catch (JSONException | NumberFormatException e) {
            // Malformed JSON or a non-numeric type code ends here with only a log line: nothing is
            // opened and the open is not reported.
            Log.w(TAG, "parse notification error");
        }
    }

    //跳转activity
    private void jumpActivity(Context context, Class clazz, Bundle bundle) {
        //关闭掉当前页面
        finish();
        //判断应用进程是否存活,用以决定跳转逻辑
        if (isUIProcess()) {
            // When the process is found, home is brought up in a new task with CLEAR_TOP, and the
            // target is started above it.
            Log.i("NotificationReceiver", "the app process is alive");
            Intent mainIntent = new Intent(context, HomeActivity2.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent nextIntent = new Intent(context, clazz);
            nextIntent.putExtras(bundle);
            // Array order sets the back stack: mainIntent sits below nextIntent, so pressing back
            // from the target returns to home.
            Intent[] intents = new Intent[]{mainIntent, nextIntent};
            context.startActivities(intents);
        } else {
            Log.i("NotificationReceiver", "the app process is dead");
            // When the process is not found, the launcher entry of this package is started instead
            // of clazz, and the bundle travels to it as extras.
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(getPackageName());
            // RESET_TASK_IF_NEEDED brings an existing task of the app forward in its reset state
            // instead of stacking a new launcher on top.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }

    /**
     * [应用主进程是否在运行]
     * @return [true:主进程在运行  false:主进程不在运行]
     */
    public boolean isUIProcess() {
        // Scans the running processes for an entry whose pid equals this process's pid and whose
        // name equals the package name; it returns false when none matches.
        boolean isUIProcess = false;
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        String packageName = getPackageName();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == pid && packageName.equals(info.processName)) {
                isUIProcess = true;
                break;
            }
        }
        return isUIProcess;
    }

    /**
     * Maps the rom_type number to a channel name for the log text, e.g. 8 gives "fcm" and 2 gives
     * "huawei". Both 0 and any unlisted number give "jpush".
     */
    private String getPushSDKName(byte rom) {
        String rom_name;
        switch (rom) {
            case 0:
                rom_name = "jpush";
                break;
            case 8:
                rom_name = "fcm";
                break;
            case 1:
                rom_name = "xiaomi";
                break;
            case 2:
                rom_name = "huawei";
                break;
            case 3:
                rom_name = "meizu";
                break;
            case 4:
                rom_name = "oppo";
                break;
            case 5:
                rom_name = "vivo";
                break;
            default:
                rom_name = "jpush";
                break;
        }
        return rom_name;
    }

    /**
     * Created in onCreate and set as the whole content view.
     */
    private TextView mTextView;
}
