/*
 * Receives drawer item selections and forwards each one to a fresh NavigationMenuCallback built on
 * the activity's navigation view. Only the activity is stored, and a new callback is made per
 * selection.
 */
package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.NavigationMenuCallback;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

/**
 * The drawer's selection listener: hands each selected item to NavigationMenuCallback, which finds
 * this listener on the NavigationView and routes the item into the activity.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The binding is read at selection time, not at construction. This listener can therefore
        // be created before the binding is assigned, but it must not receive a selection before
        // then.
        NavigationView navigationView = activity.binding.navigationView;
        // NavigationView uses the returned boolean to decide whether to mark the item as selected.
        // The cast relies on the navigation view's menu being a MenuBuilder.
        return new NavigationMenuCallback(navigationView).onMenuItemSelected((MenuBuilder) navigationView.getMenu(), item);
    }
}
