// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

// Ad request, built from its builder a_2.
public class c_2 {
    public c_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
