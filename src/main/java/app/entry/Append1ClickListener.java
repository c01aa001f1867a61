/*
 * Keypad button handler: each click passes the fixed string "1" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class Append1ClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public Append1ClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("1");
    }
}
