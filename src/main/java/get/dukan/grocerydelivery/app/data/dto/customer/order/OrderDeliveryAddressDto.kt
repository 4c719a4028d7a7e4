/*
 * Delivery address of an order as sent by the server, copied field by field into the domain
 * OrderDeliveryAddress.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.customer.order.OrderDeliveryAddress

/**
 * Delivery address details of an order.
 */
data class OrderDeliveryAddressDto(
    @SerializedName("address")
    val address: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?,
    @SerializedName("type")
    val type: String?
) {
    /**
     * Every field stays nullable and passes through as is, with no defaults; lat and lng remain
     * strings and are not parsed here.
     */
    fun toOrderDeliveryAddress(): OrderDeliveryAddress {
        return OrderDeliveryAddress(
            address = address,
            lat = lat,
            lng = lng,
            type = type
        )
    }
}
