// Stand-in for Google Play services location (needs the Play services app): hands requests on to Android's LocationManager (gps and network).
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        List<LocationListener> registered = new ArrayList<>();
        try {
            for (String provider : locationManager.getAllProviders()) {
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    LocationListener listener = location ->
                            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    // Only the smallest displacement is passed on, with a minimum time of 0. The
                    // Play services client also applies the request's interval and priority, and
                    // merges sources. Here gps and network each report their own fixes, one
                    // location per result.
                    locationManager.requestLocationUpdates(provider, 0, request.getSmallestDisplacement(), listener, looper);
                    registered.add(listener);
                }
            }
        } catch (SecurityException e) {
            registered.forEach(locationManager::removeUpdates);
            return Tasks.forException(e);
        }
        listeners.put(callback, registered);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> registered = listeners.remove(callback);
        if (registered != null) {
            registered.forEach(locationManager::removeUpdates);
        }
        return Tasks.forResult(null);
    }
}
