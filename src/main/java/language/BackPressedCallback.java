/*
 * Sends every back press handled by this callback to checkConsentAndExit on MainActivity.
 */
package language;

import androidx.activity.OnBackPressedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity mainActivity) {
        // Passing true enables the callback from the start, so it takes back presses once it is
        // registered.
        super(true);
        this.activity = mainActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.checkConsentAndExit();
    }
}
