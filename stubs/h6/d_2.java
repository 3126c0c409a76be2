// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package h6;

// Success listener.
public interface d_2<T> {
    void a(T result);
}
