package get.dukan.grocerydelivery.app.data.dto.customer.favorite

import get.dukan.grocerydelivery.app.domain.model.customer.favorite.Favorite
import k7.JsonName

data class FavoriteDto(
    @JsonName("store") val store: FavoriteStoreDto
) {
    /**
     * Wraps the domain Favorite around the converted store. store is non-nullable, so every
     * Favorite built here carries a store.
     */
    fun toFavorite() = Favorite(
        store.toFavoriteStore()
    )
}
