/*
 * Static helpers fetch strings, string arrays, drawables, colors and dimensions from the
 * application's resources and build rounded, optionally stroked GradientDrawables. The plain
 * lookups, including the zodiac-icon lookup, go through getResources, which uses the Application
 * given to init or else falls back to BaseApplication.getApplication(). The gradient builders read
 * their colors from BaseApplication.getAppResources() instead. getConstellationDrawable maps a
 * Chinese zodiac sign name to its mipmap icon.
 */
package com.talmetor.jky.utils;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.res.ResourcesCompat;

import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseApplication;

/**
 * 资源工具类
 */
public class ResourceUtils {


    /**
     * Set by init, or filled lazily by getResources on first use, and then kept in this static
     * field.
     */
    private static Application mApplication;

    //初始化
    public static void init(Application application) {
        mApplication = application;
    }

    public static Resources getResources() {
        // This fallback lets the helpers work even when init was never called, and the Application
        // it returns is cached for later calls.
        if (mApplication == null) {
            mApplication = BaseApplication.getApplication();
        }
        return mApplication.getResources();
    }

    public static String getString(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId){
        return getResources().getStringArray(resId);
    }


    public static Drawable getDrawable(@DrawableRes int resId) {
        return ResourcesCompat.getDrawable(getResources(), resId, null);
    }

    public static int getColor(@ColorRes int resId) {
        return ResourcesCompat.getColor(getResources(), resId, null);
    }

    public static int getDimens(int resId) {
        // getDimension returns pixels as a float, and the cast truncates toward zero, so 10.7
        // becomes 10.
        return (int) getResources().getDimension(resId);
    }

    /**
     * The same radius applies to all four corners.
     */
    public static GradientDrawable getDiyGradientDrawable(int colorId,int radius,int strokeWidth,int strokeColorId){
        //填充颜色
        final int solidcolor = ResourcesCompat.getColor(BaseApplication.getAppResources(), colorId, null);

        //创建drawable
        GradientDrawable drawable = new GradientDrawable();

        //添加颜色
        drawable.setColor(solidcolor);

        //绘制圆角
        drawable.setCornerRadius(radius);

        // When strokeWidth is zero, no stroke is drawn and strokeColorId is never resolved, so any
        // value may be passed for it.
        if (strokeWidth != 0){
            drawable.setStroke(strokeWidth,ResourcesCompat.getColor(BaseApplication.getAppResources(),strokeColorId,null));
        }

        return drawable;
    }

    /**
     * radius must hold at least four entries, or indexing radius[3] throws. Each entry is used as
     * both the x and y radius, so {8, 8, 0, 0} rounds only the two top corners.
     */
    public static GradientDrawable getDiyGradientDrawable(int colorId,float[] radius,int strokeWidth,int strokeColorId){
        //填充颜色
        final int solidcolor = ResourcesCompat.getColor(BaseApplication.getAppResources(), colorId, null);

        //创建drawable
        GradientDrawable drawable = new GradientDrawable();

        //添加颜色
        drawable.setColor(solidcolor);

        //绘制圆角 注：radius依次为左上，右上，右下，左下的圆角半径，每个角的x，y方向半径相同
        drawable.setCornerRadii(new float[]{radius[0],radius[0],radius[1],radius[1],radius[2],radius[2],radius[3],radius[3]});

        if (strokeWidth != 0){
            drawable.setStroke(strokeWidth,ResourcesCompat.getColor(BaseApplication.getAppResources(),strokeColorId,null));
        }

        return drawable;
    }

    public static Drawable getConstellationDrawable(String constellationName) {
        // Zero serves as the no-match marker, so an unrecognized sign name makes the method return
        // null instead of a drawable.
        int resourceId = 0;
        // A null name makes this switch throw a NullPointerException.
        switch (constellationName) {
            case "白羊座":
                resourceId = R.mipmap.icon_bai_yang_zuo;
                break;
            case "金牛座":
                resourceId = R.mipmap.icon_jin_niu_zuo;
                break;
            case "双子座":
                resourceId = R.mipmap.icon_shuang_zi_zuo;
                break;
            case "巨蟹座":
                resourceId = R.mipmap.icon_ju_xie_zuo;
                break;
            case "狮子座":
                resourceId = R.mipmap.icon_shi_zi_zuo;
                break;
            case "处女座":
                resourceId = R.mipmap.icon_chu_nv_zuo;
                break;
            case "天秤座":
                resourceId = R.mipmap.icon_tian_cheng_zuo;
                break;
            case "天蝎座":
                resourceId = R.mipmap.icon_tian_xie_zuo;
                break;
            case "射手座":
                resourceId = R.mipmap.icon_she_shou_zuo;
                break;
            case "摩羯座":
                resourceId = R.mipmap.icon_mo_jie_zuo;
                break;
            case "水瓶座":
                resourceId = R.mipmap.icon_shui_ping_zuo;
                break;
            case "双鱼座":
                resourceId = R.mipmap.icon_shuang_yu_zuo;
                break;
        }
        if (resourceId == 0) return null;

        return getDrawable(resourceId);
    }
}
