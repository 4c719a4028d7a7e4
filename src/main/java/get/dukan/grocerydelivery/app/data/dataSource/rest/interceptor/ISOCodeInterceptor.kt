/*
 * Adds the saved country code as an X-Country-Code header. When no country is stored, the empty
 * default makes requests pass through unchanged.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor

import com.dallevik.core.data.dataSource.resources.preferences.PreferencesDataSource

import okhttp3.Interceptor
import okhttp3.Response

class ISOCodeInterceptor(
    private val preferences: PreferencesDataSource
) : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val code = preferences.getStringOrDefault("country", "")
        val request = chain.request()
        if (code.isEmpty()) return chain.proceed(request)

        val newRequest = chain.request().newBuilder()
        return chain.proceed(newRequest.header("X-Country-Code", code).build())
    }
}
