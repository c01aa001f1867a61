/*
 * Background half of the table reload: groups the com_data rows of the current isCopied mode by
 * number, sums their price and adds one TableItem and one log line per group, largest sum first.
 * It then posts UpdateTotalTask to the handler, which runs on the main thread, to show the
 * results.
 */
package app.entry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.elberio.pos.helper.Model.TableItem;

public final class LoadTablesTask implements Runnable {

    public final HomeFragment fragment;
    public final Handler handler;

    public LoadTablesTask(HomeFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void run() {
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();
        // Mode true queries isCopied 0 and false queries isCopied 1, the same filter
        // UpdateTotalTask uses.
        Cursor cursor = db.rawQuery(
                "select number,sum(price) from com_data where isCopied=? group by number order by sum(price) desc",
                new String[]{fragment.isTwoMode ? "0" : "1"});

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TableItem tableItem = new TableItem();
                tableItem.number = cursor.getString(0);
                tableItem.sum = cursor.getInt(1);
                fragment.items.add(tableItem);
                // For number "12" with prices 300 and 200 the line is "12 - 500".
                fragment.logBuilder
                        .append(cursor.getString(0))
                        .append(" - ")
                        .append(cursor.getInt(1))
                        .append("\n");
            }
        }
        // Close cursor and database after reading is finished.
        cursor.close();
        db.close();

        handler.post(new UpdateTotalTask(fragment));
    }
}
