/*
 * Adds a bearer authorization header built from the stored access_token. When no token is stored,
 * the request goes out without that header.
 */
package com.dallevik.core.data.rest.interceptors

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import okhttp3.Request

class AuthInterceptor(
    private val preferences: PreferencesDataSource
) : RequestInterceptor() {

    companion object {

    }

    override fun applyHeaders(builder: Request.Builder) {

        val token = preferences.getString("access_token") ?: return
        builder.addHeader("authorization", "Bearer $token")

    }

}
