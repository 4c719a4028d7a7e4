/*
 * Holds both prices as nullable Doubles; toProduct copies them unchanged into Product.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class ProductPriceDto(
    @SerializedName("price")
    val price: Double?,
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double?
)
