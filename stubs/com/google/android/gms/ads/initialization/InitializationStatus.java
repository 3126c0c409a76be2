// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads.initialization;

// Initialisation status.
public class InitializationStatus {
}
