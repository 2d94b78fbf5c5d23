/*
 * Gives typed access to the drawer, the navigation view, the location and satellite text fields
 * and the three mode buttons of activity_main. inflate inflates the layout without a parent, and
 * the private constructor looks up every view at once through find. A binding therefore either
 * holds all fourteen views or is never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

/**
 * The views of activity_main, found once when the layout is inflated.
 */
public final class ActivityMainBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView countryText;
    public final TextView addressText;
    public final TextView satelliteNameText;
    public final TextView satellitePositionText;
    public final TextView azimuthText;
    public final TextView elevationText;
    public final TextView skewText;
    public final View autoModeButton;
    public final View manualModeButton;
    public final View arModeButton;

    /**
     * Lookups run in field order, and the first id missing from the layout throws, so the
     * half-built object is abandoned.
     */
    private ActivityMainBinding(DrawerLayout root) {
        drawerLayout = root;
        navigationView = find(root, R.id.navigationView);
        latitudeText = find(root, R.id.latitudeText);
        longitudeText = find(root, R.id.longitudeText);
        countryText = find(root, R.id.countryText);
        addressText = find(root, R.id.addressText);
        satelliteNameText = find(root, R.id.satelliteNameText);
        satellitePositionText = find(root, R.id.satellitePositionText);
        azimuthText = find(root, R.id.azimuthText);
        elevationText = find(root, R.id.elevationText);
        skewText = find(root, R.id.skewText);
        autoModeButton = find(root, R.id.autoModeButton);
        manualModeButton = find(root, R.id.manualModeButton);
        arModeButton = find(root, R.id.arModeButton);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The cast fails with a ClassCastException unless the root element of activity_main is a
        // DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * A missing id throws a NullPointerException carrying the id's resource name. T is erased, so
     * a view of the wrong type fails with a ClassCastException at the caller's typed field
     * assignment, not in here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
