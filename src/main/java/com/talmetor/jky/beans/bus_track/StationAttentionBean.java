package com.talmetor.jky.beans.bus_track;

/**
 * 关注的班车站点
 */
public class StationAttentionBean {
}
