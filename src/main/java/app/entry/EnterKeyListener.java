package app.entry;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Lets the Enter key submit the keypad input the same way the submit button does: a non-empty
 * value goes to submitValue and the field is cleared, while an empty one only shows a toast.
 */
public final class EnterKeyListener implements View.OnKeyListener {
    public final KeypadDialogFragment fragment;

    public EnterKeyListener(KeypadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is handled; key-up and all other keys return false so the
        // view processes them normally.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_ENTER) {
            String valueStr = fragment.inputField.getText().toString();
            if (!valueStr.isEmpty()) {
                fragment.submitValue(valueStr);
                fragment.inputField.setText("");
            } else {
                Toast.makeText(fragment.requireContext(),
                        "\u1015\u103c\u100a\u1037\u103a\u1005\u102f\u1036\u1005\u103d\u102c \u1016\u103c\u100a\u1037\u103a\u1005\u103d\u1000\u103a\u1015\u102b",
                        Toast.LENGTH_SHORT).show();
            }
            // The Enter press is consumed even when the input was empty.
            return true;
        }
        return false;
    }
}
