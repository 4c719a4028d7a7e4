/*
 * Reads one customer rating of a store, with nested store, customer and order parts, and converts
 * it into a domain StoreRating.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.StoreRating
import com.google.gson.annotations.SerializedName
import java.util.Date

data class StoreRatingDto (
    @SerializedName("id")
    val id: Int,
    @SerializedName("store")
    val store: RatingStoreDto,
    @SerializedName("customer")
    val customer: RatingCustomerDto,
    @SerializedName("order")
    val order: RatingOrderDto,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("created_at")
    val dateTime: Date?
) {
    /**
     * The nested parts are converted by their own mappers. Rating, comment and the created_at Date
     * may be null and are passed on unchanged, with no default.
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
