/*
 * Keypad button handler: each click passes the fixed string "n" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendNClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendNClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("n");
    }
}
