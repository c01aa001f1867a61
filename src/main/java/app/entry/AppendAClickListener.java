/*
 * Keypad button handler: each click passes the fixed string "a" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendAClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendAClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("a");
    }
}
