/*
 * Runs off the UI thread to read com_data rows for one time value, grouped by number and ordered
 * by summed price descending. It builds both a list of items and a text summary from the rows,
 * then posts them to the activity through the handler and refreshes the adapter there. The
 * database is opened and closed within each run, so a TableLoader can run again with the same
 * helper.
 */
package app.selectors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.Model.TableItem;

import app.numbers.DatabaseHelper;

import java.util.ArrayList;

public final class TableLoader implements Runnable {

    public final     ShowActivity    activity;

    public final DatabaseHelper   dbHelper;
    public final Handler handler;
    public final boolean isTwo;   // true selects rows with isCopied = 0
    public final    long    time;

    @Override
    public final void run() {

        SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();

        // isTwo picks isCopied 0, otherwise 1; for example isTwo true with time 5 binds the
        // arguments "0" and "5".
        String[] args = new String[]{this.isTwo ? "0" : "1", String.valueOf(this.time)};
        Cursor cursor = readableDatabase.rawQuery("select number,sum(price) from com_data where isCopied=? and time=? group by number order by sum(price) desc ", args);
        // Filled here and handed to the activity on the UI thread, which reads them there.
        ArrayList<TableItem> items = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TableItem tableItem = new TableItem();
                tableItem.number = cursor.getString(0);
                tableItem.sum = cursor.getInt(1);
                items.add(tableItem);
                builder.append(cursor.getString(0)).append(" - ").append(cursor.getInt(1)).append("\n");
            }
        }

        // The total line uses the money extra from the activity's intent, defaulting to 0, rather
        // than adding up the rows read above.
        builder.append("------------------\n").append("Total = ").append(this.activity.getIntent().getIntExtra("money", 0));
        builder.append("\n------------------\n");
        cursor.close();
        readableDatabase.close();
        // Both fields are assigned on the handler's thread before AdapterRefresher runs, so the
        // new adapter is built from the items just loaded.
        this.handler.post(() -> {
            this.activity.items = items;
            this.activity.builder = builder;
            new AdapterRefresher(this.activity).run();
        });
    }

    public TableLoader(ShowActivity activity, DatabaseHelper dbHelper, boolean isTwo, long time, Handler handler) {
        this.activity = activity;
        this.dbHelper = dbHelper;
        this.isTwo = isTwo;
        this.time    = time;
        this.handler = handler;
    }
}
