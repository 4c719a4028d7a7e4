/*
 * Carries a variant's price and discounted price, and either one is null when the JSON lacks it.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductVariantPriceDto(
    @SerializedName("price") val price: Double?,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double?
)
