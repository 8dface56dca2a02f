// Stand-in for the mobile-ads SDK's InterstitialAd: there is no ad service here (see README).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A load answers no fill, so isLoaded() stays false, unless a test has set testAd: the next load
 * then takes it, isLoaded() turns true and show() shows it by running it.
 */
public final class InterstitialAd {
    /** Set only by a test's own call. */
    public static Runnable testAd;

    private AdListener adListener = new AdListener();
    private Runnable loadedAd;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loadedAd = testAd;
        testAd = null;
        if (loadedAd == null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loadedAd != null;
    }

    /** Shows the loaded ad once. */
    public void show() {
        if (loadedAd != null) {
            Runnable ad = loadedAd;
            loadedAd = null;
            ad.run();
        }
    }
}
