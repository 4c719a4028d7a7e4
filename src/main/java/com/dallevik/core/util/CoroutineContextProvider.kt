package com.dallevik.core.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatchers come through this interface, so callers can be given other dispatchers than Main and
 * IO.
 */
interface CoroutineContextProvider {
    fun getMainDispatcher(): MainCoroutineDispatcher
    fun getIoDispatcher(): CoroutineDispatcher
}
