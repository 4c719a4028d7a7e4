package get.dukan.grocerydelivery.app.data.dto.customer.freshChat

import k7.JsonName

/**
 * Holds only a non-null restoreId under "restore_id", the same shape as FreshChatDataDto.
 */
data class FreshChatRestoreIdDto(
    @JsonName("restore_id") val restoreId: String
)
