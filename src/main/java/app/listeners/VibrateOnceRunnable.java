/*
 * A Runnable that holds an untyped target and a kind, so one class can be posted for several jobs.
 * run dispatches on kind and casts target only inside the branch it handles.
 */
package app.listeners;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

/**
 * Kind 2 gives the SatelliteFinder's short confirmation vibration; the other kinds do nothing.
 */
public final class VibrateOnceRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public VibrateOnceRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((SatelliteFinder) target).vibrateOnce();
        }
    }
}
