/*
 * Static digit helpers: two fixed pairings that swap a digit for its partner, and a list of every
 * two-digit pick from a string.
 */
package util;

import java.util.ArrayList;

/**
 * Digit rules of NumberExpander's p and n keys and of its k and e pair lists.
 */
public final class DigitMapper {
    private DigitMapper() {
    }

    /**
     * The partner of a digit in the "p" list: 0-5, 1-6, 2-7, 3-8, 4-9, both ways. Other text comes
     * back unchanged.
     */
    public static String mapForP(String digit) {
        return partner(digit, "0516273849");
    }

    /**
     * The partner of a digit in the "n" list: 0-7, 1-8, 2-4, 3-5, 6-9, both ways. Other text comes
     * back unchanged.
     */
    public static String mapForN(String digit) {
        return partner(digit, "0718243569");
    }

    // pairs holds the five pairs one after another, so a digit's partner sits next to it.
    private static String partner(String digit, String pairs) {
        // The length test stops multi-character text from matching as a substring: "16" would
        // otherwise be found at index 2 of the p list and come back as "6".
        int index = digit.length() == 1 ? pairs.indexOf(digit) : -1;
        if (index < 0) {
            return digit;
        }
        // Even indices are the first of a pair, so the partner is one to the right, and odd ones
        // one to the left: "7" sits at 5 in the p list, giving index 4, "2".
        return String.valueOf(pairs.charAt(index % 2 == 0 ? index + 1 : index - 1));
    }

    /**
     * Every ordered pair of two different positions: "123" gives 12, 13, 21, 23, 31, 32.
     */
    public static ArrayList<String> pairCombinations(String digits) {
        ArrayList<String> pairs = new ArrayList<>();
        for (int i = 0; i < digits.length(); i++) {
            for (int j = 0; j < digits.length(); j++) {
                // Only the positions must differ, so repeated digits repeat pairs: "112" gives 11
                // twice, 12 twice and 21 twice.
                if (i != j) {
                    pairs.add("" + digits.charAt(i) + digits.charAt(j));
                }
            }
        }
        return pairs;
    }
}
