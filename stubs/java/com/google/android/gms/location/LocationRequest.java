// Stand-in for Google Play services location (needs the Play services app): how far the device must move between updates.
package com.google.android.gms.location;

/**
 * Holds only the displacement; Play services also has interval and priority.
 */
public final class LocationRequest {
    private float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
