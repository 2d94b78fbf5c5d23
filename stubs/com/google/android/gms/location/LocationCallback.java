/*
 * Stand-in for Google Play services location (not on the device here), handing on to the
 * platform LocationManager.
 */
package com.google.android.gms.location;

/**
 * Lacks the Play services class's onLocationAvailability callback.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
