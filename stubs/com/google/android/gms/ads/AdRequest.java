// Stand-in for the ad SDK's AdRequest: a request carries nothing here.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

    /**
     * Builds a request.
     */
    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }

}
