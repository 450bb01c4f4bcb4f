// Stand-in for AndroidAutoSize: sets the display density so that the screen's width (or height) equals a design size in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {

    /** Used when the manifest names no design_width_in_dp. */
    private static final int DEFAULT_DESIGN_WIDTH_DP = 375;

    private AutoSize() {
    }

    /** Adapts to the design size of the app's manifest meta-data, by width. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, designSize(activity, "design_width_in_dp", DEFAULT_DESIGN_WIDTH_DP), true);
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        Resources systemResources = Resources.getSystem();
        DisplayMetrics system = systemResources.getDisplayMetrics();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? screen.widthPixels : screen.heightPixels;
        float density = screenSize / sizeInDp;
        float fontScale = system.density == 0 ? 1 : system.scaledDensity / system.density;
        apply(screen, density, fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
    }

    private static float designSize(Activity activity, String key, int fallback) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                return metaData.getInt(key);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no meta-data: the fallback size
        }
        return fallback;
    }
}
