/*
 * Adds a user_device object to the JSON body of selected auth and device-token requests and passes
 * every other request through unchanged. The body is read into memory and parsed as a JSON object.
 * It is then extended with the device model, a serial number and the Android release, and sent on
 * with the original method and content type.
 */
package com.dallevik.core.data.rest.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import java.lang.reflect.Method

class DeviceInfoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val path = request.url.encodedPath

        // These are substring matches on the encoded path, so any path that contains one of these
        // segments qualifies.
        if (path.contains("/customer/auth/otp/verify") || path.contains("/customer/auth/register") ||
            path.contains("/driver/auth/login") || path.contains("/driver/auth/register") ||
            path.contains("/driver/auth/otp/verify") || path.contains("/vendor/pos/auth/login") ||
            path.contains("/profile/device-token")

        ) {

            val requestBody = request.body
            val buffer = Buffer()
            requestBody?.writeTo(buffer)
            // An absent body reads as an empty string; the JSONObject parse below then throws, and
            // that exception leaves intercept.
            val requestBodyString = buffer.readUtf8()

            buffer.clear()
            buffer.close()

            val userDevice = JSONObject()

            val manufacturer = Build.MANUFACTURER
            var model        = Build.MODEL
            // Avoids repeating the brand: manufacturer "samsung" with model "SM-G991B" becomes
            // "Samsung SM-G991B", while "Google" with "google Pixel" becomes just "Google Pixel".
            if (model.lowercase().startsWith(manufacturer.lowercase()))
                model = model.replaceFirstChar(Char::uppercase)
            else
                model = "${manufacturer.replaceFirstChar(Char::uppercase)} ${model.replaceFirstChar(Char::uppercase)}"

            userDevice.put("model", model)

            // Tries several system properties for the serial before falling back to Build.SERIAL
            var serial:String? = null
            // An empty property value moves on to the next one. A final empty value or
            // Build.UNKNOWN becomes null, and so does any reflection failure.
            try {
                val systemProperties = Class.forName("android.os.SystemProperties")
                val get:Method = systemProperties.getMethod("get", String::class.java)
                serial = get.invoke(systemProperties, "gsm.sn1")?.toString() ?: ""
                if (serial == "")
                    serial = get.invoke(systemProperties, "ril.serialnumber")?.toString() ?: ""
                if (serial == "")
                    serial = get.invoke(systemProperties, "ro.serialno")?.toString() ?: ""
                if (serial == "")
                    serial = get.invoke(systemProperties, "sys.serialnumber")?.toString() ?: ""
                if (serial == "")
                    serial = android.os.Build.SERIAL
                if (serial == "")
                    serial = null
                if (serial == android.os.Build.UNKNOWN)
                    serial = null
            }catch (e: Exception) {
                e.printStackTrace()
                serial = null
            }

            // org.json drops the key when the value is null, so serial_number is left out rather
            // than sent as null.
            userDevice.put("serial_number", serial)
            userDevice.put("operating_system", "android ${android.os.Build.VERSION.RELEASE}")

            val newBody = JSONObject(requestBodyString).put("user_device", userDevice)

            // Reuses the original content type so the rewritten body keeps its media type.
            val newRequest = request.newBuilder().method(request.method, newBody.toString().toRequestBody(request.body?.contentType())).build()

            return chain.proceed(newRequest)

        }

        return chain.proceed(request)

    }
}
