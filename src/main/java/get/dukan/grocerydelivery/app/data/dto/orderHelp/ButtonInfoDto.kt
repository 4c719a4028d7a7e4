/*
 * Maps a parsed order-help button into its domain form, resolving the action, type and icon
 * strings into enums and converting any nested help content. The resulting button type depends on
 * both the action and the contact number.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ButtonType
import com.dallevik.core.enum_.ResourceIcon
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ButtonInfo

class ButtonInfoDto(
    @SerializedName("button_text") val buttonText: String,
    @SerializedName("button_action") val buttonAction: String,
    @SerializedName("button_type") val buttonType: String,
    @SerializedName("timer") val timer: Int?,
    @SerializedName("contact_number") val contactNumber: String?,
    @SerializedName("order_help_content") val orderHelpContent: OrderHelpContentDto?,
    @SerializedName("icon") val icon: String?,
) {
    fun toButtonInfo(): ButtonInfo {
        // ActionDestination.fromValue runs twice on the same string, once for the field and once
        // for the type check. For example, action CALL with contact number " " gives INACTIVE
        // regardless of button_type. Action CALL with a number and an unmatched button_type gives
        // PRIMARY, since only an exact match on ButtonType.value is taken.
        return ButtonInfo(
            buttonText = this.buttonText,
            buttonAction = ActionDestination.fromValue(buttonAction),
            // A call button without a number to dial is shown as inactive
            buttonType = if(ActionDestination.fromValue(buttonAction) == ActionDestination.CALL && contactNumber.isNullOrBlank()) ButtonType.INACTIVE else
                ButtonType.entries.firstOrNull { it.value == this.buttonType } ?: ButtonType.PRIMARY,
            timer = this.timer,
            contactNumber = this.contactNumber,
            orderHelpContent = this.orderHelpContent?.toOrderHelpContent(),
            icon = ResourceIcon.fromValue(this.icon)
        )
    }
}
