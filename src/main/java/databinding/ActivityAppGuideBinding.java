/*
 * Wraps the inflated activity_app_guide layout and its container view, which is checked once at
 * bind time. inflate creates the views with no parent and passes them to bind, which also accepts
 * a root view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

/** Binding of layout activity_app_guide, written by hand (no view binding generator here). */
public final class ActivityAppGuideBinding {
    private final LinearLayout rootView;
    /** Holds the banner, when there is one. */
    public final FrameLayout container;

    private ActivityAppGuideBinding(LinearLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAppGuideBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes in the XML are not applied.
        return bind(inflater.inflate(R.layout.activity_app_guide, null, false));
    }

    /**
     * Throws a NullPointerException naming the id's resource when container is absent. Throws a
     * ClassCastException when the root is not a LinearLayout.
     */
    public static ActivityAppGuideBinding bind(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.container));
        }
        return new ActivityAppGuideBinding((LinearLayout) rootView, container);
    }
}
