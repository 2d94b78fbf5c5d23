/*
 * Inflates satellite_finder and resolves all twenty-one views it exposes in one pass. Callers get
 * every text field, compass image, map container and button at once. The private constructor does
 * the lookups through find and throws on the first missing id, so a binding is never half filled.
 * getRoot returns the inflated LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

/**
 * The views of res/layout/satellite_finder.xml, written by hand as view binding would generate them.
 */
public final class SatelliteFinderBinding {
    private final LinearLayout rootView;
    public final TextView satelliteNameText;
    public final TextView satellitePositionText;
    public final TextView azimuthText;
    public final TextView elevationText;
    public final TextView skewText;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView altitudeText;
    public final TextView accuracyText;
    public final TextView addressText;
    public final FrameLayout compassLayout;
    public final ImageView compassDial;
    public final ImageView compassNeedle;
    public final TextView headingText;
    public final FrameLayout mapContainer;
    public final ImageView changeModeBtn;
    public final TextView TVString1;
    public final ImageView vibrationBtn;
    public final Button satelliteListBtn;
    public final Button mapTypeBtn;
    public final Button infoBtn;

    /**
     * Searches start from this root, so ids that other layouts also use, such as
     * satelliteNameText, resolve only to this layout's views. Each field's declared type must
     * match the view's class in the XML, or the assignment throws a ClassCastException.
     */
    private SatelliteFinderBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.satelliteNameText = find(rootView, R.id.satelliteNameText);
        this.satellitePositionText = find(rootView, R.id.satellitePositionText);
        this.azimuthText = find(rootView, R.id.azimuthText);
        this.elevationText = find(rootView, R.id.elevationText);
        this.skewText = find(rootView, R.id.skewText);
        this.latitudeText = find(rootView, R.id.latitudeText);
        this.longitudeText = find(rootView, R.id.longitudeText);
        this.altitudeText = find(rootView, R.id.altitudeText);
        this.accuracyText = find(rootView, R.id.accuracyText);
        this.addressText = find(rootView, R.id.addressText);
        this.compassLayout = find(rootView, R.id.compassLayout);
        this.compassDial = find(rootView, R.id.compassDial);
        this.compassNeedle = find(rootView, R.id.compassNeedle);
        this.headingText = find(rootView, R.id.headingText);
        this.mapContainer = find(rootView, R.id.mapContainer);
        this.changeModeBtn = find(rootView, R.id.changeModeBtn);
        this.TVString1 = find(rootView, R.id.TVString1);
        this.vibrationBtn = find(rootView, R.id.vibrationBtn);
        this.satelliteListBtn = find(rootView, R.id.satelliteListBtn);
        this.mapTypeBtn = find(rootView, R.id.mapTypeBtn);
        this.infoBtn = find(rootView, R.id.infoBtn);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SatelliteFinderBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, and the cast requires its root element to be a
        // LinearLayout.
        return new SatelliteFinderBinding((LinearLayout) inflater.inflate(R.layout.satellite_finder, null, false));
    }

    /**
     * A missing id throws a NullPointerException with the id's resource name. T is checked only
     * when the caller assigns the result to a typed field.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
