// Stand-in for the Mobile Ads SDK's AdRequest (the SDK is not served here): an empty request.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    /**
     * The builder offers no options here.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
