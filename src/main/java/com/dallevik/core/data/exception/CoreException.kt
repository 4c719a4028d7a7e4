/*
 * Base exception whose message is a key, with an optional cause.
 */
package com.dallevik.core.data.exception

open class CoreException(key: String, cause: Throwable?) : Exception(key, cause) {

    constructor(key: String) : this(key, null)

    constructor(key: String, cause: Exception) : this(key, cause as Throwable)
}
