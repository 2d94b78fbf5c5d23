package language;

import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class BackInvokedListener implements OnBackInvokedCallback {
    public final MainActivity activity;

    public BackInvokedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The system back gesture is handed to checkConsentAndExit rather than finishing the activity
     * directly.
     */
    @Override
    public final void onBackInvoked() {
        MainActivity mainActivity = this.activity;
        int code = MainActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.checkConsentAndExit();
    }
}
