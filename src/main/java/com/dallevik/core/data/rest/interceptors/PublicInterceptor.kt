/*
 * Adds an accept-language header from LangHelper and sets Connection to close, replacing any
 * existing value.
 */
package com.dallevik.core.data.rest.interceptors

import com.dallevik.core.util.LangHelper
import okhttp3.Request

class PublicInterceptor: RequestInterceptor() {
    override fun applyHeaders(builder: Request.Builder) {
        builder
            .addHeader("accept-language", LangHelper.getLanguageCode())
            .header("Connection", "close")
    }
}
