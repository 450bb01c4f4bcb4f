// Stand-in for the AMap track SDK: the track cloud service cannot be reached from here, so every query is answered, on the main thread, with a failure.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.LatestPointRequest;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;

public class AMapTrackClient {

    public AMapTrackClient(Context context) {
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLatestPointCallback(new LatestPointResponse(null, "track service unavailable"));
            }
        });
    }
}
