/*
 * Gson-bound support request record mapped into CustomerSupportRequestModel, with its status and
 * status colour strings matched against enum codes and its icon resolved through ResourceIcon.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceIcon
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatus
import com.dallevik.core.enum_.orderHelp.OrderHelpSupportRequestStatusColor
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestModel

class CustomerSupportRequestDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("status_description")
    val statusDescription: String,
    @SerializedName("status_color")
    val statusColor: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("icon")
    val icon: String,
) {
    /**
     * Status and colour are found by scanning each enum's entries for an equal code, and a string
     * with no match falls back to UNKNOWN or DEFAULT. An unrecognised server value therefore does
     * not make this lookup throw, and date stays the raw string.
     */
    fun toCompensation() = CustomerSupportRequestModel(
        header, body, OrderHelpSupportRequestStatus.entries.firstOrNull{it.code == status} ?: OrderHelpSupportRequestStatus.UNKNOWN, statusDescription, OrderHelpSupportRequestStatusColor.entries.firstOrNull{it.code == statusColor} ?: OrderHelpSupportRequestStatusColor.DEFAULT, date, ResourceIcon.fromValue(icon)
    )
}
