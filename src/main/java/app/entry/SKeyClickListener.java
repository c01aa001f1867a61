/*
 * Bound to btnSone, each click appends "s" to the keypad input through appendDigit, which also
 * vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class SKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public SKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("s");
    }
}
