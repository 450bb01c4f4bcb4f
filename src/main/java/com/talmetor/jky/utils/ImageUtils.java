/*
 * Resolves gallery and document Uris to file paths and shrinks, rotates and re-saves photos as
 * JPEG. getPath picks a lookup by scheme and document authority and sends every content query
 * through getDataColumn. saveScanImage decodes in two passes: the first reads only the size to
 * choose a sample factor, the second decodes the reduced bitmap, which is then rotated and
 * compressed to the destination.
 */
package com.talmetor.jky.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：由相册返回的 Uri 取文件路径；压缩保存证件照片
 */
public class ImageUtils {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Uri 转文件路径（file、content、文档 Uri），取不到返回 null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris already carry the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris exist only from KitKat on; their authority decides how the document id
        // becomes a path or a query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External-storage ids look like volume:relativePath; only the primary volume is
                // mapped, other volumes return null.
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // Download document ids must be numeric row ids; a non-numeric id makes
                    // parseLong throw and the method returns null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                if (split.length > 1) {
                    // Media ids look like type:id; the part after the colon is used as the row id
                    // in the images table.
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
                return null;
            }
        }
        // Plain content Uris that are not documents are queried directly for their data column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources accepts a null resource, so a null cursor is only checked below and
        // needs no close.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * 把 srcPath 的图片缩小（最长边不超过 1280 像素）、按 degree 旋转后以 JPEG 存到 dstPath
     *
     * @param degree 顺时针旋转角度，0 不旋转
     */
    public static void saveScanImage(String srcPath, String dstPath, int degree) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the dimensions are filled in and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("不能读取图片：" + srcPath);
        }
        int sample = 1;
        // Doubles the sample size until the longest side fits: for 4000x3000, 4000 > 1280, then
        // 2000 > 1280, then 1000 fits, so sample is 4 and about 1000x750 pixels are decoded.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options so inJustDecodeBounds is off for the real decode.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("不能读取图片：" + srcPath);
        }
        // Multiples of 360, including 0, skip rotation; negative degrees rotate counter-clockwise.
        if (degree % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same bitmap when nothing changes; recycling it then
            // would destroy the result.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File dst = new File(dstPath);
        File dir = dst.getParentFile();
        // Missing parent folders are created; if that fails, opening the stream throws
        // FileNotFoundException, which is an IOException.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            // The bitmap is recycled whether or not compressing succeeds, so nothing from this
            // method may be reused afterwards.
            bitmap.recycle();
        }
    }
}
