/*
 * Serves the keypad's six key and the Home copy button. For the copy button it shows a blocking
 * progress dialog and requests an interstitial. It then passes the fragment and the dialog to
 * ProgressLoadCallback, which takes the load result; the sharing itself happens later, from the ad
 * callbacks.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import app.entry.HomeFragment;
import app.entry.KeypadDialogFragment;
import app.entry.ProgressLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Kind decides how target is cast: 1 is the keypad's six key, any other kind the Home copy button.
 */
public final class SixKeyOrShareListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SixKeyOrShareListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 1 means the keypad; any other value casts target to HomeFragment, so a keypad
        // given kind 0 throws ClassCastException.
        if (kind == 1) {
            ((KeypadDialogFragment) target).appendDigit("6");
            return;
        }
        // An interstitial comes first; ProgressLoadCallback shows it, and its close shares the log.
        HomeFragment fragment = (HomeFragment) target;
        ProgressDialog progress = new ProgressDialog(fragment.requireContext());
        progress.setMessage("Loading ad...");
        // Back presses and outside taps can't close it while the ad loads; only code holding the
        // dialog can.
        progress.setCancelable(false);
        progress.show();
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(fragment.requireContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", request,
                new ProgressLoadCallback(fragment, progress));
    }
}
