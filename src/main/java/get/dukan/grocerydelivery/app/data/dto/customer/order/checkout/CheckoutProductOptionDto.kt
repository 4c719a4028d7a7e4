/*
 * One chosen option and its quantity; option_groups nests further groups, so options and groups
 * can recurse to any depth.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProductOptionDto(
  @SerializedName("id")
  val id: String,
  @SerializedName("quantity")
  val quantity: Int,
  @SerializedName("option_groups")
  val nestedOptionGroups: List<CheckoutProductOptionGroupsDto>
)
