package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreVertical
import k7.b_2

data class StoreVerticalDto(
    @b_2("id")
    val verticalId: Int,
    @b_2("name")
    val verticalName: String
) {
    /**
     * Copies the id and name as given, with no default for either.
     */
    fun toStoreVertical(): StoreVertical {
        return StoreVertical(
            verticalId = verticalId,
            verticalName = verticalName
        )
    }
}
