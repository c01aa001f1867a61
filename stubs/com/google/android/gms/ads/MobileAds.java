// Stand-in for the Mobile Ads SDK's MobileAds (the SDK is not served here): initialisation needs no
// network and reports completion on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * The context is ignored; the SDK uses it.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        FullScreenAd.answer(() -> listener.onInitializationComplete(status));
    }
}
