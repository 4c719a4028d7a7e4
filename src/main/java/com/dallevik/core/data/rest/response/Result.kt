/*
 * Sealed outcome type that holds either a Success, whose data may be null, or an Error that wraps
 * an exception; toString prints each one as a bracketed label.
 */
package com.dallevik.core.data.rest.response

sealed class Result<out R> {
    data class Success<out T>(val data: T?) : Result<T>()
    /**
     * Because R is covariant, an Error typed Result<Nothing> can be returned wherever any
     * Result<R> is expected.
     */
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
