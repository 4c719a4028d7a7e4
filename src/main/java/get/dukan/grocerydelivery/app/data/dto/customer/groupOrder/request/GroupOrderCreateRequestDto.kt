/*
 * Gson request body that creates a named group order for a store.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName

/**
 * Only hostDeliveryAddressId may be null; storeId and name are always required.
 */
data class GroupOrderCreateRequestDto(
    @SerializedName("store_id")
    val storeId: Int,
    @SerializedName("host_delivery_address_id")
    val hostDeliveryAddressId: Int?,
    @SerializedName("name")
    val name : String,
)
