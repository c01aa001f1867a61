/*
 * Turns one three-digit key and its price into com_data rows. expand works out the numbers the key
 * stands for, inserts each with the current startTime, and records the key in output when it
 * yields none. orderings supplies the permutations used by the r key and by ThreeDigitParseTask.
 * Callers set startTime and progress before a parse and read output afterwards.
 */
package app.numbers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.ActionCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The 3D twin of NumberExpander: expands a key into three-digit numbers and inserts them with
 * isCopied 1.
 */
public final class ThreeDigitExpander
{
    /**
     * Not set by the constructor. It must be assigned before the result task runs, since that task
     * calls onComplete() on it.
     */
    public ActionCallback progress;
    public final DatabaseHelper dbHelper;
    public final StringBuilder output;     // text of the "Wrong Format!" dialog
    public Context context;
    public long startTime;                 // the time column of every inserted row
    /**
     * Inserts the numbers of a key with the price, or adds "key value," to output when no rule
     * fits.
     */
    public final void expand(String key, String value)
    {
        // All numbers are gathered first; a key that matches no branch leaves the list empty, and
        // that empty list triggers the rejection below.
        ArrayList<String> list = new ArrayList<>();
        if (key.equals("a"))
        {
            // "a" gives the ten triples 000, 111, ... 999.
            for (int i = 0; i < 10; i++)
                list.add("" + i + i + i);
        }
        else if (key.matches("[0-9]{3}"))
        {
            list.add(key);
        }
        else if (key.matches("[0-9]{3}r"))
        {
            // "123r" gives every distinct ordering of its digits.
            list.addAll(orderings(key.substring(0, 3)));
        }
        else if (key.matches("[0-9][fgm]"))
        {
            // f puts the digit in front, g at the end and m in the middle: "5f" gives 500 to 599,
            // "5g" 005, 015, ... 995 and "5m" 050 to 059, 150 to 159, ... 950 to 959.
            String digit = key.substring(0, 1);
            for (int i = 0; i < 10; i++)
            {
                for (int j = 0; j < 10; j++)
                {
                    switch (key.charAt(1))
                    {
                        case 'f' -> list.add(digit + i + j);
                        case 'g' -> list.add("" + i + j + digit);
                        // i is an int, but adding it to the String digit makes this string
                        // concatenation: i=9, j=5 and digit "1" give "915".
                        default -> list.add(i + digit + j);
                    }
                }
            }
        }
        // Each number is a separate insert, so "5f" writes 100 rows that share one price and one
        // time.
        for (String number : list)
            insertEntry(number, value);
        // Checked after the loop, so a key is either inserted or reported, never both.
        if (list.isEmpty())
            output.append(key).append(" ").append(value).append(",\n");
    }

    /**
     * Every distinct ordering of the digits, in first-seen order: "112" gives 112, 121, 211.
     */
    public static LinkedHashSet<String> orderings(String digits)
    {
        LinkedHashSet<String> result = new LinkedHashSet<>();
        if (digits.length() <= 1)
        {
            result.add(digits);
            return result;
        }
        // Each position leads in turn, followed by every ordering of the rest; repeated digits
        // repeat strings that the set drops, so "112" yields 3 orderings, not 6.
        for (int i = 0; i < digits.length(); i++)
            for (String rest : orderings(digits.substring(0, i) + digits.substring(i + 1)))
                result.add(digits.charAt(i) + rest);
        return result;
    }

    public final void insertEntry(String number, String price)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValue = new ContentValues();
        contentValue.put("number", number);
        // price arrives as text; SQLite's integer affinity on the column stores numeric text such
        // as "100" as an integer.
        contentValue.put("price", price);
        // 3D rows are told apart from 2D rows by isCopied 1.
        contentValue.put("isCopied", 1);
        contentValue.put("time", startTime);
        db.insert("com_data", null, contentValue);
        db.close();
    }

    public ThreeDigitExpander(Context context)
    {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
        output = new StringBuilder();
    }
}
