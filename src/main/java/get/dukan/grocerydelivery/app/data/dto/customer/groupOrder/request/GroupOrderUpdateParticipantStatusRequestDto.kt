/*
 * Request body that sends a participant status string to the server under the JSON key status.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.groupOrder.request

import com.google.gson.annotations.SerializedName

data class GroupOrderUpdateParticipantStatusRequestDto(
    @SerializedName("status")
    val status : String,
)
