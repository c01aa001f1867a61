// Stand-in for the Mobile Ads SDK's LoadAdError (the SDK is not served here): the error of a failed load.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo.
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
