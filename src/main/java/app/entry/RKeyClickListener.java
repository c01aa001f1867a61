/*
 * Bound to btnR, each click appends "r" to the keypad input through appendDigit, which also
 * vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class RKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public RKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("r");
    }
}
