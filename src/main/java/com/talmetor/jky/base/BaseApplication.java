/*
 * Application subclass that keeps itself in static fields for global context access, and sets up
 * shared libraries at startup. It gives OkHttpUtils the same client as Api, initialises Utils, and
 * registers MediaLoader with Album. The static getters return null until onCreate has run. The
 * network flags are only stored through their setters.
 */
package com.talmetor.jky.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.talmetor.jky.http.Api;
import com.talmetor.jky.ui.community.coustemview.MediaLoader;
import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Application 基类：保存全局 Context 和网络状态
 */
public class BaseApplication extends Application {

    public static Context _context;
    private static BaseApplication instance;

    private boolean isMobile;
    private boolean isWifi;
    private boolean isNetworkConn;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both statics are assigned before any library setup, so code called during that setup can
        // already use the getters.
        instance = this;
        _context = this;
        // 旧接口（OkHttpUtils）与 Retrofit 用同一个 OkHttpClient
        OkHttpUtils.initClient(Api.getOkHttpClient());
        Utils.init(this);
        // 相册选图用应用自己的图片加载器
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(new MediaLoader()).build());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return _context;
    }

    public static Context context() {
        return _context;
    }

    public static Application getApplication() {
        return instance;
    }

    /**
     * This dereferences _context, so it can only be called after onCreate.
     */
    public static Resources getAppResources() {
        return _context.getResources();
    }

    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    public void setNetworkConn(boolean networkConn) {
        isNetworkConn = networkConn;
    }
}
