/*
 * Deletes the com_data rows whose isCopied column matches the activity's current mode, then shows
 * the home fragment again so the list reflects the deletion.
 */
package app.confirm;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import app.numbers.DatabaseHelper;

import com.elberio.pos.helper.MainActivity;

public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ClearHistoryListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SQLiteDatabase db = new DatabaseHelper(activity).getWritableDatabase();
        db.delete(
                "com_data",
                "isCopied=?",
                new String[]{activity.isTwoMode ? "0" : "1"}
        );
        db.close();
        activity.showHomeFragment();
    }
}
