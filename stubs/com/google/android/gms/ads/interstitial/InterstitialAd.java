// Stand-in for the Mobile Ads SDK's InterstitialAd (the SDK is not served here): every load hands a
// blank ad to onAdLoaded on the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    /**
     * Ignores the unit id and request; a load never fails.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
