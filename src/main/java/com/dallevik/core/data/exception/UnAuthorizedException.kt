/*
 * Key-only CoreException subtype whose cause is always null.
 */
package com.dallevik.core.data.exception

class UnAuthorizedException(key: String) : CoreException(key, null)
