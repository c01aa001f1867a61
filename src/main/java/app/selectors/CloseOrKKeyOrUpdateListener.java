/*
 * Three unrelated buttons share this class: closing a ShowActivity, adding k to a keypad's input,
 * and calling MainActivity.openStore. Each branch returns or ends, so exactly one action runs per
 * click.
 */
package app.selectors;

import android.app.Activity;
import android.view.View;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.MainActivity;

import app.entry.KeypadDialogFragment;

/**
 * Kind picks both the action and how target is cast. A target that does not match its kind throws
 * ClassCastException on click.
 */
public final class CloseOrKKeyOrUpdateListener implements View.OnClickListener {

    public final int    kind;              // 0: finish(), 1: appendDigit, other: openStore()
    public final Object target;            // ShowActivity / KeypadDialogFragment / MainActivity

    public CloseOrKKeyOrUpdateListener(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override public final void onClick(View v) {

        switch (kind) {

            case 0: {                          // ShowActivity
                // finish() closes only this screen, and the activity below it in the back stack
                // reappears.
                Activity a = (ShowActivity) target;
                a.finish();
                return;
            }
            case 1: {                          // KeypadDialogFragment 'k'
                KeypadDialogFragment frag = (KeypadDialogFragment) target;
                frag.appendDigit("k");
                return;
            }
            // Any kind other than 0 or 1 lands here.
            default: {                          // MainActivity
                MainActivity a = (MainActivity) target;
                a.openStore();
            }
        }
    }
}
