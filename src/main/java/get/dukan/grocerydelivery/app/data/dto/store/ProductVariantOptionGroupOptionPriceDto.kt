/*
 * Wraps one option price, which is null when the JSON omits it or sends null.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantOptionGroupOptionPriceDto(
    @SerializedName("price") val price: Double?
) {
}
