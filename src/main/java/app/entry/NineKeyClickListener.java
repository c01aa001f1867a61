/*
 * Each click on the keypad's nine key appends "9" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class NineKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public NineKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("9");
    }
}
