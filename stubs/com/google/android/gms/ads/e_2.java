// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.ads;

// A load error; b is its message.
public class e_2 {
    public String b;
}
