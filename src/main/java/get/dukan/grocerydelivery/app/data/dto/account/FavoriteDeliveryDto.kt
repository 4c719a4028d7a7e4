/*
 * Wraps the single "eta" string from JSON and copies it unchanged into the domain FavoriteDelivery
 * model.
 */
package get.dukan.grocerydelivery.app.data.dto.account

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.account.FavoriteDelivery

data class FavoriteDeliveryDto(
    @SerializedName("eta") val eta: String
) {
    fun toFavoriteDelivery(): FavoriteDelivery {
        return FavoriteDelivery(eta)
    }
}
