/*
 * Converts the call-customer-support help content into its domain model, turning the image name
 * into a ResourceImage and each contact into a ContactInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceImage
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CallCustomerSupportModel

class CallCustomerSupportModelDto(
    @SerializedName("header") val header: String?,
    @SerializedName("body") val body: String,
    @SerializedName("image") val image: String,
    @SerializedName("contacts") val contacts: List<ContactInfoDto>?,
) : OrderHelpContentModelDto() {
    fun toCallCustomerSupportModel(): CallCustomerSupportModel {
        // A null contacts list becomes an empty list, so the domain model never carries null
        // contacts, while header stays nullable.
        return CallCustomerSupportModel(
            header = this.header,
            body = this.body,
            image = ResourceImage.fromValue(this.image),
            contacts = this.contacts?.map { it.toContactInfo() } ?: emptyList()
        )
    }
}
