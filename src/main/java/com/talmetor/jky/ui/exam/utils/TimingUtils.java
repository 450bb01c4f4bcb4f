/*
 * Measures how long a user spends on a theory practice item and reports it to a remote service.
 * startTiming stores the item name and a start timestamp in static fields, and stopTiming later
 * reads them, so the two must be called in that order and only one session can be tracked at a
 * time. stopTiming checks stored login values, drops sessions of ten seconds or less, asks the
 * school endpoint whether timing is on, then posts the session and notifies the registered
 * TimeListener. getTrainingDuration queries accumulated practice time and passes the raw reply to
 * the caller's callback.
 */
package com.talmetor.jky.ui.exam.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.beans.TimingBeanIsTimeOk;
import com.talmetor.jky.beans.TimingBeanNew;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.commonutils.TimeUtil;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.ui.login.activity.LoginActivity;
import com.talmetor.jky.utils.CustomDialog;
import com.talmetor.jky.view.CustomProgress;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

//计时
public class TimingUtils {

    /**
     * Item of the session in progress; set by startTiming and sent as theoryItem by stopTiming.
     */
    private static String theoryItem = "";

    /**
     * Epoch milliseconds recorded by startTiming; stopTiming measures elapsed time from this
     * value.
     */
    private static long startTime;

    private static String id = "";

    public static String BASE_URL = "http://api.exam-service.example";

    public static String BASE_URL_WX = "http://wechat.exam-service.example";

    /**
     * Subject code sent by stopTiming and the one-argument getTrainingDuration; the two-argument
     * overload sends its own subject instead.
     */
    public static String KM = "1";

    //上传计时
    public static String SAVE_THEORY = "/app/theory/save";

    //查询时长
    public static String QUERY_THEORY_PRACTICE = "/app/theory/queryTheoryTimeAll";

    public static String SAVE_THEORY_PRACTICE = "/app/theory/saveTheoryPractice";

    public static String FINISH_THEORY_PRACTICE = "/app/theory/finishTheoryPractice";

    //是否开启计时
    public static String GET_IS_TIMED = "/MBC/APP/MainPage/getIsTimed";

    /**
     * Single shared listener; setting a new one replaces the old, and it fires only after a save
     * reply with a non-null body.
     */
    private static TimeListener timeListener;


    public interface TimeListener{
        /**
         * Lets a screen refresh its displayed practice time once an upload has been accepted.
         */
        void onUpDataTime();
    }

    public TimeListener getTimeListener() {
        return timeListener;
    }

    /**
     * Passing null stops notifications, since stopTiming checks for null before calling.
     */
    public static void setTimeListener(TimeListener timeListener) {
        TimingUtils.timeListener = timeListener;
    }


    //开始计时
    public static void startTiming(String theoryItem,Activity activity) {
        // Overwrites any earlier unfinished session; nothing is sent to the server here.
        TimingUtils.theoryItem = theoryItem;
        startTime = System.currentTimeMillis();
    }

