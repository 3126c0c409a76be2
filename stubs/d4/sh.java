// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

// Native ad options in parcel form.
public class sh {
    public sh(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, kf videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
