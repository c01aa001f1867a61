/*
 * Handles the outcome of an interstitial ad load. In both outcomes it dismisses the progress
 * dialog and then starts the activity's loading. When an ad arrives, it is shown before loading
 * starts.
 */
package app.selectors;

import android.app.ProgressDialog;

import com.elberio.pos.helper.Activity.ShowActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class DialogCallback extends InterstitialAdLoadCallback {

    public final ShowActivity activity;
    public final ProgressDialog dialog;

    public DialogCallback(ShowActivity a, ProgressDialog dlg) {
        this.activity = a;
        this.dialog   = dlg;
    }

    @Override
    public final void onAdLoaded(InterstitialAd result) {
        dialog.dismiss();
        result.show(activity);
        ShowActivity.startLoading(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError e) {
        // A failed load still goes on to loading, so the screen does not wait on an ad that never
        // came.
        dialog.dismiss();
        ShowActivity.startLoading(activity);
    }
}
