// Stand-in for the AMap track SDK: the answer to a LatestPointRequest.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.LatestPoint;

public class LatestPointResponse {

    private final LatestPoint latestPoint;
    private final String errorMsg;

    public LatestPointResponse(LatestPoint latestPoint, String errorMsg) {
        this.latestPoint = latestPoint;
        this.errorMsg = errorMsg;
    }

    /**
     * Means a point exists; the track SDK tests an error code.
     */
    public boolean isSuccess() {
        return latestPoint != null;
    }

    public LatestPoint getLatestPoint() {
        return latestPoint;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
