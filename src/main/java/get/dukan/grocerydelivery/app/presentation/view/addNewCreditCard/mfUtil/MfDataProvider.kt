package get.dukan.grocerydelivery.app.presentation.view.addNewCreditCard.mfUtil

import android.webkit.JavascriptInterface
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * What the card form page (mf_credit_card_view.html) reads under the name "MFDataProvider": the
 * payment session, the labels in the app's language, and saveCard, which hands the card to the
 * session's gateway at the session script URL. WebView calls these off the main thread.
 */
class MfDataProvider(
    private val sessionId: String,
    private val countryCode: String,
    private val nameOnCardLabel: String,
    private val cardNumberLabel: String,
    private val expiryDateLabel: String,
    private val saveButtonText: String,
    private val layoutDirection: String,
    private val sessionScriptUrl: String?
) {

    @JavascriptInterface
    fun getSessionId() = sessionId

    @JavascriptInterface
    fun getCountryCode() = countryCode

    @JavascriptInterface
    fun getNameOnCardLabel() = nameOnCardLabel

    @JavascriptInterface
    fun getCardNumberLabel() = cardNumberLabel

    @JavascriptInterface
    fun getExpiryDateLabel() = expiryDateLabel

    @JavascriptInterface
    fun getSaveButtonText() = saveButtonText

    @JavascriptInterface
    fun getLayoutDirection() = layoutDirection

    @JavascriptInterface
    fun getSessionScriptUrl() = sessionScriptUrl ?: ""

    /**
     * Returns "" when the gateway saved the card, else the error text to show.
     */
    @JavascriptInterface
    fun saveCard(nameOnCard: String, cardNumber: String, expiryDate: String, cvv: String): String {
        val url = sessionScriptUrl ?: return "The payment session has expired"
        val body = JsonObject().apply {
            addProperty("session_id", sessionId)
            addProperty("country_code", countryCode)
            addProperty("name_on_card", nameOnCard)
            addProperty("card_number", cardNumber)
            addProperty("expiry_date", expiryDate)
            addProperty("cvv", cvv)
        }
        return try {
            val request = Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build()
            OkHttpClient().newCall(request).execute().use { response ->
                if (response.isSuccessful) "" else
                    runCatching { JsonParser.parseString(response.body?.string()).asJsonObject["message"].asString }
                        .getOrDefault(response.message)
            }
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
    }
}
