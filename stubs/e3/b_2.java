// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package e3;

// Initialisation status.
public class b_2 {
}
