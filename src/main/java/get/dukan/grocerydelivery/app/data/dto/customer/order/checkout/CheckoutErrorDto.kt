/*
 * Maps a checkout error response from Gson into the domain CheckoutError. Each product entry is
 * converted through its own DTO, and the three message strings are copied unchanged.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutError

import com.google.gson.annotations.SerializedName

data class CheckoutErrorDto(
    @SerializedName("products") val products: List<CheckoutErrorProductDto>?,
    @SerializedName("delivery_address") val deliveryAddress: String?,
    @SerializedName("promotion") val promotion: String?,
    @SerializedName("cashback") val cashback: String?,
) {
    fun toCheckoutError() = CheckoutError(
        products = products?.map { it.toCheckoutErrorProduct() },
        deliveryAddress = deliveryAddress,
        promotion = promotion,
        cashback = cashback
    )
}
