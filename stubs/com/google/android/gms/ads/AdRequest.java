// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served by any
// registry): a request for an ad; the stand-in answers every one with no fill.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * The error code of a request that found no ad.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
