/*
 * Keypad button handler: each click passes the fixed string "," to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendCommaClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendCommaClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit(",");
    }
}
