// Stand-in for the ad SDK's AdListener.
package com.google.android.gms.ads;

/**
 * Told when a shown ad is closed.
 */
public abstract class AdListener {

    //The ad was closed
    public void onAdClosed() {
    }

}
