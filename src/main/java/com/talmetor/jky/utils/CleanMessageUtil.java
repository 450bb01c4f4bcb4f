/*
 * Measures and empties the app's internal cache directory and, only when external storage is
 * mounted, the external cache directory. Sizing and deleting both walk the directory trees
 * recursively; sizes are summed in bytes and turned into text by getFormatSize in steps of 1024.
 */
package com.talmetor.jky.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部缓存目录与外部缓存目录）的大小与清理
 */
public class CleanMessageUtil {

    /**
     * 缓存总大小，格式如 "0K"、"12.5K"、"3.2M"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 删除两个缓存目录里的全部内容（目录本身保留）；全部删掉时返回 true
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The &= evaluates both sides, so the external directory is still emptied after an
            // internal failure while the result stays false.
            cleared &= deleteContents(context.getExternalCacheDir());
        }
        return cleared;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean success = true;
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be read, which is treated as empty.
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted because File.delete fails on a
                // non-empty directory; && skips deleting a child whose contents were not all
                // removed.
                success &= deleteContents(child) && child.delete();
            }
        }
        return success;
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes is reported as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Two decimals rounded half up, trailing zeros dropped: 12800 bytes gives 12.5K, and
            // 2048 bytes gives 2K.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "G";
    }
}
