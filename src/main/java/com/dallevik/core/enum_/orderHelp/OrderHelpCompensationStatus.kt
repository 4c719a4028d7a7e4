/*
 * Pairs each order-help compensation status with its string value, plus "unknown".
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpCompensationStatus(val value: String) {
    IN_PROGRESS("in_progress"),
    APPROVED("approved"),
    REJECTED("rejected"),
    UNKNOWN("unknown");

    companion object
}
