package app.entry;

import android.app.ProgressDialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Handles the result of an interstitial ad load made while a progress dialog shows: on success it
 * stores the ad, closes the dialog, attaches ShareAfterAdCallback and shows the ad over the
 * fragment's activity; on failure it only closes the dialog.
 */
public final class ProgressLoadCallback extends InterstitialAdLoadCallback {
    public final HomeFragment fragment;
    public final ProgressDialog dialog;

    public ProgressLoadCallback(HomeFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        fragment.interstitialAd = ad;
        dialog.dismiss();
        // The content callback is attached before show so that it receives the ad's full-screen
        // events.
        fragment.interstitialAd.setFullScreenContentCallback(new ShareAfterAdCallback(this));
        fragment.interstitialAd.show(fragment.requireActivity());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing interstitialAd leaves no popup from an earlier load.
        fragment.interstitialAd = null;
        dialog.dismiss();
    }
}
