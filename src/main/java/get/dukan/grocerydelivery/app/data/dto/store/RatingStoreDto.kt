/*
 * Carries a rated store's name and id from JSON and hands both unchanged, including a null name,
 * to the domain RatingStore.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingStore
import com.google.gson.annotations.SerializedName

data class RatingStoreDto(
    @SerializedName("name")
    val storeName: String?,
    @SerializedName("id")
    val storeId: Int,
) {
    fun toRatingStore(): RatingStore {
        return RatingStore(
            storeName,
            storeId
        )
    }
}
