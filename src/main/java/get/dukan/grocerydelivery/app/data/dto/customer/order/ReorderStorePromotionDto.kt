/*
 * Holds one store promotion as Gson reads it from JSON; every field is nullable, so any key may be
 * absent.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

data class ReorderStorePromotionDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("banner_label") val bannerLabel: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("minimum_order_amount") val promotionMinOrderAmount: Double?
)
