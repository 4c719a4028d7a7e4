package get.dukan.grocerydelivery.app.data.dto.store

import k7.b_2

/**
 * The description may be null; toStore passes it on as the summary.
 */
data class StoreOfferDto(
    @b_2("description")
    val description: String?
)
