/*
 * Tests each user-facing job of the app's screens through Robolectric, starting MainActivity the
 * way the host does via TestSupport.launch. Rows are seeded with insert and read back with rows
 * per mode. Saved settings live in the "h32" preferences, and "isTwo" picks 2D or 3D. The helpers
 * press dialog buttons and then drain the main looper, pull started intents and clipboard text,
 * and open the keypad sheet and submit text through it. Entry, totals, history, the detail screen,
 * mode switching, deletion, sharing and the exit dialog are each checked end to end.
 */
package com.elberio.pos.helper;

import static com.elberio.pos.helper.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elberio.pos.helper.Activity.ShowActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.adapters.HistoryAdapter;
import app.adapters.TableItemAdapter;
import app.entry.HistoryFragment;
import app.entry.HomeFragment;
import app.entry.KeypadDialogFragment;

/** One test for each job of the app's screens, started as the host starts the app. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AlertDialog latestDialog() {
        // The app's own dialogs are androidx dialogs; the quick guide is a framework dialog and
        // goes through click's other branch.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog handles the press on the main looper. */
    private static void click(Dialog dialog, int which) {
        // Handles both dialog kinds, because androidx and framework AlertDialog share no getButton
        // type.
        Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        // Button handlers post to the main looper, so idling makes their effects visible before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private String clipboard() {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; it fails if nothing was copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private Intent nextStarted() {
        // Pops the next started intent, so each call sees the next activity start in order.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String sharedText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private static KeypadDialogFragment openKeypad(HomeFragment home) {
        home.addButton.performClick();
        // The sheet is added under the tag "add". Tests find it by that tag, including after
        // recreation.
        waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("add") != null);
        return (KeypadDialogFragment) home.getParentFragmentManager().findFragmentByTag("add");
    }

    /** Types the text and presses Save, then waits for the entry to finish. */
    private static void submit(KeypadDialogFragment keypad, String text) {
        keypad.inputField.setText(text);
        keypad.btnSaveButton.performClick();
        // Save clears the field at once, before the entry finishes in the background.
        assertEquals("", keypad.inputField.getText().toString());
        waitUntil(() -> !keypad.loadingDialog.isShowing());
    }

    private void setTwoMode(boolean isTwo) {
        // commit writes at once, so the mode is stored before the next launch reads it.
        app.getSharedPreferences("h32", Context.MODE_PRIVATE).edit().putBoolean("isTwo", isTwo).commit();
    }

    @Test
    public void launchShowsHomeModeInfoDialogAndBanner() {
        MainActivity a = launch();
        assertEquals("2D Mode", a.modeText.getText().toString());
        assertTrue(latestDialog().isShowing());
        assertEquals("Don't show again!", latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        View banner = ((LinearLayout) a.findViewById(R.id.adLayout)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // The Home views get the room that the 50 dp banner leaves.
        assertEquals(Math.round(50 * app.getResources().getDisplayMetrics().density), banner.getHeight());
        assertTrue(a.findViewById(R.id.container).getHeight() > 0 && a.bottomNav.getHeight() > 0);
        assertEquals(R.id.home, a.bottomNav.getSelectedItemId());
        assertTrue(current(a) instanceof HomeFragment);
    }

    @Test
    public void infoDialogOkOnlyClosesAndDontShowAgainSkipsItNextLaunch() {
        launch();
        AlertDialog first = latestDialog();
        click(first, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.isShowing());
        // OK closes the dialog without setting "numInfo", so the dialog returns on the next
        // launch.
        assertFalse(app.getSharedPreferences("h32", 0).getBoolean("numInfo", false));

        launch();
        AlertDialog second = latestDialog();
        assertNotSame(first, second);
        click(second, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(second.isShowing());
        assertTrue(app.getSharedPreferences("h32", 0).getBoolean("numInfo", false));

        launch();
        // A launch after "Don't show again!" opens no new dialog, so the latest dialog is still
        // the second one.
        assertSame(second, latestDialog());
    }

    @Test
    public void homeShowsSumsOfCurrentModeLargestFirstAndGroupedTotal() {
        // Rows for 05 sit at two different times to show that Home sums by number across times.
        // The 3D row proves the other mode is left out.
        insert("12", 2000, 0, 1L);
        insert("05", 10000, 0, 1L);
        insert("05", 500, 0, 2L);
        insert("123", 999, 1, 1L);
        HomeFragment home = waitForHome(launch());
        TableItemAdapter adapter = (TableItemAdapter) home.recyclerView.getAdapter();
        assertEquals(2, adapter.getItemCount());
        TableItemAdapter.Holder cell = adapter.createViewHolder(home.recyclerView, 0);
        adapter.bindViewHolder(cell, 0);
        // Largest sum first: 05 totals 10000 + 500 = 10500, ahead of 12 at 2000.
        assertEquals("05 - 10500", cell.cellText.getText().toString());
        assertEquals("12", adapter.items.get(1).number);
        assertEquals(4, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        // The 2D total 12500 is shown with a grouping separator; the 3D 999 is excluded.
        assertEquals("12,500", home.totalText.getText().toString());
    }

    @Test
    public void keypadKeysAppendTheirLettersBackspaceGuideAndEmptySubmit() {
        KeypadDialogFragment k = openKeypad(waitForHome(launch()));
        List<TextView> keys = Arrays.asList(k.btnRButton, k.btnPuuButton, k.btnFButton, k.btnLButton,
                k.btnPwButton, k.btnNkButton, k.btnBkButton, k.btnPtButton, k.btnDaeButton, k.btnCommaButton,
                k.btnOneButton, k.btnTwoButton, k.btnThreeButton, k.btnFourButton, k.btnFiveButton,
                k.btnSixButton, k.btnSevenButton, k.btnEightButton, k.btnNineButton, k.btnZeroButton,
                k.btnSoneButton, k.btnSoneSoneButton, k.btnMaButton, k.btnMaMaButton, k.btnKhwayButton,
                k.btnKhwayPuuButton, k.btnNyiKoButton, k.btnKoNyiButton, k.btnDoubleZeroButton,
                k.btnTriZeroButton, k.btnDotButton);
        for (TextView key : keys) {
            key.performClick();
        }
        // The keys append in the order clicked, so the string fixes each key's letter, from r on
        // the first key to the trailing dot.
        assertEquals("rafgpnbtd,1234567890scmvkezxyu.", k.inputField.getText().toString());
        k.deleteImage.performClick();
        assertEquals("rafgpnbtd,1234567890scmvkezxyu", k.inputField.getText().toString());

        k.quickGuideImage.performClick();
        android.app.AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guide.isShowing());
        click(guide, DialogInterface.BUTTON_POSITIVE);
        assertFalse(guide.isShowing());

        k.inputField.setText("");
        int toasts = ShadowToast.shownToastCount();
        k.btnSaveButton.performClick();
        // Enter on the field is consumed and, with empty text, toasts the same as Save.
        assertTrue(k.inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // An empty submit never starts an entry, so no loading dialog is created.
        assertNull(k.loadingDialog);
    }

    @Test
    public void twoDEntryStoresRowsReloadsHomeAndListsWrongTokens() {
        HomeFragment home = waitForHome(launch());
        KeypadDialogFragment keypad = openKeypad(home);
        long before = System.currentTimeMillis();
        submit(keypad, "12d100,A50,12w5");

        List<String> rows = rows(0);
        // One row for 12d100 plus ten doubles for the upper-case "A50"; "12w5" is rejected and
        // stores nothing.
        assertEquals(11, rows.size());
        assertEquals("12:100", rows.get(0));
        assertTrue(rows.containsAll(Arrays.asList("00:50", "55:50", "99:50")));
        assertEquals("Successfully added.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(home.soundPool).wasResourcePlayed(R.raw.success));
        // Total 600 is 100 plus 10 × 50, reloaded on Home once the entry finishes.
        waitUntil(() -> "600".contentEquals(home.totalText.getText()));
        assertEquals(11, home.recyclerView.getAdapter().getItemCount());
        android.database.Cursor c = new app.numbers.DatabaseHelper(app).getReadableDatabase()
                .rawQuery("select min(time), max(time) from com_data", null);
        c.moveToFirst();
        // Equal min and max times show one entry stamps all its rows with a single time, taken no
        // earlier than the submit.
        assertEquals(c.getLong(0), c.getLong(1));
        assertTrue(c.getLong(0) >= before);
        c.close();

        AlertDialog wrong = latestDialog();
        assertTrue(wrong.isShowing());
        assertEquals("12w 5,\n", message(wrong));
        // The negative button of the wrong-format dialog copies its text.
        click(wrong, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("12w 5,\n", clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keypadSheetComesBackAfterRecreationAndStillAddsInItsMode() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        KeypadDialogFragment before = openKeypad(waitForHome(controller.get()));
        before.inputField.setText("12d100");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        HomeFragment home = waitForHome(controller.get());
        // After recreation the sheet is restored under its tag as a new instance that keeps the
        // typed text.
        KeypadDialogFragment keypad = (KeypadDialogFragment) home.getParentFragmentManager().findFragmentByTag("add");
        assertNotSame(before, keypad);
        assertEquals("12d100", keypad.inputField.getText().toString());
        submit(keypad, "12d100");
        // The restored sheet still saves into the 2D rows, the mode it was opened in.
        assertEquals(Arrays.asList("12:100"), rows(0));
        waitUntil(() -> "100".contentEquals(home.totalText.getText()));
    }

    @Test
    public void threeDEntryStoresCopiedRowsAndListsWrongTokens() {
        setTwoMode(false);
        MainActivity a = launch();
        assertEquals("3D Mode", a.modeText.getText().toString());
        HomeFragment home = waitForHome(a);
        KeypadDialogFragment keypad = openKeypad(home);
        // In 3D mode some 2D-only keys are hidden, one keeping its space and one whole row
        // collapsing.
        assertEquals(View.INVISIBLE, keypad.btnPwButton.getVisibility());
        assertEquals(View.GONE, ((View) keypad.btnKhwayButton.getParent()).getVisibility());
        submit(keypad, "123r100,5x");

        // The r key gives all six orderings of 123 into the 3D rows, and "5x" is rejected.
        assertEquals(Arrays.asList("123:100", "132:100", "213:100", "231:100", "312:100", "321:100"), rows(1));
        assertTrue(rows(0).isEmpty());
        waitUntil(() -> "600".contentEquals(home.totalText.getText()));
        assertEquals(6, home.recyclerView.getAdapter().getItemCount());
        assertEquals("5x,\n", message(latestDialog()));
    }

    @Test
    public void homeCopyShowsAdThenSharesTheLog() {
        insert("12", 100, 0, 1L);
        MainActivity a = launch();
        HomeFragment home = waitForHome(a);
        // Copy first shows a progress dialog while the interstitial loads. The share starts only
        // once that dialog closes.
        home.copyButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> !progress.isShowing());
        // Home's shared text uses 17-dash separators, unlike the detail screen's 18.
        assertEquals("12 - 100\n-----------------\nTotal = 100\n-----------------\n", sharedText(nextStarted()));
        assertNull(home.interstitialAd);
    }

    @Test
    public void changeModeFlipsPreferenceLabelIconAndHome() {
        insert("123", 40, 1, 1L);
        MainActivity a = launch();
        // One press flips the stored mode to 3D, relabels it and reloads Home with the 3D rows.
        a.modeButton.performClick();
        assertFalse(app.getSharedPreferences("h32", 0).getBoolean("isTwo", true));
        assertEquals("3D Mode", a.modeText.getText().toString());
        // The button shows the icon of the mode it switches to: the 2D icon while in 3D.
        assertEquals(R.drawable.ic_twod, shadowOf(a.modeButton.getDrawable()).getCreatedFromResId());
        HomeFragment home = waitForHome(a);
        assertFalse(home.isTwoMode);
        assertEquals("123", home.items.get(0).number);

        a.modeButton.performClick();
        assertEquals("2D Mode", a.modeText.getText().toString());
        assertEquals(R.drawable.ic_threed, shadowOf(a.modeButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void deleteAllAsksThenDeletesOnlyCurrentModeRows() {
        insert("12", 100, 0, 1L);
        insert("123", 100, 1, 1L);
        MainActivity a = launch();
        a.deleteButton.performClick();
        AlertDialog ask = latestDialog();
        assertEquals("Are you sure to delete all data?", message(ask));
        // The neutral button cancels and leaves the rows in place.
        click(ask, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(ask.isShowing());
        assertEquals(1, rows(0).size());

        a.deleteButton.performClick();
        // Confirming deletes only the current mode's rows; the 3D row survives.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(rows(0).isEmpty());
        assertEquals(1, rows(1).size());
        HomeFragment home = waitForHome(a);
        assertEquals("0", home.totalText.getText().toString());
        assertEquals(0, home.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void updateOpensStoreAndVideoOpensPlaylist() {
        MainActivity a = launch();
        a.updateButton.performClick();
        Intent store = nextStarted();
        // Update opens the app's store page and video opens the playlist, both as view intents.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elberio.pos.helper", store.getDataString());
        a.videoButton.performClick();
        assertEquals("https://youtube.com/playlist?list=EXAMPLE_PLAYLIST_ID", nextStarted().getDataString());
    }

    @Test
    public void bottomNavigationSwapsHomeAndHistory() {
        MainActivity a = launch();
        a.bottomNav.setSelectedItemId(R.id.history);
        assertTrue(current(a) instanceof HistoryFragment);
        a.bottomNav.setSelectedItemId(R.id.home);
        assertTrue(current(a) instanceof HomeFragment);
    }

    @Test
    public void historyListsTotalsPerTimeNewestFirstAndOpensShowActivity() {
        insert("12", 100, 0, 1000L);
        // Two 2D rows share time 1000, so history shows one entry of 150 for them. The 3D row at
        // 3000 is left out, giving two entries.
        insert("34", 50, 0, 1000L);
        insert("12", 70, 0, 2000L);
        insert("123", 5, 1, 3000L);
        MainActivity a = launch();
        a.bottomNav.setSelectedItemId(R.id.history);
        HistoryFragment history = (HistoryFragment) current(a);
        waitUntil(() -> history.recyclerView.getAdapter().getItemCount() == 2);
        HistoryAdapter adapter = (HistoryAdapter) history.recyclerView.getAdapter();
        // Newest first: the entry at 2000 comes before the one at 1000.
        assertEquals(2000L, adapter.items.get(0).timestamp);
        assertEquals(70, adapter.items.get(0).money);
        assertEquals(150, adapter.items.get(1).money);

        HistoryAdapter.Holder row = adapter.createViewHolder(history.recyclerView, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("150", row.moneyText.getText().toString());
        // Tapping an entry opens ShowActivity with that entry's time, the 2D flag and its total.
        row.itemView.performClick();
        Intent show = nextStarted();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(1000L, show.getLongExtra("time", 0));
        assertTrue(show.getBooleanExtra("isTwo", false));
        assertEquals(150, show.getIntExtra("money", 0));
    }

    private ShowActivity show(long time, int money) {
        Intent intent = new Intent(app, ShowActivity.class)
                .putExtra("time", time).putExtra("isTwo", true).putExtra("money", money);
        ShowActivity s = Robolectric.buildActivity(ShowActivity.class, intent).setup().get();
        // The "Loading ad..." dialog closes when the interstitial has loaded.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The table is ready once the text ends with the closing separator line.
        waitUntil(() -> s.builder != null && s.builder.toString().endsWith("------------------\n"));
        return s;
    }

    @Test
    public void showActivityFillsGridOfThatTimeCopiesSharesAndCloses() {
        insert("12", 100, 0, 5000L);
        insert("34", 50, 0, 5000L);
        // For time 5000 in 2D, 12 sums to 100 + 20 = 120 next to 34 at 50. The row at 6000 and the
        // 3D row at 5000 are left out.
        insert("12", 20, 0, 5000L);
        insert("99", 1, 0, 6000L);
        insert("12", 7, 1, 5000L);
        ShowActivity s = show(5000L, 170);
        String text = "12 - 120\n34 - 50\n------------------\nTotal = 170\n------------------\n";
        assertEquals(text, s.builder.toString());
        waitUntil(() -> s.recyclerView.getAdapter().getItemCount() == 2);

        s.findViewById(R.id.copyFloat).performClick();
        assertEquals(text, clipboard());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.share).performClick();
        assertEquals(text, sharedText(nextStarted()));
        s.findViewById(R.id.backText).performClick();
        // The back text only finishes the activity.
        assertTrue(s.isFinishing());

        // A time with no rows leaves nothing to copy, so copy toasts "No data".
        ShowActivity empty = show(7000L, 0);
        empty.findViewById(R.id.copyFloat).performClick();
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensExitDialogWhoseButtonsRateLikeAndExit() {
        MainActivity a = launch();
        a.onBackPressed();
        // Each back press opens a new exit dialog. Neutral opens the store page and negative opens
        // a web page, and neither finishes the activity.
        click(latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("https://play.google.com/store/apps/details?id=com.elberio.pos.helper", nextStarted().getDataString());
        a.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent like = nextStarted();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertTrue(like.getDataString().startsWith("https://www.facebook.com/"));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // Only the positive button finishes the activity.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
    }
}
