/*
 * Carries the restore_id string that Gson maps to and from JSON.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.freshChat

import com.google.gson.annotations.SerializedName

data class FreshChatDataDto(
    @SerializedName("restore_id") val restoreId: String
)
