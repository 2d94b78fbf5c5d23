/*
 * Stand-in for Google Play services location (not on the device here), handing on to the
 * platform LocationManager.
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {}
}
