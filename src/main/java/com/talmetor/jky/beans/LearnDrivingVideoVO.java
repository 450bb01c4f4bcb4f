/*
 * Holds either one learning video or a video category. The text and address fields have setters.
 * childCount, viewCount and difficultyLevel are read-only ints that stay 0 unless filled from
 * outside.
 */
package com.talmetor.jky.beans;

/**
 * 学车视频（视频分类时 childCount 为其下视频数）
 */
public class LearnDrivingVideoVO {
    private String id;
    private String name;
    private String title;
    private String description;
    private String imgUrl;
    private String mediaUrl;
    /**
     * Only meaningful for a category row; for a single video it is whatever the data sent, usually
     * left at 0.
     */
    private int childCount;
    private int viewCount;
    /**
     * Kept as given with no range check; any int is accepted.
     */
    private int difficultyLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }
}
