/*
 * Groups the chosen options under one group id, forming the other half of the recursive option
 * tree with CheckoutProductOptionDto.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProductOptionGroupsDto(
  @SerializedName("id")
  val id: String,
  @SerializedName("options")
  val options: List<CheckoutProductOptionDto>
)
