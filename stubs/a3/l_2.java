// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package a3;

// Video options, built from a_2 (a: start muted).
public class l_2 {
    public l_2(a_2 builder) {
    }

    public static class a_2 {
        public boolean a;
    }
}
