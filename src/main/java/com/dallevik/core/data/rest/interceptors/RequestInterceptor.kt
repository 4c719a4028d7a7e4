package com.dallevik.core.data.rest.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the headers of applyHeaders to every request before it is sent.
 */
abstract class RequestInterceptor : Interceptor {

    abstract fun applyHeaders(builder: Request.Builder)

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        applyHeaders(builder)
        return chain.proceed(builder.build())
    }
}
