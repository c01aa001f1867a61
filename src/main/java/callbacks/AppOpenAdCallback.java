/*
 * Keeps AppOpenManager's static isShowingAd flag in step with the app-open ad on screen: it is set
 * when the ad appears and cleared when it closes. On dismissal the callback also empties the
 * manager's ad slot and calls loadAd for a replacement.
 */
package callbacks;

import com.elberio.pos.helper.Util.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tracks the app-open ad that AppOpenManager shows, and loads the next one once it is closed.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad can't be used again, so it is dropped and the next one requested.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
