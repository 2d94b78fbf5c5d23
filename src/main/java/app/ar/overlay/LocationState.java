/*
 * Shared holder for the latest location fix and the provider flags, kept in one static instance
 * whose public fields are read and written directly.
 */
package app.ar.overlay;

import android.location.Location;

/**
 * The latest location fix, written by ARViewMainActivity's location listener and read by
 * CameraOverlayView on every frame.
 */
public final class LocationState {
    public static LocationState current = new LocationState();

    // Never null: 0,0 until the first fix, which the overlay shows as waiting for a location.
    public Location location = new Location("");
    // The GPS provider is on and asked for fixes.
    public boolean gpsActive;
    // Another provider (network) is on and asked for fixes.
    public boolean otherProviderActive;
}
