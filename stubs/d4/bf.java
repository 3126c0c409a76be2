// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import com.google.android.gms.ads.VideoController;

// Media content: a() gives its video controller.
public class bf {
    public final VideoController controller = new VideoController();

    public VideoController a() {
        return controller;
    }
}
