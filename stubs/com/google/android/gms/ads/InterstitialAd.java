// Stand-in for the ad SDK's interstitial ad, without a network or an ad server: a requested ad is
// loaded at once, and showing it closes it at once.
package com.google.android.gms.ads;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c;

/**
 * A full-screen ad that is requested, then shown once.
 */
public class InterstitialAd {

    private AdListener adListener; //told when the ad closes
    private c failureListener; //told when the ad fails
    private boolean loaded; //whether an ad is ready to show

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void setFailureListener(c failureListener) { this.failureListener = failureListener; }

    //Request an ad
    public void loadAd(AdRequest adRequest) {
        loaded = true; //the stand-in's ad is ready at once
    }

    public boolean isLoaded() {
        return loaded;
    }

    //Show the loaded ad, which the stand-in closes at once
    public void show() {
        if (!loaded) {
            failureListener.a(new b_2()); //nothing to show
            return;
        }
        loaded = false; //an ad is shown only once
        // Throws here if no listener was set; the SDK shows ads without one.
        adListener.onAdClosed(); //the ad was closed
    }

}
