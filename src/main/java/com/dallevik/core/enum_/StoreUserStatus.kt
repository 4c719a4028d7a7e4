package com.dallevik.core.enum_

/**
 * Store user states with no wire value, named only.
 */
enum class StoreUserStatus {
    PENDING,
    ACTIVE,
    BLOCKED;

    companion object
}
