// Stand-in for the ad SDK's ad error.
package com.google.android.gms.ads.e;

/**
 * An ad's failure.
 */
public class b_2 {
}
