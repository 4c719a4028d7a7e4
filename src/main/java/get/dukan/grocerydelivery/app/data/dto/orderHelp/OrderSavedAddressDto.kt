/*
 * Carries one saved delivery address from the response and turns it into the domain
 * OrderSavedAddress; as a data class it also gets value equality and copy.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.OrderSavedAddress

data class OrderSavedAddressDto(
    @SerializedName("id") val id: String,
    @SerializedName("address_name") val addressName: String,
    @SerializedName("address_description") val addressDescription: String
) {
    /**
     * The arguments are passed by position, so their order must match the OrderSavedAddress
     * constructor.
     */
    fun toOrderSavedAddress(): OrderSavedAddress {
        return OrderSavedAddress(
            id,
            addressName,
            addressDescription
        )
    }
}
