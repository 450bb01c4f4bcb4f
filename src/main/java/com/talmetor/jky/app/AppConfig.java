/*
 * Stores key-value settings in a properties file named "config" in the app's internal files
 * directory, through one shared instance. No values are kept in memory: each read loads the file
 * again. Each write loads the file, changes that copy and rewrites the whole file. getAppConfig
 * must be called first, because it supplies the Context that configFile uses to find the file.
 */
package com.talmetor.jky.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用配置：保存在应用 files 目录下的 properties 文件
 */
public class AppConfig {

    private final static String APP_CONFIG = "config";

    // 默认的文件下载目录
    public static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "jky" + File.separator + "download" + File.separator;

    private static AppConfig appConfig;
    private Context mContext;

    /**
     * Creates the instance on the first call and replaces its context on every call. Storing the
     * application context means the instance never holds on to an Activity.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        appConfig.mContext = context.getApplicationContext();
        return appConfig;
    }

    public String get(String key) {
        return get().getProperty(key);
    }

    /**
     * When the file does not exist yet, this returns an empty Properties, so get(key) returns null
     * for every key until the first write. A read error is printed and not thrown, so callers get
     * whatever was loaded.
     */
    public Properties get() {
        Properties props = new Properties();
        File file = configFile();
        if (!file.exists()) {
            return props;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            props.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(in);
        }
        return props;
    }

    /**
     * Keys in ps overwrite the stored values, and keys not in ps keep their old values.
     */
    public void set(Properties ps) {
        Properties props = get();
        props.putAll(ps);
        setProps(props);
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * A key that is not stored is simply skipped, but the file is still rewritten.
     */
    public void remove(String... keys) {
        Properties props = get();
        for (String key : keys) {
            props.remove(key);
        }
        setProps(props);
    }

    /**
     * FileOutputStream truncates the file, so props must hold the full set. This is why every
     * setter loads the file before calling this.
     */
    private void setProps(Properties props) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(configFile());
            props.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private File configFile() {
        return new File(mContext.getFilesDir(), APP_CONFIG);
    }

    /**
     * Errors on close are swallowed, so cleanup never replaces the outcome of the read or write.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
