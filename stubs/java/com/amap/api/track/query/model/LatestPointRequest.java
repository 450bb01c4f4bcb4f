// Stand-in for the AMap track SDK: asks for the latest position of one terminal of a track service.
package com.amap.api.track.query.model;

public class LatestPointRequest {

    private final long serviceId;
    private final long terminalId;

    public LatestPointRequest(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }
}
