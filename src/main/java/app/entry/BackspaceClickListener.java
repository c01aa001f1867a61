/*
 * Removes the last character of the keypad dialog's input field on each click, then calls the
 * dialog's vibrate, including when the field was already empty.
 */
package app.entry;

import android.view.View;

public final class BackspaceClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public BackspaceClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String text = fragment.inputField.getText().toString();
        if (text.isEmpty()) {
            fragment.inputField.setText("");
        } else {
            // Drops one character, so "125" becomes "12"; if only one character was left, newText
            // is empty and the field is cleared instead.
            String newText = text.substring(0, text.length() - 1);
            if (newText.length() > 0) {
                fragment.inputField.setFocusableInTouchMode(true);
                fragment.inputField.requestFocus();
                fragment.inputField.setText(newText);
                // Puts the cursor after the shortened text, at position 2 for "12".
                fragment.inputField.setSelection(newText.length());
            } else {
                fragment.inputField.setText("");
            }
        }
        fragment.vibrate();
    }
}
