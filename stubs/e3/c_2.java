// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package e3;

// Initialisation listener.
public interface c_2 {
    void a(b_2 initializationStatus);
}
