package app.confirm;

import com.elberio.pos.helper.MainActivity;

/**
 * Holds the activity for bottom navigation; showHomeFragment installs it on bottomNav.
 */
public final class NavItemListener implements p4.g_2.b_2 {
    public final MainActivity activity;

    public NavItemListener(MainActivity activity) {
        this.activity = activity;
    }
}
