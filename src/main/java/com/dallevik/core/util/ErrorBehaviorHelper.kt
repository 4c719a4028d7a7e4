package com.dallevik.core.util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.UnAuthorizedException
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

    /**
     * An error the screen can't recover from: the app version is not supported or the session has
     * ended.
     */
    fun isCritical(error: Throwable) = error is NotSupportedException || error is UnAuthorizedException

    /**
     * After the error dialog is closed: a network error leaves the screen.
     */
    fun handle(error: Throwable, fragment: Fragment) {
        try {
            if (isNetworkError(error)) fragment.findNavController().navigateUp()
        } catch (ignored: Exception) {
        }
    }
}

/** The same test as ErrorBehaviorHelper.isNetworkError, read as a property of the error. */
val Throwable.isNetworkError: Boolean get() = ErrorBehaviorHelper.isNetworkError(this)
