package get.dukan.grocerydelivery.app.data.dto.customer.order.freshChat

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for setting order fresh chat details.
 * @param restoreId is unique id from fresh chat sdk side
 */
data class SetOrderFreshChatDto(
    @SerializedName("restore_id")
    val restoreId: String
)
