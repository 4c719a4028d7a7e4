/*
 * Base for group order errors; a null message becomes an empty string before reaching
 * CoreException.
 */
package com.dallevik.core.data.exception.groupOrder

import com.dallevik.core.data.exception.CoreException

open class GroupOrderException(message: String?, cause: Throwable) :
    CoreException(message.orEmpty(), cause)
