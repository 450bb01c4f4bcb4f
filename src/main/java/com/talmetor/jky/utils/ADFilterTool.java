/*
 * Decides whether a URL points at an ad by comparing its lowercased host with a fixed list of ad
 * hosts.
 */
package com.talmetor.jky.utils;

import android.net.Uri;

/**
 * WebView 广告过滤：地址的主机属于下列广告域名时拦截
 */
public class ADFilterTool {

    private static final String[] AD_HOSTS = {
            "pos.baidu.com",
            "cpro.baidu.com",
            "hm.baidu.com",
            "googleads.g.doubleclick.net",
            "pagead2.googlesyndication.com",
            "adservice.google.com",
            "mobads.baidu.com",
            "e.qq.com",
            "gdt.qq.com",
            "ad.toutiao.com"
    };

    /**
     * @return 不是广告地址时为 true
     */
    public static boolean hasNotAd(String url) {
        // A null URL or a URL without a host counts as not an ad.
        if (url == null) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return true;
        }
        host = host.toLowerCase();
        for (String adHost : AD_HOSTS) {
            // Matches the host or any subdomain: x.gdt.qq.com is blocked, but notgdt.qq.com is
            // not, because the leading dot is required.
            if (host.equals(adHost) || host.endsWith("." + adHost)) {
                return false;
            }
        }
        return true;
    }
}
