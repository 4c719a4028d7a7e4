/*
 * Pairs each order-help item image kind with its string value; DELIVERY_INSTRUCTIONS shares its
 * string with the OrderHelpItemSlugs entry of the same name.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpItemImage(val value: String) {
    NOT_RECEIVED("not_received"),
    COMPENSATION_STATUS("compensation_status"),
    AMEND("amend"),
    DELIVERY_INSTRUCTIONS("delivery_instructions"),
    COMPENSATION_REFUND_METHOD("compensation_refund_method"),
    UNKNOWN("unknown");

    companion object
}
