// Stand-in for the HMS Map Kit camera update factory (not served here).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, w, h) ->
                new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, w, h) ->
                new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, w, h) ->
                new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    /**
     * Centres the bounds and picks the largest zoom at which they fit the map view less the padding
     * (a world 256 px wide at zoom 0). Before the view has a size the zoom stays as it is.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingPx) {
        return new CameraUpdate((current, w, h) -> {
            float zoom = current.zoom;
            int usableWidth = w - 2 * paddingPx;
            int usableHeight = h - 2 * paddingPx;
            if (usableWidth > 0 && usableHeight > 0) {
                double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
                double latSpan = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6);
                double zoomX = log2(usableWidth * 360.0 / (256.0 * lngSpan));
                double zoomY = log2(usableHeight * 180.0 / (256.0 * latSpan));
                zoom = clampZoom((float) Math.floor(Math.min(zoomX, zoomY)));
            }
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
