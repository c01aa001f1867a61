package app.confirm;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.entry.HistoryFragment;
import app.entry.HomeFragment;

import com.elberio.pos.helper.MainActivity;
import com.elberio.pos.helper.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Holds the activity for bottom navigation; showHomeFragment installs it on bottomNav.
 */
public final class NavItemListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Swaps the fragment in the container. showHomeFragment is not called here: it selects the
     * home item, which would call this listener again.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Fragment fragment = item.getItemId() == R.id.history ? new HistoryFragment() : new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, null)
                .commit();
        return true;
    }
}
