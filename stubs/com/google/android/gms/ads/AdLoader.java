// Stand-in for the mobile-ads SDK's AdLoader: there is no ad service here (see README).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * A load answers no fill, unless a test has set testAd: the next load then hands that ad to the
 * native listener and raises AdListener.onAdLoaded().
 */
public final class AdLoader {
    /** Set only by a test's own call. */
    public static UnifiedNativeAd testAd;

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = testAd;
        testAd = null;
        if (ad == null) {
            builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
            builder.nativeAdListener.onUnifiedNativeAdLoaded(ad);
            builder.adListener.onAdLoaded();
        }
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
