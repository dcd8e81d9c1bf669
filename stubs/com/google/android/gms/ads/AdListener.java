// Stand-in for the mobile ad service's listener: no ad service is served here, so nothing else calls it.
package com.google.android.gms.ads;

/**
 * Told when an interstitial closes; the app overrides onAdClosed.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
