/*
 * On every click, whatever view was clicked, appends t to the keypad it was built with.
 */
package app.listeners;

import android.view.View;

import app.entry.KeypadDialogFragment;

/**
 * The keypad's pat-thee key: appends "t".
 */
public final class PtClickListener implements View.OnClickListener {
    public final int kind;
    public final KeypadDialogFragment keypad;

    public PtClickListener(int kind, KeypadDialogFragment keypad) {
        this.kind = kind;
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        keypad.appendDigit("t");
    }
}
