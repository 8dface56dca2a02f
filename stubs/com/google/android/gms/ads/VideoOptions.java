// Stand-in for the mobile-ads SDK's VideoOptions: there is no ad service here (see README).
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
