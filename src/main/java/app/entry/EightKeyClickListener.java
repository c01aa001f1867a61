/*
 * Each click on the keypad's eight key appends "8" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class EightKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public EightKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("8");
    }
}
