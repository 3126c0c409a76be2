// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

// Video options in parcel form.
public class kf {
    public kf(com.google.android.gms.ads.VideoOptions videoOptions) {
    }
}
