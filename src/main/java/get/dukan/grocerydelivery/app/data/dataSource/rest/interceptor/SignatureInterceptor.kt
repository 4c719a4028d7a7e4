/*
 * Signs only requests whose path contains the OTP request endpoint; every other request passes
 * through unchanged. It computes an HMAC-SHA256 over the method, path and a millisecond timestamp.
 * It then sends the Base64 signature and that same timestamp as headers.
 */
package get.dukan.grocerydelivery.app.data.dataSource.rest.interceptor

import android.util.Base64

import java.nio.charset.StandardCharsets

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.Response

class SignatureInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        if (!path.contains("customer/v1/auth/otp/request"))
            return chain.proceed(request)
        // OTP requests are signed with an HMAC over method, path and timestamp
        val timestamp = System.currentTimeMillis().toString();
        // For example, a POST to /customer/v1/auth/otp/request at timestamp 12345 signs
        // "POST:/customer/v1/auth/otp/request:12345". X-Timestamp must carry the identical string.
        val message = "${request.method}:$path:$timestamp"
        val mac = Mac.getInstance("HmacSHA256");
        val key = SecretKeySpec("defaultString".toByteArray(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(key);
        // NO_WRAP keeps the Base64 output on one line, since header values cannot contain line
        // breaks.
        val signature = Base64.encodeToString(mac.doFinal(message.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        val build = request.newBuilder()
            .header("Signature", signature)
            .header("X-Timestamp", timestamp).build()
        return chain.proceed(build)
    }
}
