/*
 * Read-only holder for one news item: title, body, creation and release times, publisher, cover
 * picture and article address. The times are kept as strings, so any parsing or formatting happens
 * where they are shown.
 */
package com.talmetor.jky.bean;

/**
 * 驾校动态（新闻）
 */
public class KaolaDynamic {
    private String title;
    private String content;
    private String createTime;
    private String releaseTime;
    private String releasePerson;
    private String coverPicture;
    private String articleUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getReleasePerson() {
        return releasePerson;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getArticleUrl() {
        return articleUrl;
    }
}
