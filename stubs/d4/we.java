// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

import java.util.ArrayList;
import java.util.List;

// Ad request builder; d holds the test device ids.
public class we {
    public final List<String> d = new ArrayList<>();
}
