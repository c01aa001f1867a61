/*
 * Creates the com_data table the first time pos_helper.db is opened; ThreeDigitExpander writes its
 * rows through this helper.
 */
package app.numbers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that holds com_data. number is text so that "05" keeps its zero; price is an
 * integer so that it can be summed; isCopied is 0 for 2D rows and 1 for 3D rows; time is the
 * submit time that groups the rows of one entry.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "pos_helper.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
     * existing databases go through onUpgrade instead of onCreate.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist, so changing this statement leaves
        // installed databases as they are.
        db.execSQL("create table com_data (number text, price integer, isCopied integer, time integer)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
