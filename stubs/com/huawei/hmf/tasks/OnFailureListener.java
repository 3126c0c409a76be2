// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package com.huawei.hmf.tasks;

// Failure listener; the stand-in never fails.
public interface OnFailureListener {
}
