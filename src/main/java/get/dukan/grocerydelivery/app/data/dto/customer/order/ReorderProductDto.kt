/*
 * Maps one earlier-ordered product from the reorder response into a ReorderProduct. It passes most
 * fields straight through and hands its variant to the variant DTO's own mapping.
 */
package get.dukan.grocerydelivery.app.data.dto.customer.order

import com.google.gson.annotations.SerializedName
import get.dukan.grocerydelivery.app.domain.model.customer.order.ReorderProduct

/**
 * The JSON keys come from the SerializedName strings, not the property names, so only changing
 * those strings changes which fields are read.
 */
data class ReorderProductDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("analytics_name")
    val analyticsName: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("total_price")
    val totalPrice: Double,
    @SerializedName("total_price_after_discount")
    val totalPriceAfterDiscount: Double,
    @SerializedName("maximum_order_quantity")
    val maximumOrderQuantity: Int,
    @SerializedName("special_request")
    val specialRequest: String?,
    @SerializedName("category_id")
    val categoryId: String?,
    @SerializedName("has_variants")
    val hasVariants: Boolean?,
    @SerializedName("variant")
    val variant: ReorderProductVariantDto,
    @SerializedName("menu_id")
    val menuId: Int,
) {

    fun toReorderProduct(): ReorderProduct {
        return ReorderProduct(
            id = id,
            name = name,
            analyticsName = analyticsName,
            image = image.orEmpty(),
            quantity = quantity,
            totalPrice = totalPrice,
            totalPriceAfterDiscount = totalPriceAfterDiscount,
            maximumOrderQuantity = maximumOrderQuantity,
            specialRequest = specialRequest,
            categoryId = categoryId,
            hasVariants = hasVariants ?: true,
            variant = variant.toReorderProductVariant(),
            menuId = menuId,
        )
    }
}
