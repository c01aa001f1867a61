/*
 * Bound in KeypadDialogFragment to btnSoneSone, each click appends "c" to the input through
 * appendDigit, which also vibrates.
 */
package app.entry;

import android.view.View;

public final class CKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public CKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("c");
    }
}
