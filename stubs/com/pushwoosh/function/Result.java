// Stand-in for the Pushwoosh call result (not served here): data on success, an exception on failure.
package com.pushwoosh.function;

import com.pushwoosh.exception.PushwooshException;

public class Result<T, E extends PushwooshException> {

    private final T data;
    private final E exception;

    private Result(T data, E exception) {
        this.data = data;
        this.exception = exception;
    }

    public static <T, E extends PushwooshException> Result<T, E> fromData(T data) {
        return new Result<>(data, null);
    }

    public static <T, E extends PushwooshException> Result<T, E> fromException(E exception) {
        return new Result<>(null, exception);
    }

    public T getData() {
        return data;
    }

    public E getException() {
        return exception;
    }

    public boolean isSuccess() {
        return exception == null;
    }
}
