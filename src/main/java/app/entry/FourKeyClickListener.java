/*
 * Each click on the keypad's four key appends "4" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class FourKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public FourKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("4");
    }
}
