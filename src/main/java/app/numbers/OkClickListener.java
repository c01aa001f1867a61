package app.numbers;

import android.content.DialogInterface;

/**
 * Closes the "Wrong Format!" dialog.
 */
public final class OkClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
