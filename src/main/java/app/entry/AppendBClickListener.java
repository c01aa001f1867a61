/*
 * Keypad button handler: each click passes the fixed string "b" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendBClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendBClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("b");
    }
}
