package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreRating
import k7.b_2
import java.util.Date

data class StoreRatingDto (
    @b_2("id")
    val id: Int,
    @b_2("store")
    val store: RatingStoreDto,
    @b_2("customer")
    val customer: RatingCustomerDto,
    @b_2("order")
    val order: RatingOrderDto,
    @b_2("rating")
    val rating: Double?,
    @b_2("comment")
    val comment: String?,
    @b_2("created_at")
    val dateTime: Date?
) {
    /**
     * Converts the nested store, customer and order, but passes rating, comment and created_at
     * through as possibly null, without the defaults toStore applies.
     */
    fun toStoreRating() : StoreRating {
        return StoreRating(
            id = id,
            store = store.toRatingStore(),
            customer = customer.toRatingCustomer(),
            order = order.toRatingOrder(),
            rating = rating,
            comment = comment,
            dateTime = dateTime
        )
    }
}
