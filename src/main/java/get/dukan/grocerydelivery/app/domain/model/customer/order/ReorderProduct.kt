/*
 * One product line of a past order, with its quantity, its prices before and after discount, and
 * its chosen variant.
 */
package get.dukan.grocerydelivery.app.domain.model.customer.order

data class ReorderProduct(
    val id: String,
    val name: String,
    val analyticsName: String?,
    val image: String,
    val quantity: Int,
    val totalPrice: Double,
    val totalPriceAfterDiscount: Double,
    val maximumOrderQuantity: Int,
    val specialRequest: String?,
    val categoryId: String?,
    val hasVariants: Boolean,
    val variant: ReorderProductVariant,
    val menuId: Int
)
