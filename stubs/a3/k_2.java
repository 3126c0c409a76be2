// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

import java.util.List;

// Request configuration (child-directed, under-age, rating, test devices).
public class k_2 {
    public k_2(int childDirected, int underAge, String maxRating, List<String> testDevices) {
    }
}
