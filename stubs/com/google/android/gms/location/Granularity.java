/*
 * Stand-in for Google Play services location (not on the device here), handing on to the
 * platform LocationManager.
 */
package com.google.android.gms.location;

/**
 * Lacks the Play services class's GRANULARITY_COARSE.
 */
public final class Granularity {
    public static final int GRANULARITY_PERMISSION_LEVEL = 0;
    public static final int GRANULARITY_FINE = 2;

    private Granularity() {}
}
