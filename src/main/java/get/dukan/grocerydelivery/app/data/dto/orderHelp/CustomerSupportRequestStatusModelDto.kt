/*
 * Gson-bound OrderHelpContentModelDto subtype holding only a support request id, wrapped unchanged
 * into CustomerSupportRequestStatusModel.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRequestStatusModel

class CustomerSupportRequestStatusModelDto(
    @SerializedName("id")
    val id: Int
): OrderHelpContentModelDto() {
    fun toCustomerSupportRequestStatus() = CustomerSupportRequestStatusModel(id)
}
