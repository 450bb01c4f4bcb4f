/*
 * Holds one current version string, readable only through its single getter.
 */
package com.talmetor.jky.ui.exam.bean;

/**
 * 服务端题库的当前版本
 */
public class GetTiKuVersionBean {
    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }
}
