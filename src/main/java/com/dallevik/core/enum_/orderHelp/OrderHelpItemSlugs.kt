/*
 * Pairs each order-help topic slug with its string value, always the lowercase form of the entry
 * name.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpItemSlugs(val value: String) {
    ORDER_LATE("order_late"),
    AMEND_ORDER("amend_order"),
    DELIVERY_INSTRUCTIONS("delivery_instructions"),
    CHANGE_DELIVERY_ADDRESS("change_delivery_address"),
    CANCEL_ORDER("cancel_order"),
    ORDER_NOT_RECEIVED("order_not_received"),
    REPORT_MISSING_ITEMS("report_missing_items"),
    DAMAGED_ITEMS("damaged_items"),
    WRONG_ORDER_OR_ITEMS("wrong_order_or_items"),
    FOOD_QUALITY("food_quality"),
    SOMETHING_ELSE("something_else"),
    UNKNOWN("unknown");

    /**
     * The empty companion object lets other code declare companion extensions, such as lookups by
     * value, and call them as OrderHelpItemSlugs.name(...).
     */
    companion object
}
