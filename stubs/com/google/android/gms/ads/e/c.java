// Stand-in for the ad SDK's listener for failed ads.
package com.google.android.gms.ads.e;

/**
 * Told when an ad failed.
 */
public interface c {

    //An ad failed
    void a(b_2 adError);

}
