/*
 * Read-only holder for the extras of one push message: type code, index, URL, post id and id, all
 * kept as strings.
 */
package com.talmetor.jky.beans;

/**
 * 推送的附加字段（extras）
 */
public class JpushBean {
    private String typeCode;
    private String index;
    private String url;
    private String postsId;
    private String id;

    public String getTypeCode() {
        return typeCode;
    }

    public String getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }

    public String getPostsId() {
        return postsId;
    }

    public String getId() {
        return id;
    }
}
