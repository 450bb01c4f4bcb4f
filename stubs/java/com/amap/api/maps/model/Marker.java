// Stand-in for the AMap 3D map SDK: a marker kept by its map; showInfoWindow shows its info window on the map view.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

public final class Marker {

    /** The map side of a marker: removing it and showing its info window. */
    public interface Host {
        void removeMarker(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;
    private LatLng position;
    private Animation animation;
    private boolean animating;
    private boolean removed;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
        this.position = options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** true once startAnimation ran with an animation set. */
    public boolean isAnimating() {
        return animating;
    }

    public boolean startAnimation() {
        animating = animation != null;
        return animating;
    }

    public void showInfoWindow() {
        if (!removed) {
            host.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            host.removeMarker(this);
        }
    }

    public void destroy() {
        remove();
    }
}
