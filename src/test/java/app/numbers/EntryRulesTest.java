/*
 * Tests the 2D and 3D entry rules by running each parse task directly on the test thread and then
 * draining the main looper so its posted results land. Each helper returns the text of the
 * rejected tokens. The stored rows, read back through TestSupport.rows as "number:price" strings,
 * show what each accepted token expanded to. Rows pile up across calls within a test, so later
 * assertions look at sublists or size differences. A shared counter records how often an entry
 * reported that it was done.
 */
package app.numbers;

import static com.elberio.pos.helper.TestSupport.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.elberio.pos.helper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The expansion rules that the 2D (ParseTask, NumberExpander) and 3D entries rest on. */
@RunWith(RobolectricTestRunner.class)
public class EntryRulesTest {
    // The app's screens hand in a themed context; the dialog needs the app's theme.
    private final Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Counts progress callbacks across every entry in one test, so each finished entry should add
     * exactly one.
     */
    private int completed;

    /** Runs a 2D entry as the keypad does and returns the rejected text. */
    private String twoD(String input) {
        NumberExpander expander = new NumberExpander(app);
        expander.progress = () -> completed++;
        expander.startTime = 42L;
        // run() is called in place rather than on a thread. The idle that follows then delivers
        // whatever the task posted to the main handler before the output is read.
        new ParseTask(expander, input, new Handler(Looper.getMainLooper())).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Rejected tokens come back each followed by ",\n"; an empty string means every token was
        // accepted.
        return expander.output.toString();
    }

    private String threeD(String input) {
        ThreeDigitExpander expander = new ThreeDigitExpander(app);
        expander.progress = () -> completed++;
        // The 3D entry uses a different start time and stores into the rows(1) table, separate
        // from the 2D rows(0).
        expander.startTime = 43L;
        new ThreeDigitParseTask(expander, input, new Handler(Looper.getMainLooper())).run();
        shadowOf(Looper.getMainLooper()).idle();
        return expander.output.toString();
    }

    /**
     * Builds the expected rows for one price, e.g. at("5", "00", "11") gives ["00:5", "11:5"].
     */
    private static List<String> at(String price, String... numbers) {
        return Arrays.stream(numbers).map(n -> n + ":" + price).toList();
    }

    @Test
    public void daeSplitsDottedConditionsAndGivesTheReverseTheSecondPrice() {
        assertEquals("", twoD("12.34d100,12D100r200,11d1r2"));
        assertEquals(Arrays.asList("12:100", "34:100", "12:100", "21:200", "11:1", "11:2"), rows(0));
        // All three tokens fail: a price with no number, a number with no price, and a trailing r
        // with no second price. The row count stays at 6, so rejected tokens store nothing.
        assertEquals("d100,\n12d,\n12d100r,\n", twoD("d100,12d,12d100r"));
        assertEquals(6, rows(0).size());
    }

    @Test
    public void letterOnlyKeysTakeThePriceOnEitherSide() {
        assertEquals("", twoD("a5,500c,v1"));
        List<String> rows = rows(0);
        // "a5" yields the ten doubles 00 to 99 in order, while "500c" takes its price before the
        // letter.
        assertEquals(at("5", "00", "11", "22", "33", "44", "55", "66", "77", "88", "99"), rows.subList(0, 10));
        assertEquals(25, rows.stream().filter(r -> r.endsWith(":500")).count());
        assertTrue(rows.containsAll(at("500", "00", "48", "86")) && !rows.contains("41:500"));
        assertTrue(rows.containsAll(at("1", "11", "35", "99")) && !rows.contains("12:1"));
        assertEquals("", twoD("u2,y3,z4,x6"));
        // The four keys in the second entry add 25, 25, 10 and 10 rows. The difference from the
        // earlier snapshot counts only those.
        assertEquals(25 + 25 + 10 + 10, rows(0).size() - rows.size());
        assertTrue(rows(0).containsAll(Arrays.asList("10:2", "98:2", "01:3", "89:3", "90:4", "09:6")));
        // A letter key with a digit before it and a price after it is not accepted.
        assertEquals("1a500,\n", twoD("1a500"));
    }

