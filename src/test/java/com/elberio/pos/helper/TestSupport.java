/*
 * Helpers for Robolectric tests of the app. launch builds MainActivity through its lifecycle,
 * moves the paused main looper past the setup delay, then polls until Home shows a total.
 * waitUntil is the polling loop that every wait shares. current idles the looper before each
 * fragment lookup, so fragment transactions that were posted have already run. insert and rows
 * bypass the app's own code: they read or write the com_data table through a new DatabaseHelper on
 * the test application and close the database after each call.
 */
package com.elberio.pos.helper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.entry.HomeFragment;
import app.numbers.DatabaseHelper;

/** Starts the app as its host does and waits for the app's own background work. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The host starts MainActivity; MainSetupTask runs 200 ms later and Home loads its rows. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor moves the looper clock forward and runs each task that falls due, so a task
        // posted with a delay actually runs under the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitForHome(activity);
        return activity;
    }

    public static HomeFragment waitForHome(MainActivity activity) {
        // The && evaluates the cast only after current is known to be a HomeFragment; an empty
        // totalText means Home has not yet filled in its rows.
        waitUntil(() -> current(activity) instanceof HomeFragment
                && ((HomeFragment) current(activity)).totalText.getText().length() > 0);
        return (HomeFragment) current(activity);
    }

    public static Fragment current(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Idles the main looper until the condition holds, while the app's executors run. */
    public static void waitUntil(BooleanSupplier condition) {
        // The limit is ten seconds of wall-clock time; fail throws an AssertionError, which is
        // what ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void insert(String number, int price, int isCopied, long time) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("number", number);
        values.put("price", price);
        values.put("isCopied", isCopied);
        values.put("time", time);
        db.insert("com_data", null, values);
        db.close();
    }

    /** The rows of one mode as "number:price", in insert order. */
    public static List<String> rows(int isCopied) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // SQLite normally gives each new row a higher rowid, which yields insert order; e.g.
        // insert("12", 5, 1, t) followed by rows(1) returns ["12:5"].
        Cursor cursor = db.rawQuery("select number, price from com_data where isCopied=? order by rowid",
                new String[]{String.valueOf(isCopied)});
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + ":" + cursor.getInt(1));
        }
        cursor.close();
        db.close();
        return rows;
    }
}
