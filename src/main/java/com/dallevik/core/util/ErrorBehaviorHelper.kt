package com.dallevik.core.util

import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.ServerException
import java.io.IOException
import java.net.UnknownHostException

object ErrorBehaviorHelper {
    /**
     * Any IOException, which includes UnknownHostException, counts here, as do
     * IllegalStateException, NotFoundException and ServerException.
     */
    fun isNetworkError(error: Throwable) =
        error is UnknownHostException || error is IOException || error is IllegalStateException || error is NotFoundException || error is ServerException
}