    @Test
    public void digitKeysFrontBackEvenOddBreakAndPatThee() {
        assertEquals("", twoD("3f1,3g2"));
        assertEquals(at("1", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39"), rows(0).subList(0, 10));
        assertEquals(at("2", "03", "13", "23", "33", "43", "53", "63", "73", "83", "93"), rows(0).subList(10, 20));
        assertEquals("", twoD("3s3,4m4,5b5,3t6"));
        List<String> rows = rows(0);
        // "3s3" yields pairs of 3 with each even digit, each followed by its reverse, so 33
        // appears twice.
        assertEquals(at("3", "30", "03", "32", "23", "34", "43", "36", "63", "38", "83"), rows.subList(20, 30));
        assertEquals(at("4", "41", "14", "43", "34", "45", "54", "47", "74", "49", "94"), rows.subList(30, 40));
        // Compared as sets because only the membership of "5b5" is fixed, not its order.
        assertEquals(new HashSet<>(at("5", "05", "50", "14", "41", "23", "32", "69", "96", "78", "87")),
                new HashSet<>(rows.subList(40, 50)));
        assertEquals(19, rows.size() - 50);
        // The rejected text is not always the typed token: ".b1" and "xt1" come back with a space
        // before the price.
        assertEquals("ff1,\nbb1,\n.b 1,\nxt 1,\n", twoD("ff1,bb1,.b1,xt1"));
    }

    @Test
    public void powerAndNakhatListsAndTheirDigitMaps() {
        assertEquals("", twoD("p500,5n,12p7,12n8,05p9,39n1"));
        List<String> rows = rows(0);
        assertEquals(at("500", "16", "27", "38", "49", "50", "61", "72", "83", "94", "05"), rows.subList(0, 10));
        assertEquals(at("5", "18", "24", "35", "42", "53", "69", "70", "81", "96", "07"), rows.subList(10, 20));
        // A two-digit number before p or n gives a single row at the trailing price, e.g. "12p7"
        // gives only 67:7.
        assertEquals(Arrays.asList("67:7", "84:8", "50:9", "56:1"), rows.subList(20, 24));
        assertEquals("p,\nn,\n", twoD("p,n"));
    }

    @Test
    public void reverseKhwayAndKhwayPuuKeys() {
        assertEquals("", twoD("12.34r100,11r5"));
        // Checked as a set; "11r5" adds one row, because the sublist below starts at index 5.
        assertEquals(new HashSet<>(Arrays.asList("12:100", "21:100", "34:100", "43:100", "11:5")), new HashSet<>(rows(0)));
        assertEquals("", twoD("123k1,123e2"));
        List<String> rows = rows(0).subList(5, rows(0).size());
        assertEquals(at("1", "12", "13", "21", "23", "31", "32"), rows.subList(0, 6));
        // "123e2" gives the same six pairs as "123k2" plus the three doubles of its digits.
        assertEquals(new HashSet<>(at("2", "12", "13", "21", "23", "31", "32", "11", "22", "33")),
                new HashSet<>(rows.subList(6, rows.size())));
        assertEquals("12k 1,\n", twoD("12k1"));
    }

    @Test
    public void unknownTokensAreListedInTheWrongFormatDialogAndProgressEndsOnce() {
        // The empty token between two commas is listed as a bare ",\n", and "a1" is still accepted
        // alongside the rejects.
        assertEquals("12w 5,\n99,\n,\n", twoD("12w5,99,,a1"));
        // Progress ends once per entry, even when several tokens were rejected.
        assertEquals(1, completed);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("", twoD("a1"));
        assertEquals(2, completed);
        // With nothing rejected no new dialog appears, so the latest dialog is still the one
        // dismissed above.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rows(0).stream().noneMatch(r -> r.startsWith("12w")));
    }

    @Test
    public void threeDDaeWithDotsAndTheOtherOrderingsAtTheSecondPrice() {
        assertEquals("", threeD("123d100,123.456D5,112d1r2"));
        // The dotted pair gets the single price. The r price goes to the two other orderings of
        // 112, and not to 112 itself.
        assertEquals(Arrays.asList("123:100", "123:5", "456:5", "112:1", "121:2", "211:2"), rows(1));
        assertTrue(rows(0).isEmpty());
    }

    @Test
    public void threeDReverseAndTriples() {
        // "a500" lists the ten triples in order; "5a" adds ten more rows, counted only by size.
        assertEquals("", threeD("123r1,112r2,a500,5a"));
        List<String> rows = rows(1);
        assertEquals(at("1", "123", "132", "213", "231", "312", "321"), rows.subList(0, 6));
        assertEquals(at("2", "112", "121", "211"), rows.subList(6, 9));
        assertEquals(at("500", "000", "111", "222", "333", "444", "555", "666", "777", "888", "999"), rows.subList(9, 19));
        assertEquals(10, rows.size() - 19);
    }

    @Test
    public void threeDFrontBackAndMiddleDigit() {
        assertEquals("", threeD("5f1,5g2,5m3"));
        List<String> rows = rows(1);
        assertEquals(300, rows.size());
        // Each key gives 100 rows: the digit fixed in front (500 to 599), at the back (005 to 995)
        // or in the middle (050 to 959).
        assertEquals(Arrays.asList("500:1", "501:1", "599:1"), Arrays.asList(rows.get(0), rows.get(1), rows.get(99)));
        assertEquals(Arrays.asList("005:2", "015:2", "995:2"), Arrays.asList(rows.get(100), rows.get(101), rows.get(199)));
        assertEquals(Arrays.asList("050:3", "051:3", "959:3"), Arrays.asList(rows.get(200), rows.get(201), rows.get(299)));
    }

    @Test
    public void threeDWrongTokensAreListed() {
        // Every token here fails, including a two-digit number and a four-digit reverse. So
        // nothing is stored, yet progress still ends once and the wrong-format dialog opens.
        assertEquals("12 100,\n5x,\n1234r 100,\n12d100r,\nd5,\n", threeD("12d100,5x,1234r100,12d100r,d5"));
        assertTrue(rows(1).isEmpty());
        assertEquals(1, completed);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
