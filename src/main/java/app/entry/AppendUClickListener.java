/*
 * Keypad button handler: each click passes the fixed string "u" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendUClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendUClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("u");
    }
}
