/*
 * Shadows Geocoder so that lookups return the static answer list or throw the static failure. The
 * listener form forwards the same result to onGeocode, or the failure's message to onError. The
 * resetter clears both between tests.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater;

import android.location.Address;
import android.location.Geocoder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder for tests and StartApp: every Geocoder answers with {@link #answer}
 * (or fails with {@link #failure}), whatever instance the app makes.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    public static List<Address> answer = new ArrayList<>();
    public static IOException failure;

    /**
     * Reports a geocoder as present, so code that checks first goes on to ask it.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        if (failure != null) throw failure;
        // Returns at most maxResults entries, as a subList view of answer; maxResults 0 gives an
        // empty list.
        return answer.subList(0, Math.min(maxResults, answer.size()));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults,
            Geocoder.GeocodeListener listener) {
        try {
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }

    @Resetter
    public static void reset() {
        answer = new ArrayList<>();
        failure = null;
    }
}
