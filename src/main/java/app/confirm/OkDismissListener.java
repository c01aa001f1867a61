/*
 * Help-dialog Ok button handler that closes the dialog without saving anything.
 */
package app.confirm;

import android.content.DialogInterface;

public final class OkDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
}
