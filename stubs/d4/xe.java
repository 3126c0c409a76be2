// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package d4;

// Ad request in parcel form.
public class xe {
    public xe(we builder) {
    }
}
