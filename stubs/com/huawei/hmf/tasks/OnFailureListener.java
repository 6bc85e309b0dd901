/*
 * Stand-in for Huawei Mobile Services (not the SDK): failure listener of a Task.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
