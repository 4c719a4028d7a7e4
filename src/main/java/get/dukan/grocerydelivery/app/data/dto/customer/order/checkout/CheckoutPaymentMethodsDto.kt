/*
 * Represents one checkout payment method read by Gson and converts it to the domain
 * CheckoutPaymentMethod, copying fields directly and turning the status string into an
 * ActiveStatus.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.dallevik.core.enum_.ActiveStatus
import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.checkout.CheckoutPaymentMethod

data class CheckoutPaymentMethodsDto (
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: String,
  @SerializedName("title")
  val title: String,
  @SerializedName("additional_info")
  val additionalInfo: String?,
  @SerializedName("status")
  val status: String?
) {
  /**
   * A null status is handed to ActiveStatus.fromValue as an empty string, while additionalInfo
   * stays nullable.
   */
  fun toCheckoutPaymentMethods() : CheckoutPaymentMethod {
    return CheckoutPaymentMethod(
      id = this.id,
      name = this.name,
      title = this.title,
      additionalInfo = this.additionalInfo,
      status = ActiveStatus.fromValue(this.status ?: "")
    )
  }
}
