/*
 * Parses a comma-separated 3D entry. Each token is classified by its first rule letter, split by
 * NumberExpander.splitParts and expanded through the shared ThreeDigitExpander, whose output
 * collects tokens that don't fit. When all tokens are done, a ResultDialogTask is posted to the
 * handler. The owner's startTime and progress must be set before run.
 */
package app.numbers;

import android.os.Handler;

/**
 * The 3D twin of ParseTask: splits the input on commas and hands each token to ThreeDigitExpander.
 */
public final class ThreeDigitParseTask implements Runnable
{
    public final Handler handler;
    public final String input;
    public final ThreeDigitExpander owner;

    @Override
    public final void run()
    {
        for (String token : input.split(","))
        {
            String lower_str = token.toLowerCase();
            // A token goes to the first of d, a, r, f, g, m that it contains.
            String letter = null;
            // d is tested first, so "123d100r200" is a d token even though it also contains r.
            for (String candidate : new String[]{"d", "a", "r", "f", "g", "m"})
            {
                if (lower_str.contains(candidate))
                {
                    letter = candidate;
                    break;
                }
            }
            String[] str = letter == null ? new String[0] : NumberExpander.splitParts(lower_str, letter);
            // "a" takes only a price, on either side ("a500", "500a"); the others a condition and
            // a price.
            boolean fits = "a".equals(letter) ? str.length == 1 : str.length == 2;
            // A token with none of the letters gets no parts, so it never fits and is reported
            // whole.
            if (!fits)
                owner.output.append(lower_str).append(",\n");
            else if (letter.equals("a"))
                owner.expand("a", str[0]);
            else if (letter.equals("d"))
                expandDae(lower_str, str[0], str[1]);
            else
            {
                // The condition, then the letter, then the price: "123r100", "5f100"; dots list
                // several conditions that share the price.
                for (String condition : str[0].split("\\."))
                    owner.expand(condition + letter, str[1]);
            }
        }
        // The dialog is ResultDialogTask's, over a NumberExpander that carries this entry's
        // callback and rejected tokens.
        NumberExpander report = new NumberExpander(owner.context);
        // Without this copy, report.progress would be null when the result task calls onComplete()
        // on it.
        report.progress = owner.progress;
        report.output.append(owner.output);
        handler.post(new ResultDialogTask(report));
    }

    /**
     * "123d100" gives 123 at 100 and "123.456d100" each condition at 100; "123d100r200" gives 123
     * at 100 and its other orderings at 200.
     */
    private void expandDae(String lower_str, String conditions, String prices)
    {
        String[] r_str = NumberExpander.splitParts(prices, "r");
        // An r price must split into exactly two parts; otherwise the whole token is reported and
        // none of its conditions is inserted.
        if (prices.contains("r") && r_str.length != 2)
        {
            owner.output.append(lower_str).append(",\n");
            return;
        }
        for (String condition : conditions.split("\\."))
        {
            // The condition gets no letter, so only a plain three-digit condition inserts rows;
            // "12d100" is reported as "12 100,".
            owner.expand(condition, r_str[0]);
            if (r_str.length == 2)
            {
                // For "112d100r200" the other orderings are 121 and 211, each at 200; the
                // condition itself is skipped so it keeps the first price.
                for (String ordering : ThreeDigitExpander.orderings(condition))
                    if (!ordering.equals(condition))
                        owner.expand(ordering, r_str[1]);
            }
        }
    }

    public ThreeDigitParseTask(ThreeDigitExpander owner, String input, Handler handler)
    {
        this.owner = owner;
        this.input = input;
        this.handler = handler;
    }
}
