/*
 * Checkout request body serialized by Gson: the store id and product lines are required, while
 * location, address, promo code, payment method, pickup time and extra info default to null.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutRequestNewDto(
    @SerializedName("platform")val platform: String = "android",
    @SerializedName("store_id") val storeId: Int,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("promocode_id") val promoCodeId: Int? = null,
    @SerializedName("address_id") val addressId: Int? = null,
    @SerializedName("products") val products: List<CheckoutProductNewDto>,
    @SerializedName("payment_method_id") val paymentMethodId: Int? = null,
    @SerializedName("pickup_time") val pickupTime: String? = null,
    @SerializedName("additional_info") val additionalInfo: String? = null
)
