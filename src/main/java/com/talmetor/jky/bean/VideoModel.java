/*
 * Top level of the video tree: a category name and its car kinds. Each car kind holds subjects,
 * and each subject holds the video entries.
 */
package com.talmetor.jky.bean;

import java.util.List;

/**
 * 教学视频资源（旧版 JSON）：一个分类下的各车型
 */
public class VideoModel {

    private String name;
    private List<VideoModelCarKind> carKind;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<VideoModelCarKind> getCarKind() {
        return carKind;
    }

    public void setCarKind(List<VideoModelCarKind> carKind) {
        this.carKind = carKind;
    }
}
