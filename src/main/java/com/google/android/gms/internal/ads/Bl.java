package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

/**
 * Binding of the "location is off" dialog: a is the root, c the exit button, d the button that
 * opens the location settings.
 */
public final class Bl {
    public final View a;
    public final View c;
    public final View d;

    private Bl(View root) {
        a = root;
        c = root.findViewById(R.id.locationOffExit);
        d = root.findViewById(R.id.locationOffSettings);
    }

    public static Bl a(LayoutInflater inflater) {
        return new Bl(inflater.inflate(R.layout.dialog_location_off, null, false));
    }
}
