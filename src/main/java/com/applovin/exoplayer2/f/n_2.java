package com.applovin.exoplayer2.f;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

/**
 * The app's own Runnable under a merged name. Kind 2 gives the SatelliteFinder's short
 * confirmation vibration; the other kinds do nothing.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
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
