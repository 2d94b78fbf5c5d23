/*
 * A one-argument Kotlin function object whose behaviour is fixed by kind at construction. Kind 0
 * takes a Location result for a SatelliteFinder. A null location triggers a new update request;
 * otherwise the fix is copied into the finder's fields and an address lookup starts. Any other
 * kind stores a LayoutEvents.Event on an EventReceiver. Every path returns Unit.
 */
package app.listeners;

import android.location.Location;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.satellitefinder.compass.SatelliteFinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import layout.LayoutEvents;
import receiver.EventReceiver;

public final class FinderLocationHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public FinderLocationHandler(Object target, int kind) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                Location location = (Location) argument;
                SatelliteFinder finder = (SatelliteFinder) target;
                if (location == null) {
                    finder.requestLocationUpdates();
                } else {
                    finder.lastLocation = location;
                    finder.currentLatitude = location.getLatitude();
                    finder.currentLongitude = location.getLongitude();
                    // Altitude and accuracy are stored as text: altitude 12.5 becomes "12.5" and
                    // accuracy 3.0f becomes "3.0". All five fields are set before fetchAddress is
                    // called.
                    finder.altitudeText = String.valueOf(location.getAltitude());
                    finder.accuracyText = String.valueOf(location.getAccuracy());
                    SatelliteFinder.fetchAddress(finder);
                }
                return Unit.INSTANCE;
            }
            default: {
                LayoutEvents.Event result = (LayoutEvents.Event) argument;
                Intrinsics.checkNotNullParameter(result, "it");
                EventReceiver receiver = (EventReceiver) target;
                receiver.lastEvent = result;
                return Unit.INSTANCE;
            }
        }
    }
}
