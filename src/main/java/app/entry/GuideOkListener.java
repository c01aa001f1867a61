package app.entry;

import android.content.DialogInterface;

/**
 * Closes the guide dialog.
 */
public final class GuideOkListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
