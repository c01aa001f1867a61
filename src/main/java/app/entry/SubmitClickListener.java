/*
 * Submit button handler: passes non-empty keypad input to submitValue and clears the field, or
 * shows a toast when the field is empty; EnterKeyListener repeats these steps for the Enter key.
 */
package app.entry;

import android.view.View;
import android.widget.Toast;

public final class SubmitClickListener implements View.OnClickListener {
    public final KeypadDialogFragment fragment;

    public SubmitClickListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String valueStr = fragment.inputField.getText().toString();
        if (!valueStr.isEmpty()) {
            fragment.submitValue(valueStr);
            fragment.inputField.setText("");
        } else {
            Toast.makeText(fragment.requireContext(),
                    "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
