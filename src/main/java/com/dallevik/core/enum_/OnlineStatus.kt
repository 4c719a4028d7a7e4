package com.dallevik.core.enum_

/**
 * Online or offline state, identified only by constant name.
 */
enum class OnlineStatus {
    ONLINE,
    OFFLINE;

    companion object
}
