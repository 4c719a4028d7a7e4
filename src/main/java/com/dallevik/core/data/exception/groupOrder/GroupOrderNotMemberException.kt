/*
 * Subtype of GroupOrderException that adds nothing; callers tell it apart by type.
 */
package com.dallevik.core.data.exception.groupOrder

class GroupOrderNotMemberException(message: String?, cause: Throwable) :
    GroupOrderException(message, cause)
