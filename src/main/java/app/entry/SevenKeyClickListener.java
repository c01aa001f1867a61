/*
 * Each click on the keypad's seven key appends "7" to the input field through appendDigit, which
 * also vibrates briefly.
 */
package app.entry;

import android.view.View;

public final class SevenKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public SevenKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("7");
    }
}
