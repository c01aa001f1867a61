/*
 * On every click, whatever view was clicked, appends p to the keypad it was built with.
 */
package app.listeners;

import android.view.View;

import app.entry.KeypadDialogFragment;

/**
 * The keypad's power key: appends "p".
 */
public final class PwClickListener implements View.OnClickListener {
    public final int kind;
    public final KeypadDialogFragment keypad;

    public PwClickListener(int kind, KeypadDialogFragment keypad) {
        this.kind = kind;
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("p");
    }
}
