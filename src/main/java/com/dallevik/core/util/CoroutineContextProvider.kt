/*
 * Declares the main and IO dispatchers as properties to implement; main and io are default getters
 * that read those same two properties.
 */
package com.dallevik.core.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

interface CoroutineContextProvider {
    val mainDispatcher: MainCoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher

    /** Short names for the same dispatchers. */
    val main: MainCoroutineDispatcher get() = mainDispatcher
    val io: CoroutineDispatcher get() = ioDispatcher
}
