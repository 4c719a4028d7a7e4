/*
 * Rating record linking store, customer and order; score, comment and timestamp may each be null.
 */
package get.dukan.grocerydelivery.app.domain.model.store

import java.util.Date

data class StoreRating(
    val id: Int,
    val store: RatingStore,
    val customer: RatingCustomer,
    val order: RatingOrder,
    val rating: Double?,
    val comment: String?,
    val dateTime: Date?
)
