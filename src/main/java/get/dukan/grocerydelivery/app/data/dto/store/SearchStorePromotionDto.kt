/*
 * Holds a store's promotion, made of a free-delivery flag and its description text.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class SearchStorePromotionDto(
    @SerializedName("has_free_delivery") val hasFreeDelivery: Boolean,
    @SerializedName("description") val description: String
)
