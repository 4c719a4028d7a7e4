/*
 * Gson-bound product selection payload, one of the OrderHelpContentModelDto subtypes, mapped to
 * its domain model by converting the button and each product.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportProductSelectionModel

class CustomerSupportProductSelectionModelDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("button")
    val button: ButtonInfoDto,
    @SerializedName("products")
    val products: List<OrderHelpProductsDto>,
    @SerializedName("customer_support_request_type")
    val customerSupportRequestType: String
): OrderHelpContentModelDto() {
    /**
     * Products are converted one by one in list order, and the request type string passes through
     * unparsed.
     */
    fun toCustomerSupportProductSelection() = CustomerSupportProductSelectionModel(header, button.toButtonInfo(), products.map { it.toOrderHelpProducts() }, customerSupportRequestType)
}
