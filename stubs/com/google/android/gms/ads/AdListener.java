// Stand-in for the mobile-ads SDK's AdListener: there is no ad service here (see README).
package com.google.android.gms.ads;

/**
 * Ad events, each doing nothing until overridden. a() means an ad loaded; b(), c() and d() are
 * the SDK's other events, which this stand-in never raises.
 */
public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
