package com.talmetor.jky.bean;

/**
 * 缓存的驾校动态（与 KaolaDynamic 同一数据）
 */
public class NewsDTO extends KaolaDynamic {
}
