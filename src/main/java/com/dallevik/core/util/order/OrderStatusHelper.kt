package com.dallevik.core.util.order

/**
 * Groups order status codes: cancelled ones, and final ones after which an order no longer moves.
 */
object OrderStatusHelper {

    @JvmStatic
    fun isCancelled(code: Int) = code == OrderStatus.CANCELLED.code || code == OrderStatus.REJECTED.code

    @JvmStatic
    fun isFinalStatus(code: Int) = code == OrderStatus.DELIVERED.code || isCancelled(code) || code == OrderStatus.PAYMENT_FAILED.code

    @JvmStatic
    fun isFinished(code: Int) = isFinalStatus(code)
}
