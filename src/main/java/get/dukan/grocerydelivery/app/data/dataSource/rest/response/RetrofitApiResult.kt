/*
 * Turns a suspending Retrofit call into a Result, so callers get either the response body or a
 * Result.Error whose exception type comes from the HTTP status or the thrown failure. Non-success
 * responses are sorted in a fixed order: 401 and 404 first, then any 5xx, and then the error body
 * decides between a generic, rate-limit or server-message error. Thrown failures are mapped the
 * same way, except cancellation, which is rethrown. Messages switch between Arabic and English
 * through LangHelper.isArabic(), and place only tags log and Crashlytics entries.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.response

import com.dallevik.core.data.exception.CoreException
import com.dallevik.core.data.exception.ExpiredException
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.PaymentException
import com.dallevik.core.data.exception.ServerException
import com.dallevik.core.data.exception.TooManyRequestsException
import com.dallevik.core.data.exception.UnAuthorizedException
import com.dallevik.core.data.rest.response.Result
import com.dallevik.core.data.rest.response.ServerErrorResponse
import com.dallevik.core.util.LangHelper
import com.dallevik.core.util.isValidJson
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.Response
import timber.log.Timber

/**
 * The call lambda is crossinline, so it cannot return from this function itself; every outcome
 * leaves through one of the returns or the rethrow below.
 */
suspend inline fun <reified T> safeApiResult(
    crossinline call: suspend () -> Response<T>,
    place: String,
): Result<T?> {
    // These values sit outside the try so the final catch can report them; -1 and NA remain when
    // call() throws before any response exists.
    var responseCode = -1
    var msg = "NA"
    val errorMessage = if (LangHelper.isArabic()) {
        "حدثت مشكلة في استرداد البيانات من النظام. \n  الرجاء المحاولة مرة أخرى."
    } else {
        "There was a problem retrieving data from the system. \nPlease try again."
    }
    var responseErrorString: String? = null
    try {
        val response: Response<T> = call()
        if (response.isSuccessful) {
            // A successful response can still have a null body, which is why the result type is
            // Result<T?>.
            return Result.Success(response.body())
        } else {
            responseCode = response.code()
            msg = response.raw().message
            // The error body is read once and kept as a string, because later branches both
            // inspect and log it.
            responseErrorString = response.errorBody()?.string()
            if (responseCode == 401) {
                Timber.e("place : $place UnAuthorized Access")
                val msg = if (LangHelper.isArabic()) {
                    "دخول غير مرخص"
                } else {
                    "Your session has expired."
                }
                return Result.Error(UnAuthorizedException(msg))
            }
            if (responseCode == 404) {
                Timber.e("place : $place Not found, please try again later.")
                val msg = if (LangHelper.isArabic()) {
                    "غير موجود ، يرجى المحاولة مرة أخرى.\n"
                } else {
                    "Not found, please try again later."
                }
                return Result.Error(NotFoundException(msg))
            }
            // Integer division makes this true for codes 500 to 999: 503 / 500 is 1, while 499 /
            // 500 is 0.
            if (responseCode / 500 == 1) {
                Timber.e("place : $place Server error, please try again.")
                return Result.Error(
                    ServerException(
                        if (LangHelper.isArabic()) {
                            "خطأ في الخادم ، يرجى المحاولة مرة أخرى.\n"
                        } else {
                            "Server error, please try again."
                        }
                    )
                )
            } else if (responseErrorString == null) {
                // This null check comes before the 429 branch, so a 429 without an error body ends
                // up as a generic CoreException.
                Timber.e("place : $place. Error $responseCode $msg")
                return Result.Error(CoreException(errorMessage))
            } else if (responseCode == 429) {
                Timber.e("place : $place TooManyRequests Exception $responseErrorString")
                return Result.Error(
                    TooManyRequestsException(errorMessage, responseErrorString)
                )
            } else if (!isValidJson(responseErrorString)) {
                // Error bodies that are not JSON go to Crashlytics with the code, message and raw
                // text, since no server message can be taken from them.
                Firebase.crashlytics.recordException(
                    Exception(
                        "place : $place. Error Not valid Json. Code : $responseCode Message : $msg\nResponse String : $responseErrorString"
                    )
                )
                Timber.e("place : $place. Error Not valid Json$responseCode $msg")
                return Result.Error(CoreException(errorMessage))
            } else {
                val responseObject =
                    try {
                        Gson().fromJson(responseErrorString, ServerErrorResponse::class.java)
                    } catch (e1: Exception) {
                        // A parse failure returns from the whole function, not just from the try
                        // expression, and gives the generic message.
                        return Result.Error(CoreException(errorMessage))
                    }
                // From here on, the server's own message becomes the exception text for 422, 410,
                // 402 and every other remaining code.
                val serverMessage = responseObject.message
                if (responseCode == 422) {
                    Timber.e("place : $place expired, please try again later.")
                    return Result.Error(ExpiredException(serverMessage))
                } else if (responseCode == 410) {
                    Timber.e("place : $place NotSupported Exception $serverMessage")
                    return Result.Error(NotSupportedException(serverMessage))
                } else if (responseCode == 402) {
                    Timber.e("place : $place Payment error, please try again.")
                    return Result.Error(PaymentException(serverMessage))
                } else {
                    Timber.e("place : $place Core Exception $serverMessage")
                    return Result.Error(CoreException(serverMessage))
                }
            }
        }
    } catch (e: CancellationException) {
        Timber.e("place : $place. CancellationException ${e.message}")
        // Rethrowing keeps coroutine cancellation propagating, since Kotlin's
        // CancellationException is this same JVM class; turning it into an error result would hide
        // the cancellation from the caller.
        throw e
    } catch (e: IllegalStateException) {
        Timber.e("place : $place. IllegalStateException ${e.message}")
        return Result.Error(IllegalStateException(errorMessage))
    } catch (e: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so this clause must stay before the
        // IOException one to produce the connectivity message.
        Timber.e("place : $place. UnknownHostException ${e.message}")
        return Result.Error(
            UnknownHostException(
                if (LangHelper.isArabic()) {
                    "لا يبدو أنك متصل بالإنترنت. يرجى التحقق من اتصالك وحاول مرة أخرى."
                } else {
                    "You don’t seem to be connected to the internet. Please check your connection and try again."
                }
            )
        )
    } catch (e: IOException) {
        Timber.e("place : $place. IOException ${e.message}")
        return Result.Error(CoreException(errorMessage))
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(
            Exception(
                "place : $place. Catch block.  Code : $responseCode Message : $msg\nResponse String : $responseErrorString . Caught exception : $e"
            )
        )
        Timber.e("place : $place. Exception ${e.message}")
        // The original exception is kept as the cause here, unlike in the other catch branches.
        return Result.Error(CoreException(errorMessage, e))
    }
}
