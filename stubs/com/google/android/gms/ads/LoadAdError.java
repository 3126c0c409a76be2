// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// A load error and its message.
public class LoadAdError {
    private String message;

    /**
     * Always null here, since nothing sets the message; the SDK's error carries one.
     */
    public String getMessage() {
        return message;
    }
}
