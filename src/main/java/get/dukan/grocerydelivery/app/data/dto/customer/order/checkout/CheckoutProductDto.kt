/*
 * Describes one product line for checkout, with its quantity, optional menu and special request,
 * and a tree of chosen option groups, serialized under snake_case keys.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import com.google.gson.annotations.SerializedName

data class CheckoutProductDto(
  @SerializedName("product_id")
  val productId: String,
  @SerializedName("variant_id")
  val variantId: String,
  @SerializedName("menu_id")
  val menuId: Int?,
  @SerializedName("quantity")
  val quantity: Int,
  @SerializedName("special_request")
  val specialRequest: String?,
  @SerializedName("option_groups")
  val optionGroups: List<CheckoutProductOptionGroupsDto>
)
