// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

// Ad size in dp.
public class d_2 {
    // i: the invalid size; q: the fallback used when the screen height is unknown.
    public static final d_2 i = new d_2(0, 0);
    public static final d_2 q = new d_2(320, 50);

    // Set on an adaptive size.
    public boolean d_4;

    public d_2(int width, int height) {
    }
}
