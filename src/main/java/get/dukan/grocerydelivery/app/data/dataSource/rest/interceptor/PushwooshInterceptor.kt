/*
 * Tags each request with the Pushwoosh hardware id in an App-Analytics-Hardware-Id header. This
 * happens only when the id is non-blank and the SDK allows server communication.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor

import com.pushwoosh.Pushwoosh

import okhttp3.Interceptor
import okhttp3.Response

class PushwooshInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val hwid = Pushwoosh.getInstance().hwid
        if (hwid.isBlank() || !Pushwoosh.getInstance().isServerCommunicationAllowed) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("App-Analytics-Hardware-Id", hwid).build())
    }
}
