package com.dallevik.core.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each setValue is delivered to at most one observer, once; a value set through the constructor
 * never arms pending, so it is not delivered.
 */
class SingleLiveEvent<T> : MutableLiveData<T> {

    val pending = AtomicBoolean(false)

    /**
     * Creates a SingleLiveEvent with an initial value.
     */
    constructor(value: T) : super(value)

    /**
     * Creates a SingleLiveEvent with no initial value.
     */
    constructor() : super()

    /**
     * The wrapper drops emissions that no longer have pending set, so re-subscribing does not
     * replay a value already consumed.
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Observe the internal MutableLiveData.
        super.observe(owner, AddressClickListener(this, observer))
    }

    @MainThread
    override fun setValue(t: T?) {
        // Pending must be armed before super.setValue, which dispatches right away.
        pending.set(true)
        super.setValue(t)
    }
}
