/*
 * Serves two owners, chosen by mode. With mode 0 the owner is the keypad sheet and a click appends
 * "5". With any other mode the owner is the Home tab and a click opens a new keypad sheet. The
 * owner is cast to the type its mode expects, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.entry;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FiveKeyOrAddFragmentListener implements View.OnClickListener {
    public final int mode;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> ((KeypadDialogFragment) owner).appendDigit("5");
            default -> {
                HomeFragment home = (HomeFragment) owner;
                // The Home tab's isTwoMode becomes the new sheet's simpleLayout, which decides its
                // key set and parse path.
                DialogFragment dialogFragment = new KeypadDialogFragment(
                        home.isTwoMode,
                        new AddSuccessCallback(home)
                );
                // shows the keypad sheet under the tag "add"
                FragmentManager fragmentManager = home.getParentFragmentManager();
                dialogFragment.show(fragmentManager, "add");
            }
        }
    }

    public FiveKeyOrAddFragmentListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
