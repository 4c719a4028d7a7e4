package get.dukan.grocerydelivery.app.data.dto.customer.order.checkout

import k7.JsonName

/**
 * Product and variant ids are Strings here. optionGroups has no default and isn't nullable, so a
 * product without options still needs an empty list.
 */
data class CheckoutProductNewDto(
    @JsonName("product_id") val productId: String,
    @JsonName("variant_id") val variantId: String,
    @JsonName("quantity") val quantity: Int,
    @JsonName("special_request") val specialRequest: String?,
    @JsonName("option_groups") val optionGroups: List<CheckoutProductOptionGroupsDto>,
)
