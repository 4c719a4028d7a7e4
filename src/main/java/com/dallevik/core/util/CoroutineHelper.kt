/*
 * Runs block up to times attempts, each preceded by a delay; failures before the last attempt are
 * swallowed, and the last attempt's exception propagates.
 */
package com.dallevik.core.util

import get.dukan.grocerydelivery.app.presentation.view.orderPlaced.OrderPlacedLoadAction
import kotlinx.coroutines.delay

suspend fun retryBackoff(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> Unit,
    finally: OrderPlacedLoadAction
) {
    var currentDelay = initialDelay
    repeat(times - 1) {
        delay(currentDelay)
        // With initialDelay 100, factor 2.0, maxDelay 300 and times 4, the waits are 100, 200,
        // 300, 300.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        try {
            block()
            finally()
            return
        } catch (e: Exception) {
            // retried after the next delay
        }
    }
    // last attempt
    delay(currentDelay)
    block()
    finally()
}
