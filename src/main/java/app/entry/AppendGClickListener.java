/*
 * Keypad button handler: each click passes the fixed string "g" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendGClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendGClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("g");
    }
}
