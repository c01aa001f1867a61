/*
 * Exit-dialog button handler that finishes the activity it was built with, closing the main screen
 * after the back-press confirmation.
 */
package app.confirm;

import android.content.DialogInterface;

import com.elberio.pos.helper.MainActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
