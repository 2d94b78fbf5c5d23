/*
 * Inflates dialog_location_off without a parent and keeps its root plus the two button views for
 * the code that shows the dialog.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

/**
 * Binding of the "location is off" dialog: the exit button and the button that opens the location
 * settings.
 */
public final class DialogLocationOffBinding {
    private final View rootView;
    public final View locationOffExit;
    public final View locationOffSettings;

    private DialogLocationOffBinding(View root) {
        rootView = root;
        // The findViewById results are stored without a check, so an id absent from the layout
        // leaves its field null rather than failing here.
        locationOffExit = root.findViewById(R.id.locationOffExit);
        locationOffSettings = root.findViewById(R.id.locationOffSettings);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogLocationOffBinding inflate(LayoutInflater inflater) {
        return new DialogLocationOffBinding(inflater.inflate(R.layout.dialog_location_off, null, false));
    }
}
