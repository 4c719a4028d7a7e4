/*
 * Maps one support contact entry to its domain form, resolving the icon and action strings to
 * ResourceIcon and ActionDestination while header, body and number pass through.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ActionDestination
import com.dallevik.core.enum_.ResourceIcon
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.ContactInfo

class ContactInfoDto(
    @SerializedName("icon") val icon: String,
    @SerializedName("header") val header: String,
    @SerializedName("body") val body: String,
    @SerializedName("action") val action: String,
    @SerializedName("contact_number") val contactNumber: String,
) {
    /**
     * CallCustomerSupportModelDto calls this for each entry of its contacts list.
     */
    fun toContactInfo(): ContactInfo {
        return ContactInfo(
            icon = ResourceIcon.fromValue(this.icon),
            header = this.header,
            body = this.body,
            action = ActionDestination.fromValue(this.action),
            contactNumber = this.contactNumber
        )
    }
}
