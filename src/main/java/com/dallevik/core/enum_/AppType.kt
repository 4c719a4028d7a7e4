package com.dallevik.core.enum_

/**
 * The constructor's value is not a val, so it is not a property and cannot be read back from a
 * constant.
 */
enum class AppType(value: String) {
    CUSTOMER("customer"),
    VENDOR_POS("vendor_pos"),
    DRIVER("driver")
}
