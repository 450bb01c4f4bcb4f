/*
 * Response body of the track file-list request: a base path and map version that the error screen
 * passes on to its follow-up requests, plus the list of file entries.
 */
package com.talmetor.jky.ui.study.oldtrace;

import java.util.List;

public class TrackDataAllFileDTO {
	// 基础路径
	private String basePath;
	// 版本号
    private String mapVersion;
	/**
	 * 数据文件对象
	 */
	private List<TrackDataFileDTO> fileList;

    public String getMapVersion() {
        return mapVersion;
    }

    public void setMapVersion(String mapVersion) {
        this.mapVersion = mapVersion;
    }

    public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public List<TrackDataFileDTO> getFileList() {
		return fileList;
	}

	public void setFileList(List<TrackDataFileDTO> fileList) {
		this.fileList = fileList;
	}
	

}
