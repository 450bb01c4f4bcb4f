/*
 * Holds the app's custom permission names as string constants, grouped in one nested class, each
 * built by prefixing the application id from BuildConfig to a permission suffix.
 */
package com.talmetor.jky;

public final class Manifest {

    /**
     * Each value is the application id followed by ".permission." and a suffix. Changing the
     * application id without changing these strings would leave permissions no longer matching the
     * package.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talmetor.jky.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.talmetor.jky.permission.JPUSH_MESSAGE";
        public static final String KW_SDK_BROADCAST = "com.talmetor.jky.permission.KW_SDK_BROADCAST";
        public static final String MIPUSH_RECEIVE = "com.talmetor.jky.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.talmetor.jky.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.talmetor.jky.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.talmetor.jky.permission.PUSH_WRITE_PROVIDER";
    }
}
