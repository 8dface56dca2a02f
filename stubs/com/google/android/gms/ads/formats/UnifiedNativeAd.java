// Stand-in for the mobile-ads SDK's UnifiedNativeAd: there is no ad service here (see README).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/** A native ad's assets; a value that the ad lacks is null. */
public abstract class UnifiedNativeAd extends NativeAd {
    /** Headline. */
    public abstract String a();

    /** Images. */
    public abstract List<NativeAd.Image> b();

    /** Body. */
    public abstract String c();

    /** Icon. */
    public abstract NativeAd.Image d();

    /** Call to action. */
    public abstract String e();

    /** Advertiser. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    /** Price. */
    public abstract String i();

    public abstract VideoController j();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
