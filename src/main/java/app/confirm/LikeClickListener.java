/*
 * Handles a dialog button by starting a view intent for a web page, which the system routes to a
 * browser or matching app; the activity is held only to start that intent.
 */
package app.confirm;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elberio.pos.helper.MainActivity;

/**
 * The exit dialog's "Like" button: opens the app's Facebook page.
 */
public final class LikeClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public LikeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/EXAMPLE_PAGE_ID")));
    }
}
