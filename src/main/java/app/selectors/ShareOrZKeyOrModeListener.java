/*
 * Depending on kind, shares a ShowActivity's report text through the system chooser, adds z to a
 * keypad, or flips the app between 2D and 3D mode. The mode branch writes the flipped value to
 * prefs first. It then asks MainActivity to refresh its mode view and to show the Home fragment
 * again.
 */
package app.selectors;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.MainActivity;

import app.entry.KeypadDialogFragment;

/**
 * Kind decides how target is cast, as in the other click listeners.
 */
public final class ShareOrZKeyOrModeListener implements View.OnClickListener {

    public final int    kind;          // 0: share | 1: Keypad 'z' | other: 2D/3D toggle
    public final Object target;

    public ShareOrZKeyOrModeListener(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override public final void onClick(View v) {

        // A kind other than 0 or 1 takes the mode toggle, so the target must then be a
        // MainActivity.
        switch (this.kind) {
            case 0: {

                ShowActivity a = (ShowActivity) target;
                // Tests the text rather than items, so sharing still happens when only the total
                // lines were appended.
                if (!a.builder.toString().isEmpty()) {

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, a.builder.toString());
                    intent.setType("text/plain");

                    // A null title lets the system chooser use its default title.
                    Intent shareIntent = Intent.createChooser(intent, null);
                    a.startActivity(shareIntent);

                } else {
                    Toast.makeText(a, "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a \u1019\u101b\u103e\u102d\u1015\u102b", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                ((KeypadDialogFragment) target).appendDigit("z");
                return;
            }
            default: {
                MainActivity a = (MainActivity) target;

                // flip "isTwo"
                a.prefs.edit().putBoolean("isTwo", !a.isTwoMode).apply();

                a.updateModeView();
                a.showHomeFragment();
            }
        }
    }
}
