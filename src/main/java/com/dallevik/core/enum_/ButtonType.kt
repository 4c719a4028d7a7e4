/*
 * Visual button styles with their wire strings; the empty companion lets extensions attach to it.
 */
package com.dallevik.core.enum_

enum class ButtonType(val value: String) {
    PRIMARY("primary"),
    SECONDARY("secondary"),
    INACTIVE("inactive");

    companion object
}
