package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingCustomer
import k7.b_2

data class RatingCustomerDto(
    @b_2("name")
    val costumerName: String?,
    @b_2("id")
    val costumerId: Int,
) {
    /**
     * Only the name may be null; the id is always a non-null Int.
     */
    fun toRatingCustomer(): RatingCustomer {
        return RatingCustomer(
            costumerName,
            costumerId
        )
    }
}
