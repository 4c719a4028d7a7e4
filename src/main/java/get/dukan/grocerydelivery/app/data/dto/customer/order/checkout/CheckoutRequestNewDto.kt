package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import k7.JsonName

/**
 * Only storeId and products must be given. platform defaults to "android" and every other field
 * defaults to null, so the location, address, promo code, payment method and pickup time are all
 * optional.
 */
data class CheckoutRequestNewDto(
    @JsonName("platform")val platform: String = "android",
    @JsonName("store_id") val storeId: Int,
    @JsonName("lat") val lat: Double? = null,
    @JsonName("lng") val lng: Double? = null,
    @JsonName("promocode_id") val promoCodeId: Int? = null,
    @JsonName("address_id") val addressId: Int? = null,
    @JsonName("products") val products: List<CheckoutProductNewDto>,
    @JsonName("payment_method_id") val paymentMethodId: Int? = null,
    @JsonName("pickup_time") val pickupTime: String? = null,
    @JsonName("additional_info") val additionalInfo: String? = null
)
