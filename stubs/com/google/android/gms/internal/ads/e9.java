// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package com.google.android.gms.internal.ads;

// Banner ad manager: d() loads (nothing here); i its remote interface.
public class e9 {
    public u7_2 i = new u7_2() {
    };

    public void d(d4.xe request) {
    }
}
