/*
 * Leaf of the video tree: display name, file address, description text and school code, all
 * strings with getters and setters. It is Serializable because the VideoModelCarKindSubject that
 * holds a list of these is serialized, and its elements must be serializable too.
 */
package com.talmetor.jky.bean;

import java.io.Serializable;

/**
 * 一个教学视频：名称、文件地址、说明文字和所属驾校编码
 */
public class VideoModelCarKindContent implements Serializable {

    private String fileCNName;
    private String url;
    private String content;
    private String school_code;

    public String getFileCNName() {
        return fileCNName;
    }

    public void setFileCNName(String fileCNName) {
        this.fileCNName = fileCNName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSchool_code() {
        return school_code;
    }

    public void setSchool_code(String school_code) {
        this.school_code = school_code;
    }
}
