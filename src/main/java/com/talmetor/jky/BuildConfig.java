package com.talmetor.jky;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.talmetor.jky";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "On_Line";
    public static final String HOST_CE_PING_SERVER = "http://203.0.113.10:8123/";
    public static final String HOST_FIND_CAR_SERVER = "http://203.0.113.10:22333/";
    public static final String HOST_LIAN_SERVER = "http://link.app.example/";
    public static final String HOST_SERVER = "http://api.driving.example/";
    public static final String HOST_TIANQU_SERVER = "http://quiz.driving.example/";
    public static final String HOST_TIKU_SERVER = "http://exam.app.example/";
    public static final String HOST_VIDD_SERVER = "http://video.driving.example/";
    public static final String HOST_ZJZLY_SERVER = "http://203.0.113.10:23333/";
    public static final boolean IS_DEBUG = false;
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
}
