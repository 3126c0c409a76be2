// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package h6;

// Failure listener; the stand-in never fails.
public interface c_2 {
}
