/*
 * One click handler for three buttons: ShowActivity's copy button, the keypad's e key, and a
 * MainActivity button that opens a video playlist. The copy branch reads the activity's items and
 * builder at click time, so it copies whatever TableLoader last produced. The playlist branch
 * starts a view intent that the system routes to a browser or video app.
 */
package app.selectors;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.MainActivity;

import app.entry.KeypadDialogFragment;

/**
 * Kind decides how target is cast; a mismatched pair fails with ClassCastException on click.
 */
public final class CopyOrEKeyOrVideoListener
        implements View.OnClickListener {

    public final int    kind;             // 0 – copy, 1 – appendDigit("e"), other – open playlist
    public final Object target;           // ShowActivity / KeypadDialogFragment / MainActivity

    @Override
    public final void onClick(View v) {

        // Kinds other than 0 and 1 all reach default, so the target must then be a MainActivity.
        switch (this.kind) {

            /* ---------- ShowActivity: copy ---------- */
            case 0: {
                ShowActivity a = (ShowActivity) this.target;
                // Stays "No data" unless the copy runs, so the toast always reports one of the two
                // outcomes.
                String msg = "No data";

                // Tests items, not the text. TableLoader adds separator and total lines even when
                // no rows match, so the text is never empty after loading.
                if (!a.items.isEmpty()) {
                    ClipboardManager cm =
                            (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the whole text: one "number - sum" line per row, then the total
                    // block.
                    ClipData clip =
                            ClipData.newPlainText("text", a.builder.toString());
                    cm.setPrimaryClip(clip);
                    msg = "Copied";
                }

                Toast.makeText(a, msg, Toast.LENGTH_SHORT)
                        .show();
                break;
            }
            /* ---------- KeypadDialogFragment 'e' ---------- */
            case 1: {
                KeypadDialogFragment f = (KeypadDialogFragment) this.target;

                f.appendDigit("e");
                break;
            }
            /* ---------- MainActivity: open playlist ---------- */
            default: {
                MainActivity a = (MainActivity) this.target;
                // ACTION_VIEW with a web URI leaves the choice of app to the system.
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse("https://youtube.com/playlist?list=EXAMPLE_PLAYLIST_ID"));
                a.startActivity(it);
                break;
            }
        }
    }

    public CopyOrEKeyOrVideoListener(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }
}
