// Stand-in for the AMap 3D map SDK: keeps markers, lines and the camera, shows info windows, and reports the device location while my-location is on.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host, Polyline.Host {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnInfoWindowClickListener mInfoWindowClickListener;
    private OnMyLocationChangeListener mMyLocationListener;
    private View mInfoWindow;
    private Marker mInfoWindowMarker;
    private boolean mMyLocationEnabled;
    private LocationListener mLocationListener;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        // The position is only stored; no map is drawn, and the camera never moves by itself.
        mCameraPosition = update.applyTo(mCameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        mMarkers.add(marker);
        return marker;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker added and not yet removed, wherever it lies; AMap returns only the markers
        // within the visible screen area.
        return new ArrayList<>(mMarkers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        mPolylines.add(polyline);
        return polyline;
    }

    /** The lines on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /** Removes every marker and line. */
    public void clear() {
        hideInfoWindow(mInfoWindowMarker);
        mMarkers.clear();
        mPolylines.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        mInfoWindowClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mMyLocationListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    /** true: the device's location fixes (every style interval) reach the OnMyLocationChangeListener. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == mMyLocationEnabled) {
            return;
        }
        mMyLocationEnabled = enabled;
        // Fixes come from Android's own LocationManager providers, not from AMap's location
        // service. Only the style's interval is used and its location type is ignored, so the
        // camera never follows or rotates with the device.
        LocationManager manager = (LocationManager) mMapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            if (!enabled) {
                if (mLocationListener != null) {
                    manager.removeUpdates(mLocationListener);
                    mLocationListener = null;
                }
                return;
            }
            mLocationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (mMyLocationEnabled && mMyLocationListener != null) {
                        mMyLocationListener.onMyLocationChange(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, mMyLocationStyle.getInterval(), 0f, mLocationListener, Looper.getMainLooper());
            }
        } catch (SecurityException noPermission) {
            // without the location permission the map shows no own location
            mLocationListener = null;
        }
    }

    @Override
    public void removeMarker(Marker marker) {
        mMarkers.remove(marker);
        hideInfoWindow(marker);
    }

    @Override
    public void removePolyline(Polyline polyline) {
        mPolylines.remove(polyline);
    }

    /** The adapter's window (or contents), else the marker's title and snippet; a tap on it reaches the OnInfoWindowClickListener. */
    @Override
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow(mInfoWindowMarker);
        View window = null;
        if (mInfoWindowAdapter != null) {
            window = mInfoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = mInfoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(mMapView.getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            String snippet = marker.getSnippet();
            text.setText(marker.getTitle() + (snippet != null ? "\n" + snippet : ""));
            window = text;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInfoWindowClickListener != null) {
                    mInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        // The window is centred in the map view, unlike AMap, which places it above the marker's
        // position.
        mMapView.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mInfoWindow = window;
        mInfoWindowMarker = marker;
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == mInfoWindowMarker && mInfoWindow != null) {
            mMapView.removeView(mInfoWindow);
            mInfoWindow = null;
            mInfoWindowMarker = null;
        }
    }
}
