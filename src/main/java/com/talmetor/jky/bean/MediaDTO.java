package com.talmetor.jky.bean;

import java.io.Serializable;

/**
 * 媒体资料（头像等）
 */
public class MediaDTO implements Serializable {
}
