/*
 * Gson-bound refund payment method selection payload, a subtype of OrderHelpContentModelDto,
 * mapped to its domain model with the image string resolved through ResourceImage.fromValue and
 * the button converted.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.dallevik.core.enum_.ResourceImage
import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportRefundPaymentMethodSelectionModel

class CustomerSupportRefundPaymentMethodSelectionModelDto(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("button")
    val button: ButtonInfoDto,
    @SerializedName("refund_options")
    val options: List<RefundOptionDto>?
): OrderHelpContentModelDto() {
    /**
     * A missing refund_options list becomes an empty list, so the domain model never holds null
     * options.
     */
    fun toCustomerSupportRefundSelection() = CustomerSupportRefundPaymentMethodSelectionModel(header, body, ResourceImage.fromValue(image), button.toButtonInfo(), options?.map { it.toRefundOption() } ?: emptyList())
}
