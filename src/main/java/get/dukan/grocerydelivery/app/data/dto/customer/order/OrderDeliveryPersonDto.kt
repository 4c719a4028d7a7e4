/*
 * Turns a Gson-parsed driver record into the domain delivery person, or into null when the record
 * has no id.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderDeliveryPerson

data class OrderDeliveryPersonDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("contact_number") val contactNumber: String?,
    @SerializedName("rating") val rating: Double?
) {
    fun toOrderDeliveryPerson(): OrderDeliveryPerson? {
        // With no id the whole driver is dropped as null. Name, image, contact number and rating
        // may still be null and are passed through as they are.
        if (id == null) return null
        return OrderDeliveryPerson(id, name, image, contactNumber, rating)
    }
}
