// Stand-in for Google Play services maps (a renderer not available here): the one renderer here needs no setup.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static void initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            // Reports the requested renderer, or LATEST for null, whatever the device supports.
            callback.onMapsSdkInitialized(preferred != null ? preferred : Renderer.LATEST);
        }
    }
}
