package com.dallevik.core.enum_

/**
 * Has no wire value, so each constant is identified only by its name.
 */
enum class DriverUserStatus {
    PENDING,
    APPROVED,
    BLOCKED,
    REJECTED;

    companion object
}
