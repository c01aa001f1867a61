/*
 * Runs off the main thread to load HistoryFragment's data. It sums price per distinct time among
 * rows matching the fragment's mode, newest time first, and stores one CustomItem per group in a
 * fresh items list. It then posts ShowHistoryRunnable to the Handler so the adapter is replaced on
 * the main thread.
 */
package app.entry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.elberio.pos.helper.Model.CustomItem;

import java.util.ArrayList;

public final class LoadHistoryTask implements Runnable {
    public final HistoryFragment fragment;
    public final Handler handler;

    @Override
    public final void run() {
        fragment.items = new ArrayList<>();
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();
        // Example: rows (price 100, time 17), (200, 17) and (50, 16) give two items, money 300 at
        // time 17 and then 50 at time 16.
        Cursor cursor = db.rawQuery("select sum(price),time from com_data where isCopied=? group by time" +
                " order by time desc", new String[]{
                fragment.isTwoMode ? "0" : "1"
        });
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CustomItem item = new CustomItem();
                item.money = cursor.getInt(0);
                // The time column is read as text and parsed to long; a non-numeric value throws
                // NumberFormatException.
                item.timestamp = Long.parseLong(cursor.getString(1));
                fragment.items.add(item);
            }
        }
        cursor.close();
        db.close();
        handler.post(new ShowHistoryRunnable(fragment));
    }

    public LoadHistoryTask(HistoryFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }
}
