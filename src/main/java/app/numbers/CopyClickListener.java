/*
 * Puts the NumberExpander's output text on the clipboard as plain text and confirms with a short
 * toast.
 */
package app.numbers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Copies the rejected entries of the "Wrong Format!" dialog to the clipboard.
 */
public final class CopyClickListener implements DialogInterface.OnClickListener {
    public final NumberExpander parser;

    public CopyClickListener(NumberExpander parser) {
        this.parser = parser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClipboardManager cm = (ClipboardManager) parser.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Read at click time, so the clip holds every rejected entry appended before the button
        // was pressed; "text" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", parser.output.toString()));
        Toast.makeText(parser.context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
