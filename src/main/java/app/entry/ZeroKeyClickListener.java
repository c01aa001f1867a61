/*
 * Each click on the keypad's zero key appends "0" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class ZeroKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public ZeroKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("0");
    }
}
