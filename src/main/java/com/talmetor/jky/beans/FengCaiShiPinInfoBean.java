/*
 * Read-only holder for one image or video entry. It has no setters and no constructor, so its
 * private fields can only be filled reflectively, for example by a JSON parser.
 */
package com.talmetor.jky.beans;

/**
 * 风采：单个图片 / 视频
 */
public class FengCaiShiPinInfoBean {
    private String mediaName;
    private String mediaUrl;
    private String coverUrl;
    /**
     * "1" 图片，其他为视频
     */
    private String mediaType;
    private String createTime;

    public String getMediaName() {
        return mediaName;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
