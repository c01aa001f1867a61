/*
 * Help-dialog button handler that saves numInfo as true in the activity's preferences, which the
 * setup task checks before showing the dialog, then dismisses it.
 */
package app.confirm;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elberio.pos.helper.MainActivity;

public final class NoShowAgainListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public NoShowAgainListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("numInfo", true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        dialog.dismiss();
    }
}
