// Stand-in for the Mobile Ads SDK's AdError (the SDK is not served here): a code, message and domain.
package com.google.android.gms.ads;

/**
 * Public fields here; the SDK uses getters.
 */
public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
