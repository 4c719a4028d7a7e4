package com.dallevik.core.enum_

/**
 * Menu purposes with no wire value; constants are named only.
 */
enum class MenuPurposeType {
    CATERING,
    DELIVERY,
    GATHERING;

    companion object
}
