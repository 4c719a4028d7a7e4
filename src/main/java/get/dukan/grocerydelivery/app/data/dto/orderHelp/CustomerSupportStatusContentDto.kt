/*
 * Gson-bound status screen content mapped into CustomerSupportStatusContent, converting the
 * button, the nested support request and any voucher info while passing the text fields and order
 * id through.
 */
package get.dukan.grocerydelivery.app.data.dto.orderHelp

import com.google.gson.annotations.SerializedName

import get.dukan.grocerydelivery.app.domain.model.orderHelp.CustomerSupportStatusContent

class CustomerSupportStatusContentDto(
    @SerializedName("image")
    val image: String?,
    @SerializedName("header")
    val header: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("extra_text")
    val extraText: String?,
    @SerializedName("button")
    val button: ButtonInfoDto,
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("support_request")
    val supportRequest: CustomerSupportRequestDto,
    @SerializedName("voucher_info")
    val voucherInfo: VoucherInfoDto?
) {
    /**
     * The nested request goes through toCompensation. A null voucher stays null, and the optional
     * text fields keep their nulls.
     */
    fun toCustomerSupportStatusContent() = CustomerSupportStatusContent(image, header, body, extraText, button.toButtonInfo(), orderId, supportRequest.toCompensation(), voucherInfo?.toVoucherInfo())
}
