package com.talmetor.jky.http.mode;

/**
 * 拦截器链中的位置
 */
public enum ChainPosition {
    CHAIN_START, //拦截器中的第一个
    /**
     * Any position after the first interceptor and before the last.
     */
    CHAIN_MIDDLE,
    CHAIN_END //拦截器中最后一个
}
