package app.entry;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog it was pressed on, whatever the button
 * index.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
