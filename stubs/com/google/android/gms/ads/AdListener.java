// Stand-in for the mobile-ads SDK's AdListener: there is no ad service here (see README).
package com.google.android.gms.ads;

/** Ad events, each doing nothing until overridden; this stand-in raises only the load events. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
