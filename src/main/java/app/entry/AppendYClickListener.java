/*
 * Keypad button handler: each click passes the fixed string "y" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendYClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendYClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("y");
    }
}
