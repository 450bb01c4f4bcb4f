package com.talmetor.jky.ui.community.ninegridlayout.model;

/**
 * 九宫格示例数据（我的发布、我的回复里只声明了它的列表）
 */
public class Girl {
}
