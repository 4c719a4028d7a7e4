// Stand-in for the HMS task success listener of hmf-tasks (not served here).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
