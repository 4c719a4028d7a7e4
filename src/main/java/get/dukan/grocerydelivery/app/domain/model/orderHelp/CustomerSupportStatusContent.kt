/*
 * Gathers what a support status screen shows; voucherInfo alone is var, so it can be replaced
 * after construction.
 */
package get.dukan.grocerydelivery.app.domain.model.orderHelp

class CustomerSupportStatusContent(
    val image: String?,
    val header: String?,
    val body: String?,
    val extraText: String?,
    val button: ButtonInfo,
    val orderId: Int,
    val customerSupportRequestModel: CustomerSupportRequestModel,
    var voucherInfo: VoucherInfo?,
)
