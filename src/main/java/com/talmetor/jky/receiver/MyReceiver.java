/*
 * Handles broadcasts from the push SDK. Each call first starts the SDK's push service, logs the
 * extras, then branches on the intent action. A registration broadcast stores the registration id
 * in shared preferences. A received notification whose extra JSON has MESSAGETYPE
 * SINGLEONLINEFORCEQUIT sends a logout request for the stored customeruid; a Success or
 * CustomerNotFound reply clears the stored login fields. An opened notification is routed by its
 * extra JSON to the training-records screen, to MessageActivity with a comma-joined list of type
 * codes and a title, or to MessageListActivity with the whole bundle.
 */
package com.talmetor.jky.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.bean.ReturnResultNewDTO;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.main.activity.MessageActivity;
import com.talmetor.jky.ui.main.activity.MessageListActivity;
import com.talmetor.jky.ui.study.activity.TrainingRecordsActivity;
import com.talmetor.jky.view.CustomProgress;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：极光推送接收器
 *
 * @deprecated
 */
@Deprecated
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every log line in this receiver, including the lines written from
     * printBundle.
     */
    private static final String TAG = "JPush";

    /**
     * Runs for each broadcast this receiver gets. Each action is compared by calling equals on the
     * constant, so a null action falls through to the final else branch and is only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The push service is started on every broadcast, before any action check, so it is
        // requested even for actions that are otherwise only logged.
        Intent push = new Intent(context, cn.jpush.android.service.PushService.class);
        context.startService(push);

        Bundle bundle = intent.getExtras();
        // printBundle runs for every broadcast, so the extra JSON is parsed once here for logging
        // and again in the branches that read it.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            // Stored under the key RegistrationId so other code can read it back through
            // SharePreferencesUtils.
            SharePreferencesUtils.putString(context,"RegistrationId",regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // A notification without extra JSON needs no further work, so the method returns here.
            if (extra == null) return;
            try {
                JSONObject eextraJson = new JSONObject(extra);
                // getString throws JSONException when MESSAGETYPE is missing; control then goes to
                // the catch below and the logout check is skipped.
                String messageType = eextraJson.getString("MESSAGETYPE");

                if ("SINGLEONLINEFORCEQUIT".equals(messageType)) { //强制退出
                    // The logout request is sent only when a customer uid is stored; the same
                    // preference is read a second time to supply it.
                    if(!StringUtils.isEmpty(SharePreferencesUtils.getString(context,"customeruid"))){
                        logOut(SharePreferencesUtils.getString(context,"customeruid"),context);
                    }
                }
            } catch (JSONException e) {
                // Malformed extra JSON is only printed, and the broadcast is otherwise ignored.
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // Without extra JSON an opened notification launches nothing.
            if (extra != null) {
                try {
                    JSONObject eextraJson = new JSONObject(extra);
                    // typeCode is required. If it is missing, getString throws and no screen
                    // opens, even when MESSAGETYPE is present.
                    String typeCode = eextraJson.getString("typeCode");
                    // COURSECONFIRMATION takes precedence, and MESSAGETYPE is not read on this
                    // branch.
                    if (typeCode.equals("COURSECONFIRMATION")) {
                        Intent intentInspectionRecord = new Intent(context, TrainingRecordsActivity.class);
                        // pushIndex is always 0 on this path.
                        intentInspectionRecord.putExtra("pushIndex", 0);
                        // A receiver's context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // needed for startActivity to launch the screen from here.
                        intentInspectionRecord.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentInspectionRecord);
                    }  else {
                        // -1 stays in place for any MESSAGETYPE not listed below, which sends the
                        // second switch to its default branch.
                        int msgType = -1;
                        // A missing MESSAGETYPE throws JSONException and nothing opens; a present
                        // but unknown value keeps msgType at -1.
                        String messageType = eextraJson.getString("MESSAGETYPE");

                        // Maps each known message-type string to an index from 0 to 18. The index
                        // is used only by the next switch, to pick one of three groups.
                        switch (messageType) {
                            case "SHUTTLERESERVE":
                                msgType = 1;
                                break;
                            case "AUTOCOURSEARRANGE":
                                msgType = 0;
                                break;
                            case "COURSEARRANGE":
                                msgType = 2;
                                break;
                            case "CONFIRMED":
                                msgType = 3;
                                break;
                            case "COURSESTARTALERT":
                                msgType = 4;
                                break;
                            case "CANCELCOURSE":
                                msgType = 5;
                                break;
                            case "PREEXAM":
                                msgType = 6;
                                break;
                            case "RESERVEDEXAM":
                                msgType = 7;
                                break;
                            case "EXAMINATIONBOOKING":
                                msgType = 8;
                                break;
                            case "EXAMNEXTTASK":
                                msgType = 9;
                                break;
                            case "EXAMALERT":
                                msgType = 10;
                                break;
                            case "REGISTRATIONSUCCESS":
                                msgType = 11;
                                break;
                            case "CARDMADE":
                                msgType = 12;
                                break;
                            case "LICENSEDELIVER":
                                msgType = 13;
                                break;
                            case "BUNDLEPRODUCT":
                                msgType = 14;
                                break;
                            case "POLICESYSTEM":
                                msgType = 15;
                                break;
                            case "SINGLEONLINEFORCEQUIT":
                                msgType = 16;
                                break;
                            case "BROADCAST":
                                msgType = 17;
                                break;
                            case "ORIGINAL":
                                msgType = 18;
                                break;
                        }
                        // Indexes 0 to 10 open MessageActivity with the notification type list, 11
                        // to 15 with the order type list, and 16 to 18 with the reminder list. For
                        // example, SHUTTLERESERVE gives 1 and opens the first group. The typeCode
                        // extra sent on is the comma-joined list for the group, not the single
                        // type that arrived.
                        switch (msgType) {
                            case 0:
                            case 1:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 2:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 3:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 4:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 5:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 6:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 7:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 8:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 9:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 10:
                                jumpMessageDetailActivity(context, "AUTOCOURSEARRANGE,SHUTTLERESERVE,COURSEARRANGE,CONFIRMED,COURSESTARTALERT,CANCELCOURSE,PREEXAM,EXAMALERT,RESERVEDEXAM,EXAMALERT,EXAMINATIONBOOKING,EXAMNEXTTASK", "通知消息");
                                break;
                            case 11:
                                jumpMessageDetailActivity(context, "REGISTRATIONSUCCESS,CARDMADE,LICENSEDELIVER,BUNDLEPRODUCT,POLICESYSTEM", "订单消息");
                                break;
                            case 12:
                                jumpMessageDetailActivity(context, "REGISTRATIONSUCCESS,CARDMADE,LICENSEDELIVER,BUNDLEPRODUCT,POLICESYSTEM", "订单消息");
                                break;
                            case 13:
                                jumpMessageDetailActivity(context, "REGISTRATIONSUCCESS,CARDMADE,LICENSEDELIVER,BUNDLEPRODUCT,POLICESYSTEM", "订单消息");
                                break;
                            case 14:
                                jumpMessageDetailActivity(context, "REGISTRATIONSUCCESS,CARDMADE,LICENSEDELIVER,BUNDLEPRODUCT,POLICESYSTEM", "订单消息");
                                break;
                            case 15:
                                jumpMessageDetailActivity(context, "REGISTRATIONSUCCESS,CARDMADE,LICENSEDELIVER,BUNDLEPRODUCT,POLICESYSTEM", "订单消息");
                                break;
                            case 16:
                                jumpMessageDetailActivity(context, "BROADCAST,ORIGINAL,SINGLEONLINEFORCEQUIT", "我的提醒");
                                break;
                            case 17:
                                jumpMessageDetailActivity(context, "BROADCAST,ORIGINAL,SINGLEONLINEFORCEQUIT", "我的提醒");
                                break;
                            case 18:
                                jumpMessageDetailActivity(context, "BROADCAST,ORIGINAL,SINGLEONLINEFORCEQUIT", "我的提醒");
                                break;
                            default:
                                // Unmapped types (index -1) open the message list screen and hand
                                // it every extra of the original broadcast.
                                jumpSysMsgActivity(context, bundle);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // Rich push callbacks are only logged.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // getBooleanExtra defaults to false when the extra is absent, so a missing value logs
            // as disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 退出时调用
     */
    private void logOut(String personId, final Context context) {
        // Sends the uid to JqrjlApi.LOGOUT through a callback. Local login state is cleared only
        // in onResponse, so onReceive returns before the server replies.
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", personId);
        JqrjlApi.post(JqrjlApi.LOGOUT, params, new BeanCallBack<ReturnResultNewDTO>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error leaves every stored login field as it was.
                SuperToast.showShortMessage("网络异常！");
            }

            @Override
            public void onResponse(ReturnResultNewDTO response, int id) {
                // CustomProgress.gone() is called for every response that reaches this callback,
                // whatever status it carries.
                CustomProgress.gone();
                if (response != null) {
                    if (!StringUtils.isEmpty(response.getStatus())) {
                        // Success and CustomerNotFound both clear the same six preferences, so an
                        // unknown customer is also treated as logged out; any other non-empty
                        // status keeps them.
                        if ("Success".equals(response.getStatus())) {
                            // isOrNotlogin becomes "no", and the ids, licence fields and token are
                            // overwritten with empty strings rather than removed.
                            SharePreferencesUtils.putString(context, "isOrNotlogin", "no");
                            SharePreferencesUtils.putString(context, "schooluid", "");
                            SharePreferencesUtils.putString(context, "customeruid", "");
                            SharePreferencesUtils.putString(context, "licencecode", "");
                            SharePreferencesUtils.putString(context, "licencename", "");
                            SharePreferencesUtils.putString(context, "token", "");

                        } else if ("CustomerNotFound".equals(response.getStatus())) {
                            // Same clearing as the Success branch, with an extra toast telling the
                            // user about the status.
                            SuperToast.showShortMessage("该学员未找到！");
                            SharePreferencesUtils.putString(context, "isOrNotlogin", "no");
                            SharePreferencesUtils.putString(context, "schooluid", "");
                            SharePreferencesUtils.putString(context, "customeruid", "");
                            SharePreferencesUtils.putString(context, "licencecode", "");
                            SharePreferencesUtils.putString(context, "licencename", "");
                            SharePreferencesUtils.putString(context, "token", "");
                        } else {
                            SuperToast.showShortMessage("退出失败！");
                        }

                    } else {
                        SuperToast.showShortMessage("系统异常！");
                    }
                } else {
                    SuperToast.showShortMessage("系统异常！");
                }

            }
        });
    }

    private void jumpSysMsgActivity(Context context, Bundle bundle) {
        // CLEAR_TOP with NEW_TASK brings an existing MessageListActivity forward and finishes the
        // activities above it in that task. The full push bundle becomes the new intent's extras.
        Intent msgIntent = new Intent(context, MessageListActivity.class);
        msgIntent.putExtras(bundle);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(msgIntent);
    }

    private void jumpMessageDetailActivity(Context context, String sysMessageCode, String title) {
        // typeCode carries the comma-joined type list and typeName carries the title. setFlags
        // replaces any earlier flags with just NEW_TASK, which is needed when starting from a
        // receiver.
        Intent msgIntent = new Intent(context, MessageActivity.class);
        msgIntent.putExtra("typeCode", sysMessageCode);
        msgIntent.putExtra("typeName", title);
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(msgIntent);
    }

    private void jumpSysCourseActivity(Context context, Bundle bundle) {
    }

    private void licenseReceiveActivity(Context context, Bundle bundle) {
    }

    private void jumpExamActivity(Context context, Bundle bundle) {
    }

    private void jumpShuttleBusActivity(Context context, Bundle bundle) {
    }

    private void jumpSimulationActivity(Context context, Bundle bundle) {
    }

    private void jumpCourseActivity(Context context, Bundle bundle) {
    }

    private void jumpDormitoryActivity(Context context, Bundle bundle) {
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key, reading each value with the getter that matches its
        // type. The notification id and connection keys are read as int and boolean because
        // getString on them would return null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra string is reported once with Log.i and skipped, so no JSON parse
                // is tried on it.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }
                // Each top-level key of the extra JSON gets its own line. For example, extra
                // {"typeCode":"X"} appends "key:cn.jpush.android.EXTRA, value: [typeCode - X]".
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // If the extra JSON cannot be parsed, only this error line is logged; lines
                    // already appended for that key stay in the result.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Remaining keys are read as strings, so a value of any other type shows as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
