// Stand-in for the HMS task failure listener of hmf-tasks (not served here).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
