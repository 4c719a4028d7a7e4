package get.dukan.grocerydelivery.app.data.dto.customer.order.home

import get.dukan.grocerydelivery.app.domain.model.customer.order.home.CustomerTrackableOrderResponse
import k7.b_2

data class CustomerTrackableOrderResponseDto(
    @field:b_2("id")
    val id: Int,
    @field:b_2("store_name")
    val storeName: String,
    @field:b_2("status")
    val status: Int,
    @field:b_2("status_name")
    val statusName: String
){
    /**
     * Arguments are positional, so storeName and statusName, both Strings, would silently swap if
     * their order here or in the domain constructor changed.
     */
    fun toCustomerTrackableOrderResponse():CustomerTrackableOrderResponse{
        return CustomerTrackableOrderResponse(
            id, storeName, status, statusName
        )
    }
}
