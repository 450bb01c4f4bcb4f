/*
 * Requests runtime permissions through AndPermission for an Activity context or a Fragment. Every
 * public entry point funnels into request, which runs callBack on grant and hands the denied list
 * to onPermissionDenied. That shows a toast for an ordinary refusal and, when a permission is
 * permanently denied, a dialog whose button opens the app's settings page.
 */
package com.talmetor.jky.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.talmetor.jky.commonutils.SuperToast;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Options;
import com.yanzhenjie.permission.Permission;

import java.util.List;

/**
 * 运行时权限申请（AndPermission）：全部授予后回调 permissionCallBack；
 * 被拒绝时提示，被永久拒绝时引导去设置里开启
 */
public class PermissionUtils {

    /**
     * Invoked only from the granted action; nothing is called back on denial.
     */
    public interface InterfacePermission {
        void permissionCallBack();
    }

    public static void getPremission(Context context, String permission, InterfacePermission callBack) {
        request(context, AndPermission.with(context), new String[]{permission}, callBack);
    }

    public static void getPremission(Fragment fragment, String permission, InterfacePermission callBack) {
        // The Fragment's context is null when it is not attached; onPermissionDenied then returns
        // without showing anything.
        request(fragment.getContext(), AndPermission.with(fragment), new String[]{permission}, callBack);
    }

    public static void getPremissions(Context context, String[] permissions, InterfacePermission callBack) {
        request(context, AndPermission.with(context), permissions, callBack);
    }

    private static void request(final Context context, Options options, String[] permissions,
                                final InterfacePermission callBack) {
        options.runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // A null callBack is allowed when only the request itself matters.
                        if (callBack != null) {
                            callBack.permissionCallBack();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> denied) {
                        onPermissionDenied(context, denied);
                    }
                })
                .start();
    }

    private static void onPermissionDenied(final Context context, List<String> denied) {
        if (context == null) {
            return;
        }
        // The tip text names the denied permissions in readable form, produced by AndPermission
        // and wrapped by PremissionMessageUtils.
        String message = PremissionMessageUtils.getTipMessage(Permission.transformText(context, denied));
        // While the user can still be asked again a short toast is enough; only permanently denied
        // permissions get the settings dialog, since the system will not prompt for them again.
        if (!AndPermission.hasAlwaysDeniedPermission(context, denied)) {
            SuperToast.showShortMessage(message);
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("权限申请");
        builder.setMessage(message);
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the system settings page for this app so the user can enable the
                // permission by hand; no result is reported back to the caller.
                AndPermission.with(context).runtime().setting().start();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
