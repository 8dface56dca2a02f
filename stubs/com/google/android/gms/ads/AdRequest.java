// Stand-in for the mobile-ads SDK's AdRequest: there is no ad service here (see README).
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a load that finds no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
