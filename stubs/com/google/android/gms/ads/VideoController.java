// Stand-in for the mobile-ads SDK's VideoController: there is no ad service here (see README).
package com.google.android.gms.ads;

/** Tells whether a native ad has video; this stand-in plays none, so no callback is raised. */
public final class VideoController {
    private final boolean hasVideo;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
