package com.dallevik.core.data.rest.interceptors

import okhttp3.Request

/**
 * Sends the app version with every call, so the server can answer 410 to a version it no longer
 * supports (safeApiResult maps that to NotSupportedException).
 */
class VersionCheckerInterceptor(private val appVersion: String) : RequestInterceptor() {
    override fun applyHeaders(builder: Request.Builder) {
        builder.header("X-App-Version", appVersion)
    }
}
