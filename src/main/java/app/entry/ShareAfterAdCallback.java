/*
 * Ends the ad step of the Home share flow. Whichever way the interstitial finishes, it calls
 * HomeFragment.shareText on the loader's fragment and then drops that fragment's interstitialAd,
 * so one ad is never shown twice. Click, impression and show events need no action.
 */
package app.entry;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback attached to the popup that ProgressLoadCallback shows; once the popup closes or fails
 * to show, the Home log goes to a share chooser.
 */
public final class ShareAfterAdCallback extends FullScreenContentCallback {
    public final ProgressLoadCallback loader;

    public ShareAfterAdCallback(ProgressLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Both the dismiss and the failed show share the log and then clear interstitialAd.
        HomeFragment.shareText(loader.fragment);
        // The next share does not reuse this ad, because SixKeyOrShareListener loads a new one on
        // every click.
        loader.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.shareText(loader.fragment);
        loader.fragment.interstitialAd = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
