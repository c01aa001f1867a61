package app.entry;

import android.view.View;

/**
 * Letter key: appends "m" to the keypad input, with appendDigit's vibration.
 */
public final class MKeyClickListener implements View.OnClickListener {
    public final KeypadDialogFragment keypad;

    public MKeyClickListener(KeypadDialogFragment keypad) {
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("m");
    }
}
