/*
 * Order summary fields read from JSON. The status field is a numeric code that
 * MyOrderDto.toMyOrder looks up among the OrderStatus codes.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class MyOrderInfoDto(
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_name")
    val statusName: String?,
    @SerializedName("number_of_items")
    val numberOfItems: String?,
    @SerializedName("date_description")
    val dateDescription: String?,
    )
