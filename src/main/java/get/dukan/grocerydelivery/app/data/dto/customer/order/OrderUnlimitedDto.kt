/*
 * Carries the benefit names read from the JSON key benefits_availed and converts them into the
 * domain OrderUnlimited.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderUnlimited

/**
 * Dto class for OrderUnlimited
 *
 */
data class OrderUnlimitedDto(
    @SerializedName("benefits_availed")
    val benefits: List<String>
) {
    /**
     * The benefits list is handed over as it is, without filtering or reordering.
     */
    fun toOrderUnlimited() = OrderUnlimited(
        benefits = this.benefits,
    )
}
