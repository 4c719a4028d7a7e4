// Stand-in for the HMS task helpers of hmf-tasks (not served here): tasks that are already complete.
package com.huawei.hmf.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> fromException(Exception exception) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.getTask();
    }
}
