// Stand-in for the mobile-ads SDK (ads are not rebuilt), under the name the app calls.
package m3;

// Native ad: a() destroys it; the rest are its assets (null when absent).
public abstract class b_2 {
    public abstract void a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract String e();
    public abstract d4.bf f();
    public abstract String g();
    public abstract Double h();
    public abstract String i();

    // Native ad listener.
    public interface c_2 {
        void a(b_2 ad);
    }
}
