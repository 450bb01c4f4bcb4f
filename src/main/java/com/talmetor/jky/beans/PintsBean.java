package com.talmetor.jky.beans;

/**
 * 训练场地图数据（以 JSON 原样交给轨迹回放）
 */
public class PintsBean {
}
