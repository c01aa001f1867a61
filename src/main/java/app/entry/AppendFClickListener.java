/*
 * Keypad button handler: each click passes the fixed string "f" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendFClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public AppendFClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.appendDigit("f");
    }
}
