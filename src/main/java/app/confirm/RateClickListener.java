/*
 * Exit-dialog Rate button handler that delegates to the activity's openStore, which opens this
 * app's store listing.
 */
package app.confirm;

import android.content.DialogInterface;

import com.elberio.pos.helper.MainActivity;

public final class RateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openStore();
    }
}
