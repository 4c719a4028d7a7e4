/*
 * Request body for joining a group order, sending a nickname under the JSON key nickname.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName

data class JoinGroupOrderRequestDto(
    @SerializedName("nickname")
    val nickname: String,
)
