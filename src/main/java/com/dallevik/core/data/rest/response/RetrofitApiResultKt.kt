/*
 * Wraps a Retrofit call so that callers get an ApiResponse instead of a thrown exception. Success,
 * HTTP errors and thrown errors each map to a Success or Failure, and every failure is logged with
 * the caller's place tag. The user-facing texts are picked per request from the app locale, in
 * Arabic when the language code is "ar" and in English otherwise. The only thing let through is
 * coroutine cancellation.
 */
package com.dallevik.core.data.rest.response

import app.AppInstance
import com.dallevik.core.data.exception.DukanException
import com.dallevik.core.data.exception.NotFoundException
import com.dallevik.core.data.exception.NotSupportedException
import com.dallevik.core.data.exception.ServerException
import com.dallevik.core.data.exception.UnAuthorizedException
import com.google.gson.Gson
import logging.Logger
import result.ApiResponse
import result.ErrorResponse
import retrofit2.Response
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs [block] and maps its Retrofit response or thrown exception to an [ApiResponse],
 * logging every failure together with [place].
 */
suspend fun <T> safeApiResult(
    block: suspend () -> Response<T>,
    place: String,
): ApiResponse<T> {
    // Built before the try, so an error while reading the locale here reaches the caller instead
    // of becoming a Failure; the text is reused by three failure branches below.
    val safeIOException =
        if (AppInstance.instance.get().settings.locale().language == "ar") {
            "حدثت مشكلة في استرداد البيانات من النظام. \n  الرجاء المحاولة مرة أخرى."
        } else {
            "There was a problem retrieving data from the system. \nPlease try again."
        }
    return try {
        // The request runs inside the try, so network and conversion errors thrown by the call are
        // mapped by the catch clauses below.
        val response = block()
        val status = response.code()
        if (response.isSuccessful) {
            // A 2xx response with no body, such as 204, still gives Success, but with a null
            // value.
            ApiResponse.Success(response.body())
        } else if (status == 401) {
            Logger.instance.log("place : $place UnAuthorized Access")
            ApiResponse.Failure(UnAuthorizedException(if (AppInstance.instance.get().settings.locale().language == "ar") "دخول غير مرخص"  else "Your session has expired."))
        } else if (status == 404) {
            Logger.instance.log("place : $place Not found, please try again later.")
            ApiResponse.Failure(NotFoundException(if (AppInstance.instance.get().settings.locale().language == "ar") "غير موجود ، يرجى المحاولة مرة أخرى.\n" else "Not found, please try again later."))
        } else if (status == 500) {
            Logger.instance.log("place : $place Server error, please try again.")
            ApiResponse.Failure(ServerException(if (AppInstance.instance.get().settings.locale().language == "ar") "خطأ في الخادم ، يرجى المحاولة مرة أخرى.\n"  else "Server error, please try again."))
        } else {
            // Reaches here only for error statuses other than 401, 404 and 500; reading the body
            // can throw, and that lands in the generic Exception catch.
            val errorBodyString = response.errorBody()?.string()
            // A null body string makes Gson return null, so the generic IOException branch is
            // taken; malformed JSON throws and also ends as a generic IOException.
            val dukanError = Gson().fromJson(errorBodyString, ErrorResponse::class.java)
            val errorMessage = dukanError?.message
            if (errorMessage != null) {
                // For example, 410 with {"message":"x"} gives NotSupportedException("x"), and 400
                // with the same body gives DukanException("x").
                if (status == 410) {
                    Logger.instance.log("place : $place NotSupported Exception $errorMessage")
                    ApiResponse.Failure(NotSupportedException(errorMessage))
                } else {
                    Logger.instance.log("place : $place Dukan Exception $errorMessage")
                    ApiResponse.Failure(DukanException(errorMessage))
                }
            } else {
                Logger.instance.log("place : $place. Error ${response.code()} ${response.message()}")
                ApiResponse.Failure(IOException(safeIOException))
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating; it must come before the Exception
        // catch, or cancellation would be swallowed as a Failure.
        throw e
    } catch (e: IllegalStateException) {
        Logger.instance.log("place : $place. IllegalStateException ${e.message}")
        // The original message is logged only; the caller sees the localized generic text.
        ApiResponse.Failure(IllegalStateException(safeIOException))
    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so it must be caught before Exception to keep
        // its own offline message.
        Logger.instance.log("place : $place. UnknownHostException ${e.message}")
        ApiResponse.Failure(
            UnknownHostException(if (AppInstance.instance.get().settings.locale().language == "ar")  "لا يبدو أنك متصل بالإنترنت. يرجى التحقق من اتصالك وحاول مرة أخرى." else "You don’t seem to be connected to the internet. Please check your connection and try again."),
        )
    } catch (e: Exception) {
        Logger.instance.log("place : $place. Exception ${e.message}")
        ApiResponse.Failure(IOException(safeIOException))
    }
}
