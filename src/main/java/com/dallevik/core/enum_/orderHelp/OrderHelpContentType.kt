/*
 * Enumerates the kinds of order help content, each tied to a string code, and resolves a received
 * code back to its constant.
 */
package com.dallevik.core.enum_.orderHelp

enum class OrderHelpContentType(val code: String)  {
    CALL_CUSTOMER_SUPPORT(code = "call_customer_support"),
    CANCEL_REQUEST(code = "cancel_request"),
    CHANGE_DELIVERY_ADDRESS(code = "change_delivery_address"),
    CHAT_CUSTOMER_SUPPORT(code = "chat_customer_support"),
    CUSTOMER_SUPPORT(code = "customer_support"),
    CUSTOMER_SUPPORT_PRODUCT_SELECTION(code = "customer_support_product_selection"),
    CUSTOMER_SUPPORT_REFUND_SELECTION(code = "customer_support_refund_selection"),
    CUSTOMER_SUPPORT_REQUEST_STATUS(code = "customer_support_request_status"),
    INFO(code = "info"),
    INPUT_DIALOG(code = "input_dialog"),
    MULTI_INFO(code = "multi_info"),
    ORDER_DELAYED(code = "delayed_order"),
    TIMELINE(code = "timeline"),
    FILE_UPLOAD(code = "customer_support_upload_item"),
    UNKNOWN(code = "unknown");

    companion object {
        /**
         * Scans constants in declaration order and returns the first whose code equals the
         * argument exactly. Null or any unmatched code gives UNKNOWN: "delayed_order" yields
         * ORDER_DELAYED, but "order_delayed" yields UNKNOWN because codes need not match names.
         */
        fun fromCode(code: String?): OrderHelpContentType =
            OrderHelpContentType.values().firstOrNull { it.code == code }
                ?: OrderHelpContentType.UNKNOWN
    }
}
