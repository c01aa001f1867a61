/*
 * Keypad button handler: each click passes the fixed string "x" to the owning keypad dialog's
 * appendDigit.
 */
package app.entry;

import android.view.View;

public final class AppendXClickListener implements View.OnClickListener {
  public final KeypadDialogFragment fragment;

  public AppendXClickListener(KeypadDialogFragment fragment) {
     this.fragment = fragment;
  }

  @Override
 public final void onClick(View view) {
    fragment.appendDigit("x");
  }
}
