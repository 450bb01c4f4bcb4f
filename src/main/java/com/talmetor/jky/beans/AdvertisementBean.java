/*
 * Read-only advertisement with a name, an address and an int status.
 */
package com.talmetor.jky.beans;

/**
 * 广告（启动页、社区）
 */
public class AdvertisementBean {
    private String name;
    private String advertisementUrl;
    /**
     * 1 显示
     */
    private int status;

    public String getName() {
        return name;
    }

    public String getAdvertisementUrl() {
        return advertisementUrl;
    }

    public int getStatus() {
        return status;
    }
}
