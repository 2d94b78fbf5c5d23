package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigation.d_2;
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.MainActivity;

/**
 * The drawer's selection listener: hands each selected item to d_2, which finds this listener on
 * the NavigationView and routes the item into the activity.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        NavigationView navigationView = activity.binding.navigationView;
        return new d_2(navigationView).onMenuItemSelected((MenuBuilder) navigationView.getMenu(), item);
    }
}
