/*
 * Completes the main screen's setup once the activity posts it, about 200 ms after its layout is
 * set. It looks up the navigation controls and stores them in the activity's public fields, opens
 * the preferences file, draws the mode indicator, and attaches click handlers to four buttons. It
 * then builds a usage-help dialog that is shown until the user opts out, adds a banner ad, and
 * finally loads the home fragment. The order matters because later steps read fields assigned by
 * earlier ones.
 */
package app.confirm;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.entry.VKeyOrDeleteAllListener;
import app.selectors.CloseOrKKeyOrUpdateListener;
import app.selectors.CopyOrEKeyOrVideoListener;
import app.selectors.ShareOrZKeyOrModeListener;

import com.elberio.pos.helper.MainActivity;
import com.elberio.pos.helper.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class MainSetupTask implements Runnable {
    public final MainActivity activity;

    public MainSetupTask(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        // navigation bar settings
        activity.updateButton = activity.findViewById(R.id.btnUpdate);
        activity.videoButton = activity.findViewById(R.id.video);
        activity.deleteButton = activity.findViewById(R.id.btnDelete);
        activity.bottomNav = activity.findViewById(R.id.bottomNav);
        activity.modeButton = activity.findViewById(R.id.changeMode);
        activity.modeText = activity.findViewById(R.id.modeText);

        // Must be assigned before updateModeView and before the numInfo check below, since both
        // read activity.prefs.
        activity.prefs = activity.getSharedPreferences("h32", Context.MODE_PRIVATE);

        // Sets activity.isTwoMode from the stored preference and updates modeText and modeButton,
        // which were looked up just above.
        activity.updateModeView();

        activity.deleteButton.setOnClickListener(new VKeyOrDeleteAllListener(1, activity));

        activity.updateButton.setOnClickListener(new CloseOrKKeyOrUpdateListener(2, activity));

        activity.videoButton.setOnClickListener(new CopyOrEKeyOrVideoListener(2, activity));

        activity.modeButton.setOnClickListener(new ShareOrZKeyOrModeListener(2, activity));

        // show info dialog one time only.
        AlertDialog infoDialog = new AlertDialog.Builder(activity).create();
        // Title and message are fixed escaped text; the message includes worked input examples
        // such as "12.34.56.78.90d 1000".
        infoDialog
                .setTitle("\u1011\u102d\u102f\u1038\u1000\u103c\u1031\u1038\u1010\u1030\u1011\u100a\u1037\u103a\u1014\u100a\u103a\u1038");
        infoDialog
                .setMessage(
                        ". = \u1002\u100f\u102c\u1014\u103a\u1038\u1006\u1000\u103a\u101b\u102c\u1010\u103d\u1004\u103a dot \u1000\u102d\u102f\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1015\u102b\u104b\n\n" +
                                "\u1012\u1032\u1037 (d) = \u1011\u102d\u102f\u1038\u1000\u103c\u1031\u1038\u1010\u1030 \u1012\u1032\u1037\u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038 (\u101e\u102d\u102f\u1037) \u1015\u102f\u1036\u1005\u1036\u1019\u1010\u1030 \u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\u1021\u1010\u103d\u1000\u103a\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u100a\u103a\u104b\n" +
                                "\nr = \u1011\u102d\u102f\u1038\u1000\u103c\u1031\u1038\u1010\u1030 \u1021\u102c\u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\u1021\u1010\u103d\u1000\u103a\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u100a\u103a\u104b\n\n" +
                                "\n\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u100a\u103a\u1038 \u1025\u1015\u1019\u102c\u1019\u103b\u102c\u1038\n\n" +
                                "\u1012\u1032\u1037 \u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\n" +
                                "12.34.56.78.90d 1000\n\n" +
                                "\u1021\u102c \u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\n" +
                                "09.24.98.34.76r 1000\n\n" +
                                "\u1012\u1032\u1037 \u1021\u102c \u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\n" +
                                "12.34.56.78.90d 500r 200\n\n" +
                                "\u1015\u102f\u1036\u1005\u1036\u1019\u1010\u1030 \u1002\u100f\u102c\u1014\u103a\u1038\u1019\u103b\u102c\u1038\n" +
                                "1f.6g.8t.p.n.45.67r d 100\n\n" +
                                "\u1000\u102d\u102f\u101a\u103a\u1010\u102d\u102f\u1004\u103a\u1005\u1019\u103a\u1038\u101e\u1015\u103a\u1000\u103c\u100a\u1037\u103a\u1015\u102b \u1019\u102d\u1010\u103a\u1006\u103d\u1031\u104b\n" +
                                "3D \u1010\u103d\u1004\u103a\u101c\u100a\u103a\u1038\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u1014\u102d\u102f\u1004\u103a\u101e\u100a\u103a\u104b"
                );
        // The neutral button stores numInfo as true so the dialog is skipped on later launches;
        // the positive button only dismisses it.
        infoDialog.setButton(AlertDialog.BUTTON_NEUTRAL
                , "Don't show again!"
                , new NoShowAgainListener(activity));

        infoDialog.setButton(AlertDialog.BUTTON_POSITIVE
                , "Ok", new OkDismissListener());

        // Not cancelable, so back presses and outside taps cannot dismiss it; one of the two
        // buttons must be used.
        infoDialog.setCancelable(false);

        // The default of false means a fresh install with no stored numInfo shows the dialog.
        if (!activity.prefs.getBoolean("numInfo", false)) {
            infoDialog.show();
        }
        // bottom ad banner settings
        LinearLayout adView = activity.findViewById(R.id.adLayout);
        // The banner is created in code with the standard banner size, loaded with a default
        // request, and placed inside the adLayout container.
        AdView adBanner = new AdView(activity);
        adBanner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adBanner.setAdSize(AdSize.BANNER);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adBanner.loadAd(request);
        adView.addView(adBanner);

        //load default fragment
        activity.showHomeFragment();
    }
}
