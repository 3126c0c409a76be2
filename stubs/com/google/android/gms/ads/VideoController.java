// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// Video controller: says the ad has video and takes the video callbacks (no video plays here).
public class VideoController {
    public boolean hasVideoContent() {
        // Always true here; the SDK answers for the actual ad.
        return true;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    // Video callbacks: onVideoEnd() the video ended.
    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
