/*
 * Maps the customer-support help content to its domain model, converting each support option with
 * toCustomerSupportOptionInfo.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportContentModel

class CustomerSupportDto(
    @SerializedName("header") val header: String?,
    @SerializedName("body") val body: String,
    @SerializedName("customer_support_options") val customerSupportOption: List<CustomerSupportOptionInfoDto>?
) : OrderHelpContentModelDto() {
    /**
     * A missing customer_support_options array becomes an empty list, while a null header is
     * passed through as null.
     */
    fun toCustomerService(): CustomerSupportContentModel {
        return CustomerSupportContentModel(
            header = this.header,
            body = this.body,
            customerSupportOptions = this.customerSupportOption?.map { it.toCustomerSupportOptionInfo() } ?: listOf()
        )
    }
}
