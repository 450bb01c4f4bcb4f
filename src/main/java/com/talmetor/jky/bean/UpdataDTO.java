/*
 * Holds only the download address, read through its getter.
 */
package com.talmetor.jky.bean;

/**
 * 版本更新信息
 */
public class UpdataDTO {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
