/*
 * Retries a request once after a 401 by exchanging the stored refresh token for new tokens. The
 * refresh call runs on its own OkHttpClient, so it does not pass through this interceptor again.
 * New tokens are saved to preferences before the original request is repeated with the new bearer
 * header. If any step fails, the caller gets the original 401 response.
 */
package com.dallevik.core.data.rest.interceptors

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber

class RefreshTokenInterceptor (
    private val preferences: PreferencesDataSource,
    private val gson: Gson,
    private val chuckerInterceptor: ChuckerInterceptor,
    private val refreshUrl: String,
    private val appVersion: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val response = chain.proceed(request)

        // On 401, refresh the tokens and retry the request once with the new access token
        if (response.code == 401) {

            val json = JSONObject()
            val refreshToken = preferences.getString("refresh_token")
            // With no stored refresh token there is nothing to exchange, so the 401 goes straight
            // back to the caller.
            if (refreshToken.isNullOrBlank()) return response
            json.put("refresh_token", refreshToken)

            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val refreshRequest = Request.Builder().url(refreshUrl).post(body).build()
            val refreshResponse = OkHttpClient()
                .newBuilder()
                .addInterceptor(VersionCheckerInterceptor(appVersion))
                .apply {
                    addInterceptor(chuckerInterceptor)
                }
                .build()
                .newCall(refreshRequest)
                .execute()

            if (refreshResponse.code != 401 && refreshResponse.isSuccessful) {

                var accessToken: String? = null
                try {
                    // peekBody copies the body up to the given limit and leaves the response open
                    // until the finally block closes it.
                    val bodyResponse = refreshResponse.peekBody(Long.MAX_VALUE)
                    val tokenDto: RefreshTokenDto = gson.fromJson(bodyResponse.string(), RefreshTokenDto::class.java)
                    accessToken = tokenDto.accessToken
                    preferences.setString("access_token", accessToken)
                    preferences.setString("refresh_token", tokenDto.refreshToken)

                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    refreshResponse.close()
                }

                // accessToken stays null when parsing failed, so the original 401 is returned
                // instead of a retry.
                if (accessToken != null) {
                    // Closes the 401 response before proceeding again so its resources are
                    // released.
                    response.close()
                    // header replaces any existing authorization value, and the retried response
                    // is returned as is, so there is never a second refresh.
                    return chain.proceed(
                        request.newBuilder()
                            .header("authorization", "Bearer $accessToken")
                            .build()
                    )
                }

            } else {
                refreshResponse.close()
            }

        }
        return response
    }
}
