/*
 * Display formatting for whole-number totals.
 */
package app.format;

import java.util.Locale;

/**
 * Formats totals for display.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /**
     * Groups thousands with commas: 12500 gives "12,500".
     */
    public static String format(int value) {
        // Locale.US keeps commas whatever the device locale, and negatives keep their sign: -1500
        // gives "-1,500".
        return String.format(Locale.US, "%,d", value);
    }
}
