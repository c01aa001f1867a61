/*
 * Main-thread half of the table reload, posted by LoadTablesTask: it installs a new adapter over
 * the loaded items, queries the total price for the current isCopied mode, shows it formatted and
 * appends a total block to the share log.
 */
package app.entry;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.adapters.TableItemAdapter;
import app.format.NumberFormatter;

public final class UpdateTotalTask implements Runnable {
    public final HomeFragment fragment;

    public UpdateTotalTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TableItemAdapter adapter = new TableItemAdapter(fragment.items);
        fragment.recyclerView.setAdapter(adapter);

        int sum = 0;
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();
        String isCopied = fragment.isTwoMode ? "0" : "1";
        String[] mArgs = new String[]{isCopied};
        Cursor cursor = db.rawQuery("select sum(price) from com_data where isCopied=? ", mArgs);

        // A sum without group by returns exactly one row, so the loop runs once and the else
        // branch is not reached.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String money = NumberFormatter.format(cursor.getInt(0));
                fragment.totalText.setText(money);
                sum = cursor.getInt(0);
            }
        } else {
            fragment.totalText.setText("0");
        }

        cursor.close();
        // With a total of 500 this appends a dash line, "Total = 500" and another dash line, each
        // on its own line.
        fragment.logBuilder.append("-----------------\n").append("Total = ").append(sum).append("\n-----------------\n");
    }
}
