// Stand-in for Google Play services maps (a renderer not available here): told which renderer draws maps.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
