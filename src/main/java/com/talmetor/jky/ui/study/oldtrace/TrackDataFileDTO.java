/*
 * Read-only holder for an error code and a list of track file names; neither field has a setter.
 */
package com.talmetor.jky.ui.study.oldtrace;

import java.util.List;

/**
 * 数据文件对象：错误码与轨迹文件名
 */
public class TrackDataFileDTO {

    private String errorCode;
    private List<String> trackFileList;

    public String getErrorCode() {
        return errorCode;
    }

    public List<String> getTrackFileList() {
        return trackFileList;
    }
}
