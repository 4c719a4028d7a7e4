/*
 * Maps the change-delivery-address help content to its domain model, resolving the icon name to a
 * ResourceIcon and each button through ButtonInfoDto.toButtonInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceIcon
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ChangeDeliveryAddressModel

class ChangeDeliveryAddressModelDto(
    @SerializedName("header") val header: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("buttons") val buttons: List<ButtonInfoDto>,
    @SerializedName("customer_support_request_type") val customerSupportRequestType: String,
) : OrderHelpContentModelDto() {

    /**
     * Every button goes through toButtonInfo, so a CALL button without a contact number arrives
     * here already marked INACTIVE.
     */
    fun toChangeDeliveryAddress(): ChangeDeliveryAddressModel {
        return ChangeDeliveryAddressModel(
            header = this.header,
            icon = ResourceIcon.fromValue(this.icon),
            buttons = this.buttons.map { it.toButtonInfo() },
            customerSupportRequestType = this.customerSupportRequestType
        )
    }
}
