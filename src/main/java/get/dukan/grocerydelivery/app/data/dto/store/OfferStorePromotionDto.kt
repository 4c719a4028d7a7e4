/*
 * Promotion block of an offer store: a free-delivery flag and its descriptive text.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import com.google.gson.annotations.SerializedName

data class OfferStorePromotionDto(
    @SerializedName("has_free_delivery") val hasFreeDelivery: Boolean,
    @SerializedName("description") val description: String
)
