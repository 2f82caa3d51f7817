// Stand-in for Google Play services maps (a renderer not available here): options for a new map view.
package com.google.android.gms.maps;

public final class GoogleMapOptions {
    private boolean zOrderOnTop;

    public GoogleMapOptions zOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
        return this;
    }

    public Boolean getZOrderOnTop() {
        return zOrderOnTop;
    }
}
