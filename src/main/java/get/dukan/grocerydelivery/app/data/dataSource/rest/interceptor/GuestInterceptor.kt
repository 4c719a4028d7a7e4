/*
 * Makes sure each request carries a bearer token. When preferences already hold an access token,
 * the request passes through unchanged. Otherwise the interceptor blocks on a POST to the
 * guest-token endpoint, sent through its own OkHttpClient. It parses the reply with Gson, saves
 * the token and an is_guest flag in preferences, and then sends the original request with an
 * authorization header. Because a saved token skips the guest call entirely, it runs only until a
 * token has been stored.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource
import com.dallevik.core.data.rest.interceptors.VersionCheckerInterceptor
import com.google.gson.Gson

import get.dukan.grocerydelivery.app.data.dto.customer.auth.GuestTokenResponseDto
import get.dukan.grocerydelivery.app.presentation.util.version

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

import timber.log.Timber

class GuestInterceptor(
    private val preferences: PreferencesDataSource,
    private val gson: Gson
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        // The logout check is made before anything else, so a logout request keeps the token that
        // was read from preferences rather than the guest one.
        val isLogout = url.encodedPath.contains("customer/v1/auth/logout")
        val token = preferences.getString("access_token")
        val baseUrl = preferences.getStringOrDefault("APP_URL", "https://api.grocery.example/")
        if (!token.isNullOrEmpty())
            return chain.proceed(request)

        // No stored token: request a guest token before sending the original call
        val jsonObject = JSONObject()
        val deviceId = preferences.getString("fcm_token")
        jsonObject.put("platform", "huawei")
        jsonObject.put("device_token", deviceId)
        val body = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val req = Request.Builder().url("${baseUrl}customer/v1/auth/guest-token").post(body).build()
        // A fresh client with only the version checker is used here, so this interceptor is not
        // re-entered by the guest-token call it makes.
        val client = OkHttpClient.Builder().addInterceptor(VersionCheckerInterceptor(version)).build()
        var newToken: String? = null
        val res = client.newCall(req).execute()
        try {
            // Long.MAX_VALUE lets the peek read the whole body. A parse failure is only logged and
            // leaves newToken null.
            val code = res.peekBody(Long.MAX_VALUE).string()
            val jsonContent = gson.fromJson(code, GuestTokenResponseDto::class.java)
            newToken = jsonContent.accessToken
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Closing in finally releases the connection whether parsing succeeded or threw.
            res.close()
        }
        // Only a non-empty token is persisted, so a failed guest call leaves preferences untouched
        // and the next request tries again.
        if (!newToken.isNullOrEmpty()) {
            preferences.setString("access_token", newToken)
            preferences.setBoolean("is_guest", true)
        }
        return chain.proceed(if (isLogout) request.newBuilder()
            .header("authorization", "Bearer $token")
            .build() else request.newBuilder()
            .header("authorization", "Bearer $newToken")
            .build())
    }
}
