package app.selectors;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.elberio.pos.helper.Model.TableItem;

import app.numbers.DatabaseHelper;

import java.util.ArrayList;

/**
 * Fills the activity's items and text from one time value, then posts an adapter refresh through
 * the handler.
 */
public final class TableLoader implements Runnable {

    public final     ShowActivity    activity;

    public final DatabaseHelper   db;
    public final Handler handler;
    public final boolean isCopied;   // true selects rows with isCopied = 0
    public final    long    time;

    @Override
    public final void run() {

        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();

        String[] args = new String[]{this.isCopied ? "0" : "1", String.valueOf(this.time)};
        // Groups rows by number and sums their prices, largest total first. For example, 12 with
        // prices 100 and 50 gives "12 - 150".
        Cursor cursor = readableDatabase.rawQuery("select number,sum(price) from com_data where isCopied=? and time=? group by number order by sum(price) desc ", args);
        // Filled here and handed to the activity on the UI thread, which reads them there.
        ArrayList<TableItem> items = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                TableItem tableItem = new TableItem();
                tableItem.name = cursor.getString(0);
                // name holds the number text, and number holds the summed price.
                tableItem.number = cursor.getInt(1);
                items.add(tableItem);
                builder.append(cursor.getString(0)).append(" - ").append(cursor.getInt(1)).append("\n");
            }
        }

        // The total comes from the "money" intent extra (0 if absent), not from the rows.
        builder.append("------------------\n").append("Total = ").append(this.activity.getIntent().getIntExtra("money", 0));
        builder.append("\n------------------\n");
        cursor.close();
        readableDatabase.close();
        // The list is refreshed only after the cursor and database are closed.
        this.handler.post(() -> {
            this.activity.items = items;
            this.activity.builder = builder;
            new AdapterRefresher(this.activity).run();
        });
    }

    public TableLoader(ShowActivity activity, DatabaseHelper db, boolean isCopied, long time, Handler handler) {
        this.activity = activity;
        this.db      = db;
        this.isCopied = isCopied;
        this.time    = time;
        this.handler = handler;
    }
}