    //获取训练时长
    public static void getTrainingDuration(BeanCallBack callBack){
        LogUtils.e("获取训练时长");
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        String choiceCx = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
        // The mobile number is both the userId parameter and the signature input, so without it
        // the request is skipped, the progress view is hidden and the callback is never called.
        if (StringUtils.isEmpty(mobile)) {
            CustomProgress.gone();
            return;
        }
        try {
            String sign = MD5Utils.signature(mobile);
            Map<String, String> params = new HashMap<>();
            params.put("subject", KM);
            // The userId parameter carries the mobile number, not the stored USER_ID value.
            params.put("userId", mobile);
            params.put("vehicleType", choiceCx);
            params.put("sign", sign);
            JqrjlApi.post(BASE_URL + QUERY_THEORY_PRACTICE, params, callBack);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    //获取训练时长
    public static void getTrainingDuration(BeanCallBack callBack,String subject){
        LogUtils.e("获取训练时长fragment "+subject);
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        String choiceCx = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
        // Same guard as the one-argument version; only the subject differs.
        if (StringUtils.isEmpty(mobile)) {
            CustomProgress.gone();
            return;
        }
        try {
            String sign = MD5Utils.signature(mobile);
            Map<String, String> params = new HashMap<>();
            params.put("subject", subject);
            params.put("userId", mobile);
            params.put("vehicleType", choiceCx);
            params.put("sign", sign);
            JqrjlApi.post(BASE_URL + QUERY_THEORY_PRACTICE, params, callBack);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    //结束计时并上传
    public static void stopTiming() {
        String userId = SharePreferencesUtils.getString(CustomeString.USER_ID);
        String mobile = SharePreferencesUtils.getString(CustomeString.MOBILE);
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);
        String token = SharePreferencesUtils.getString(CustomeString.TOKEN);
        final String endTimeStr;
        final String startTimeStr ;
        final long practiceTime;
        // Each missing login value hides the progress view and drops the session without uploading
        // anything.
        if (StringUtils.isEmpty(userId)) {
            CustomProgress.gone();
            return;
        }
        if (StringUtils.isEmpty(token)) {
            CustomProgress.gone();
            return;
        }
        if (StringUtils.isEmpty(schoolId)) {
            CustomProgress.gone();
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            CustomProgress.gone();
            return;
        }
        final String choiceCx = SharePreferencesUtils.getString(CustomeString.VEHICLE_TYPE);
        // Unlike the checks above, a missing vehicle type returns without hiding the progress
        // view.
        if(StringUtils.isEmpty(choiceCx)){
            return;
        }
        long endTime = System.currentTimeMillis();
        startTimeStr = TimeUtil.getStringByFormat(startTime , "yyyy-MM-dd HH:mm:ss");
        endTimeStr = TimeUtil.getStringByFormat(endTime , "yyyy-MM-dd HH:mm:ss");
        // Integer division truncates, so 10,999 ms gives 10 and is discarded, while 11,000 ms
        // gives 11 and is uploaded.
        practiceTime = (endTime - startTime)/1000;
        if(practiceTime<=10){
            return;
        }
        Map<String, String> param1 = new HashMap<>();
        param1.put("schoolId", schoolId);

        // If this lookup fails, onError does nothing and the session is lost.
        JqrjlApi.get(BASE_URL_WX + GET_IS_TIMED, param1, new BeanCallBack<TimingBeanIsTimeOk>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(TimingBeanIsTimeOk response, int id) {
                // Only a return value of exactly "1" enables the upload; any other value or a null
                // reply drops the session.
                if(response != null && "1".equals(response.getReturnValue())){
                    try {
                        // The signature is computed only after timing is confirmed, and a hashing
                        // failure just logs the trace without uploading.
                        String sign = MD5Utils.signature(mobile);
                        Map<String, String> params = new HashMap<>();
                        params.put("userId", mobile);
                        params.put("sign", sign);
                        params.put("vehicleType", choiceCx);
                        // theoryItem is read when this reply arrives, so a startTiming call in
                        // between changes which item is reported, while the times and duration
                        // were already fixed earlier.
                        params.put("theoryItem", theoryItem);
                        params.put("startTime", startTimeStr);
                        params.put("endTime", endTimeStr);
                        params.put("subject", KM);
                        params.put("practiceTime", practiceTime + "");
                        JqrjlApi.post(BASE_URL + SAVE_THEORY, params, new BeanCallBack<TimingBeanNew>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Shows the network exception's message to the user as a short
                                // toast.
                                SuperToast.showShortMessage(e.getMessage());
                            }
                            @Override
                            public void onResponse(TimingBeanNew response, int id) {
                                // A null body is treated as failure, and the listener is not
                                // called.
                                if (response != null) {
                                    if(timeListener != null){
                                        timeListener.onUpDataTime();
                                    }
                                }

                            }
                        });
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * The confirm button only dismisses the dialog so the user keeps practicing untimed, while the
     * other button dismisses it and opens LoginActivity from the given activity.
     */
    private static void showDialog(final Activity activity) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("不登录做题不能计时，您还没有登录，确认做题吗？");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("去登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(activity,LoginActivity.class);
                activity.startActivity(intent);
            }
        });
        builder.create().show();
    }

}
