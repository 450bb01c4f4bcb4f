/*
 * File-backed string cache in the app cache directory: get builds an instance for the ACache
 * folder, put writes one file per key, getAsString reads that file back whole, and remove deletes
 * it. newFile turns each key into a file name by URL encoding, so a slash or other special
 * character in a key does not create a sub-path. The public methods are synchronized on the
 * instance, and get makes a new instance on every call, so separate instances over the same folder
 * do not lock against each other.
 */
package com.talmetor.jky.commonutils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 简单的文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 文件夹下
 */
public class ACache {

    private static final String CACHE_DIR = "ACache";
    private static final String CHARSET = "UTF-8";

    private final File mCacheDir;

    private ACache(File cacheDir) {
        this.mCacheDir = cacheDir;
    }

    /**
     * Creates the folder if it is missing; returns a fresh instance on every call.
     */
    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    /**
     * 保存字符串
     */
    public synchronized void put(String key, String value) {
        // Recreates the folder in case it was removed since get, as Android may clear the cache
        // directory; mkdirs does nothing if the folder already exists.
        mCacheDir.mkdirs();
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a put replaces the old value instead
            // of appending to it.
            out = new FileOutputStream(newFile(key));
            out.write(value.getBytes(CHARSET));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 没有缓存时返回 null
     */
    public synchronized String getAsString(String key) {
        File file = newFile(key);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Buffer sized to the file length; the loop keeps reading because one read call may
            // return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // -1 means the stream ended before the buffer filled, for example if the file
                // shrank after length() was taken; only the bytes read so far are decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public synchronized boolean remove(String key) {
        // false when no file existed for the key or it could not be deleted.
        return newFile(key).delete();
    }

    private File newFile(String key) {
        try {
            return new File(mCacheDir, URLEncoder.encode(key, CHARSET));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this hash-based name is
            // reached only to satisfy the checked exception.
            return new File(mCacheDir, String.valueOf(key.hashCode()));
        }
    }

    /**
     * Close errors are swallowed so they never replace the result or exception of the caller.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
