package com.talmetor.jky.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talmetor.jky.commonutils.SuperToast;

/**
 * 跳转应用市场更新
 */
public class UpdataUtils {

    /**
     * 打开应用市场里本应用的详情页
     *
     * @param marketPkg 应用市场包名，为空时由系统选择市场
     */
    public static void launchAppDetail(Context context, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                // Restricting the intent to one package means only that store may handle it; if it
                // is not installed, startActivity throws and the toast is shown.
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets this start from a non-Activity context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            SuperToast.showShortMessage("未找到应用市场");
        }
    }
}
