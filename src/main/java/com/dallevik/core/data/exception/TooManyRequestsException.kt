/*
 * CoreException subtype with a key and a retryAfter string, no cause.
 */
package com.dallevik.core.data.exception

class TooManyRequestsException(key: String, val retryAfter: String) : CoreException(key, null)
