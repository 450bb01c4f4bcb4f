/*
 * Reports whether an Activity still lacks any of a set of runtime permissions. Each permission is
 * checked in turn with ContextCompat, and the check stops at the first one reported as denied.
 */
package com.talmetor.jky.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {
    private final Activity context;
    static PermissionsChecker checker;
    public static final int MY_PERMISSIONS_REQUEST = 200;

    private PermissionsChecker(Activity context) {
        this.context = context;
    }

    /**
     * Builds a new checker on every call rather than reusing one.
     */
    public static PermissionsChecker getInstance(Activity context) {
        return new PermissionsChecker(context);
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        // An empty argument list skips the loop and yields false.
        for (int i = 0; i < permissions.length; i++) {
            if (lacksPermission(permissions[i])) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }
}
