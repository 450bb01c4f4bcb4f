// Stand-in for the Umeng share SDK: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The platform's app, which sharing and sign-in go through. */
    public String getAppPackage() {
        return appPackage;
    }
}
