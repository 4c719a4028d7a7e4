/*
 * Gson fills one trackable customer order from the id, store_name, status and status_name JSON
 * keys, and the object then maps itself to the domain CustomerTrackableOrderResponse.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.home

import get.dukan.grocerydelivery.app.domain.model.customer.order.home.CustomerTrackableOrderResponse
import com.google.gson.annotations.SerializedName

data class CustomerTrackableOrderResponseDto(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("store_name")
    val storeName: String,
    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("status_name")
    val statusName: String
){
    fun toCustomerTrackableOrderResponse():CustomerTrackableOrderResponse{
        // The arguments are positional, so they must stay in the order of the domain constructor's
        // parameters.
        return CustomerTrackableOrderResponse(
            id, storeName, status, statusName
        )
    }
}
