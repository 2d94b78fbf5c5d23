package language;

import androidx.activity.m_2;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

public final class BackPressedCallback extends m_2 {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity mainActivity) {
        super(true);
        this.activity = mainActivity;
    }

    /**
     * Back presses reaching this callback take the same checkConsentAndExit path as
     * BackInvokedListener.
     */
    @Override
    public final void a() {
        MainActivity mainActivity = this.activity;
        int code = MainActivity.defaultCode;
        mainActivity.checkConsentAndExit();
    }
}
