/*
 * One listener class serves two unrelated buttons. The mode set at construction picks the branch
 * and fixes the type that owner must have. That type is only checked by the cast when the button
 * is clicked.
 */
package app.entry;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elberio.pos.helper.MainActivity;

import app.confirm.ClearHistoryListener;
import app.confirm.DismissDialogListener;

/**
 * In mode 0 the owner must be a KeypadDialogFragment and "v" is appended. Otherwise the owner must
 * be a MainActivity, and the user is asked before ClearHistoryListener runs.
 */
public final class VKeyOrDeleteAllListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the delete branch, so 1 and -1 alike ask for confirmation.
        switch (mode) {
            case 0 -> ((KeypadDialogFragment) owner).appendDigit("v");
            default -> {
                MainActivity activity = (MainActivity) owner;
                // The buttons are set on the created dialog before show(); AlertDialog needs
                // setButton to happen before the dialog is shown.
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle("Warning!");
                dialog.setMessage("Are you sure to delete all data?");
                // "No" sits in the neutral slot. Only "Yes" triggers the clear.
                dialog.setButton(
                        AlertDialog.BUTTON_NEUTRAL,
                        "No",
                        new DismissDialogListener()
                );
                dialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        "Yes",
                        new ClearHistoryListener(activity)
                );
                dialog.show();
            }
        }
    }

    public VKeyOrDeleteAllListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
