/*
 * Read-only holder for one home carousel slide: its title, image address and jump settings.
 * jumpType chooses which of the two jump targets a tap uses.
 */
package com.talmetor.jky.beans;

/**
 * 首页轮播图
 */
public class KaoLaBannerBean {
    private String title;
    private String bannerUrl;
    /**
     * "1" 打开 jumpUrl 网页，"2" 查看 jumpPicUrl 图片
     */
    private String jumpType;
    private String jumpUrl;
    private String jumpPicUrl;

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpPicUrl() {
        return jumpPicUrl;
    }
}
