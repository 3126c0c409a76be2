// Stand-in for Huawei's image segmentation (not available): a plain device ML service.
package com.huawei.hmf.tasks;

// Success listener.
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
