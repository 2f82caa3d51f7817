// Stand-in for Google Play services maps (a renderer not available here): keeps markers, polygons and the camera of a MapView.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    final int[] padding = new int[4];
    private final MapView view;
    private OnMarkerClickListener onMarkerClick;
    private OnCameraIdleListener onCameraIdle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable idle = () -> {
        if (onCameraIdle != null) {
            onCameraIdle.onCameraIdle();
        }
    };
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only the flag is stored here; no location dot or button is drawn, unlike Play services.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location needs ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.refresh();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The camera jumps at once and idle is reported on the next main-loop turn; Play services
     * animates the move over time.
     */
    public void animateCamera(CameraUpdate update) {
        move(update.resolve(view));
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    void move(CameraPosition position) {
        camera = position;
        view.refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showMarker(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<Polygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        view.removeAllViews();
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    /**
     * The default action only centres the camera on the marker; Play services also opens the
     * marker's info window.
     */
    void clickMarker(Marker marker) {
        if (onMarkerClick == null || !onMarkerClick.onMarkerClick(marker)) {
            animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(marker.getPosition(), camera.zoom)));
        }
    }
}
