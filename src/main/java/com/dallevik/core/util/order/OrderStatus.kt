package com.dallevik.core.util.order

/**
 * An order's status as the server numbers it. The declaration order matters: the orders list picks
 * its status icon by ordinal (0 scheduled, 1 placed, 2 to 4 preparing, 5 dispatched, 10 awaiting
 * payment, 11 processing). FAILED stands for any code the app does not know.
 */
enum class OrderStatus(val code: Int) {
    SCHEDULED(100),
    PLACED(110),
    ACCEPTED(115),
    PREPARING(120),
    READY(130),
    DISPATCHED(140),
    DELIVERED(150),
    CANCELLED(151),
    REJECTED(152),
    PAYMENT_FAILED(153),
    AWAITING_PAYMENT(90),
    PROCESSING(95),
    FAILED(-1)
}
