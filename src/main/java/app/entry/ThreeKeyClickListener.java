/*
 * Each click on the keypad's three key appends "3" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class ThreeKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public ThreeKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("3");
    }
}
