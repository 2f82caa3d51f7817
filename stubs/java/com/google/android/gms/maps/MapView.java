// Stand-in for Google Play services maps (a renderer not available here): a Mercator view that draws polygons and shows markers as ImageView children.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;

/**
 * No pan or zoom gestures are handled, unlike Play services; the camera moves only through calls.
 */
public class MapView extends FrameLayout {
    private static final int LAND_COLOR = 0xFFE8E6E1;
    private static final float STROKE_WIDTH = 10f;
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("camera_zoom")) {
            map.move(new CameraPosition(new LatLng(state.getDouble("camera_lat"), state.getDouble("camera_lng")), state.getFloat("camera_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle out) {
        CameraPosition camera = map.getCameraPosition();
        out.putDouble("camera_lat", camera.target.latitude);
        out.putDouble("camera_lng", camera.target.longitude);
        out.putFloat("camera_zoom", camera.zoom);
    }

    public void onStart() {
        // nothing to start: drawing is done by the view itself
    }

    public void onResume() {
        // nothing to start: drawing is done by the view itself
    }

    public void onPause() {
        // nothing to stop
    }

    public void onStop() {
        // nothing to stop
    }

    public void onLowMemory() {
        // no caches to drop
    }

    public void onDestroy() {
        map.clear();
    }

    void showMarker(Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setTag(marker);
        view.setContentDescription(marker.getTitle());
        // With no icon the ImageView stays empty, where Play services draws its default pin.
        if (marker.getIcon() != null) {
            marker.getIcon().applyTo(view);
        }
        view.setOnClickListener(v -> map.clickMarker(marker));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        place(view);
    }

    void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            place(getChildAt(i));
        }
        invalidate();
    }

    private void place(View view) {
        Drawable icon = ((ImageView) view).getDrawable();
        float[] point = toScreen(((Marker) view.getTag()).getPosition());
        view.setTranslationX(point[0] - (icon == null ? 0 : icon.getIntrinsicWidth()) / 2f);
        view.setTranslationY(point[1] - (icon == null ? 0 : icon.getIntrinsicHeight()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No map tiles are drawn: a normal map gets a flat colour and other types get none, unlike
        // Play services.
        if (map.getMapType() == GoogleMap.MAP_TYPE_NORMAL) {
            canvas.drawColor(LAND_COLOR);
        }
        for (Polygon polygon : map.getPolygons()) {
            path.rewind();
            boolean first = true;
            for (LatLng point : polygon.getPoints()) {
                float[] p = toScreen(point);
                if (first) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
                first = false;
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(STROKE_WIDTH);
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
    }

    private float[] toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        int[] pad = map.padding;
        double world = worldSize(camera.zoom);
        float cx = pad[0] + (width() - pad[0] - pad[2]) / 2f;
        float cy = pad[1] + (height() - pad[1] - pad[3]) / 2f;
        return new float[]{
                (float) (cx + (x(point.longitude) - x(camera.target.longitude)) * world),
                (float) (cy + (y(point.latitude) - y(camera.target.latitude)) * world)};
    }

    CameraPosition fit(LatLngBounds bounds, int padding) {
        int[] pad = map.padding;
        double x0 = x(bounds.southwest.longitude), x1 = x(bounds.northeast.longitude);
        double y0 = y(bounds.southwest.latitude), y1 = y(bounds.northeast.latitude);
        if (x1 < x0) {
            x1 += 1;
        }
        double w = Math.max(1, width() - pad[0] - pad[2] - 2 * padding);
        double h = Math.max(1, height() - pad[1] - pad[3] - 2 * padding);
        double scale = Math.min(w / (x1 - x0), h / (y0 - y1)) / worldSize(0);
        float zoom = (float) Math.max(2, Math.min(21, Math.log(scale) / Math.log(2)));
        double lng = (x0 + x1) / 2 * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - (y0 + y1)))));
        return new CameraPosition(new LatLng(lat, lng >= 180 ? lng - 360 : lng), zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private double worldSize(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    /**
     * Before layout this falls back to the screen size. Play services instead throws
     * IllegalStateException for a bounds update applied before the map has a size.
     */
    private int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }
}
