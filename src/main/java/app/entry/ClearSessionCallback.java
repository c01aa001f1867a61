package app.entry;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback attached to the popup that ProgressLoadCallback shows.
 */
public final class ClearSessionCallback extends FullScreenContentCallback {
    public final ProgressLoadCallback loader;

    public ClearSessionCallback(ProgressLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Both the dismiss and the failed show share the log and then clear pendingRequest.
        HomeFragment.shareText(loader.fragment);
        loader.fragment.pendingRequest = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        HomeFragment.shareText(loader.fragment);
        loader.fragment.pendingRequest = null;
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
