// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

import java.util.List;

// Request configuration (child-directed, under-age, rating, test devices).
public class RequestConfiguration {
    /**
     * Stores none of these values, unlike the SDK's configuration.
     */
    public RequestConfiguration(int childDirected, int underAge, String maxRating, List<String> testDevices) {
    }
}
