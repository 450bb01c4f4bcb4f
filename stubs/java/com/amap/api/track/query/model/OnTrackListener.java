// Stand-in for the AMap track SDK: told the answers of track queries.
package com.amap.api.track.query.model;

public interface OnTrackListener {

    void onLatestPointCallback(LatestPointResponse response);
}
