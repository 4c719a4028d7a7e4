package com.dallevik.core.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Maps to Dispatchers.Main and Dispatchers.IO; Main needs a platform main-thread dispatcher.
 */
class DefaultCoroutineContextProvider : CoroutineContextProvider {
    override fun getMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
    override fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
