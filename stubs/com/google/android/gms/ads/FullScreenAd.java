// Stand-in helper for the Mobile Ads SDK's full-screen ads (the SDK is not served here): a blank ad
// whose show() reports it shown and then closed, as if the person closed it at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * No ad activity starts and onAdImpression never fires, unlike the SDK.
     */
    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
            shown.onAdDismissedFullScreenContent();
        }
    }

    /** Loads answer later on the main looper, as the SDK's callbacks do. */
    protected static void answer(Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }
}
