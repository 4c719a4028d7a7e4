/*
 * Supplies Dispatchers.Main and Dispatchers.IO through CoroutineContextProvider; both are getters,
 * so each read goes to Dispatchers again.
 */
package com.dallevik.core.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultCoroutineContextProvider : CoroutineContextProvider {
    override val mainDispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
    override val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
