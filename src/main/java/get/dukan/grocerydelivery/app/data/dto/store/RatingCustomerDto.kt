/*
 * Carries the customer attached to a rating, read from name and id, and passes both unchanged,
 * including a null name, to RatingCustomer.
 */
package get.dukan.grocerydelivery.app.data.dto.store

import get.dukan.grocerydelivery.app.domain.model.store.RatingCustomer
import com.google.gson.annotations.SerializedName

data class RatingCustomerDto(
    @SerializedName("name")
    val costumerName: String?,
    @SerializedName("id")
    val costumerId: Int,
) {
    fun toRatingCustomer(): RatingCustomer {
        return RatingCustomer(
            costumerName,
            costumerId
        )
    }
}
