/*
 * Converts one product-level checkout error from JSON into the domain model and turns its string
 * type code into an enum constant.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.dallevik.core.enum_.error.CustomerCheckoutProductsErrorType
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutErrorProduct

data class CheckoutErrorProductDto(
    @SerializedName("id") val id: String,
    @SerializedName("error") val error: String,
    @SerializedName("type") val type: String,
    @SerializedName("context_data") val contextData: Int?
) {

    fun toCheckoutErrorProduct() = CheckoutErrorProduct(
        id = id,
        error = error,
        type = CustomerCheckoutProductsErrorType.values().firstOrNull { it.code == type }
            ?: CustomerCheckoutProductsErrorType.NOT_FOUND,
        contextData = contextData
    )
}
