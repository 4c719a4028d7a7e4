/*
 * Describes the checkout request body that Gson turns into JSON, with each property written under
 * the key given by its SerializedName annotation.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.data.dto.payment.PaymentRequestDto

/**
 * Callers must pass storeId, products and cashbacks. Platform defaults to android, and every other
 * field defaults to null. Cashbacks is nullable but has no default, so even a null value has to be
 * passed explicitly. Location, address, promotion, payment and pickup fields are all optional.
 */
data class CheckoutRequestDto(
    @SerializedName("platform")
    val platform: String = "android",
    @SerializedName("store_id")
    val storeId: Int,
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null,
    @SerializedName("promotion_id")
    val promotionId: Int? = null,
    @SerializedName("address_id")
    val addressId: Int? = null,
    @SerializedName("products")
    val products: List<CheckoutProductDto>,
    @SerializedName("payment_method_id")
    val paymentMethodId: Int? = null,
    @SerializedName("pickup_time")
    val pickupTime: String? = null,
    @SerializedName("additional_info")
    val additionalInfo: String? = null,
    @SerializedName("payment")
    val payment: PaymentRequestDto? = null,
    @SerializedName("customer_cashbacks")
    val cashbacks: List<String>?,
    @SerializedName("claim_cari_unlimited_free_trial")
    val shouldClaimUnlimitedFreeTrial: Boolean? = null,
    @SerializedName("cc_selected")
    val creditCardSelected: CreditCardSelectedDto? = null
)
