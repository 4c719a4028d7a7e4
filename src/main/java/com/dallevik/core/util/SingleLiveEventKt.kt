/*
 * Forwards a value to the wrapped observer only if it atomically clears the event's pending flag.
 */
package com.dallevik.core.util

import androidx.lifecycle.Observer

class AddressClickListener<T>(@JvmField val liveEvent: SingleLiveEvent<T>, @JvmField val observer: Observer<in T>) :
    Observer<T> {
    override fun onChanged(value: T) {
        if (liveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
