package com.talmetor.jky.http.mode;

/**
 * 网络请求模式,有些需求就是复合的，既有缓存数据又有网络数据
 */
public enum RequestMode {
    // 单一请求（只有网络或只有缓存）
    SINGLE,
    // 混合请求（缓存+网络）
    CHAIN

}
