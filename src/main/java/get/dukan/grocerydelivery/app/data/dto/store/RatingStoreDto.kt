package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingStore
import k7.b_2

data class RatingStoreDto(
    @b_2("name")
    val storeName: String?,
    @b_2("id")
    val storeId: Int,
) {
    /**
     * Arguments go by position, name then id, matching RatingStore's constructor.
     */
    fun toRatingStore(): RatingStore {
        return RatingStore(
            storeName,
            storeId
        )
    }
}
