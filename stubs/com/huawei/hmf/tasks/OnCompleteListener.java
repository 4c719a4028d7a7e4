// Stand-in for the HMS task completion listener of hmf-tasks (not served here).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
