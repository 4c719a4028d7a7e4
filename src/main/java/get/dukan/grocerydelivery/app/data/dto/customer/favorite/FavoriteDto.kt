/*
 * Gson-mapped wrapper around a favorited store, turned into the domain Favorite by the store DTO's
 * own mapper.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.favorite

import get.dukan.grocerydelivery.app.domain.model.customer.favorite.Favorite
import com.google.gson.annotations.SerializedName

data class FavoriteDto(
    @SerializedName("store") val store: FavoriteStoreDto
) {
    fun toFavorite() = Favorite(
        store.toFavoriteStore()
    )
}
