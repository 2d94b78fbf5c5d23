/*
 * Links shared preference changes to the overlay. It only raises the overlay's needsRebuild flag
 * and leaves the rebuild itself to the overlay.
 */
package app.ar.overlay;

import android.content.SharedPreferences;

/**
 * Asks the overlay to rebuild its plot on the next frame when the pixel mapping preference changes.
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final CameraOverlayView overlay;

    public PreferenceListener(CameraOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // The literal comes first, so a null key simply fails the match.
        if ("pixelMappingMultiplier".equals(key)) overlay.needsRebuild = true;
    }
}
