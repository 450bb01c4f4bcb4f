// Stand-in for the AMap 3D map SDK: the map's on-screen controls (kept, not drawn).
package com.amap.api.maps;

public final class UiSettings {

    private int zoomPosition;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
